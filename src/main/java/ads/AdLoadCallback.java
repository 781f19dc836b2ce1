package ads;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/** Hands a request's result on to the callback; a response that is not a success fails. */
public class AdLoadCallback<T> implements Callback<T> {
    public final Callback<T> callback;

    public AdLoadCallback(AdManager adManager, Callback<T> callback, int id) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            callback.onResponse(call, response);
        } else {
            onFailure(call, new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        callback.onFailure(call, t);
    }
}
