/*
 * Retrofit description of the list endpoints, each giving a Call whose body Gson parses into a
 * list of Items; only getStations sends a token header.
 */
package api;

import android.os.*;

import java.util.List;

import models.Item;
import retrofit2.*;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.*;

public interface ApiClient {
    @GET("stations")
    Call<List<Item>> getStations(@Header("token") String token);

    @GET("stations")
    Call<List<Item>> getStationsByType(@Query("type") String type);

    @GET("pages")
    Call<List<Item>> getPages(@Query("type") String type);

    @GET("movies")
    Call<List<Item>> getMovies(@Query("type") String type, @Query("placement") int placement);

    /**
     * api.url is read on each call, so tests can aim new clients at a mock server; callbacks run
     * on the main thread.
     */
    static ApiClient getInstance() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "http://localhost:3000/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiClient.class);
    }
}
