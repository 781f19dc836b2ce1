/*
 * Fills a MoviesFragment from the movies response through PagesLoadCallback.showItems, or shows
 * the error text in its info view on failure.
 */
package callbacks;

import com.talrelio.app.ui.home.fragments.MoviesFragment;

import java.util.List;

import models.Item;
import retrofit2.*;

public class MoviesLoadCallback implements Callback<List<Item>> {
    final MoviesFragment fragment;

    public MoviesLoadCallback(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Item>> call, Response<List<Item>> response) {
        // Stored as Retrofit returned it, without the copy PagesLoadCallback makes.
        fragment.items = response.body();
        PagesLoadCallback.showItems(fragment.activity, fragment.recyclerView, fragment.infoView, fragment.items);
    }

    @Override
    public void onFailure(Call<List<Item>> call, Throwable t) {
        fragment.infoView.showMessage(t.getMessage());
    }
}
