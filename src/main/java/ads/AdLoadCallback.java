/*
 * Wraps a Retrofit callback so that only 2xx responses reach its onResponse; any other status,
 * such as 500, goes to its onFailure as an HttpException instead.
 */
package ads;

import retrofit2.*;

public class AdLoadCallback<T> implements Callback<T> {
    final Callback<T> callback;

    public AdLoadCallback(AdManager adManager, Callback<T> callback) {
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
