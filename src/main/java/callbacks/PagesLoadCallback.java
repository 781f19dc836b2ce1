/*
 * Fills a PagesFragment from the pages response, or shows the error text on failure; its static
 * showItems is the display step shared with the movies callback.
 */
package callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.*;

import com.talrelio.app.ui.home.fragments.PagesFragment;
import com.talrelio.app.ui.views.InfoView;

import java.util.*;

import adapters.StationsAdapter;
import models.Item;
import retrofit2.*;

public class PagesLoadCallback implements Callback<List<Item>> {
    final PagesFragment fragment;

    public PagesLoadCallback(PagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Item>> call, Response<List<Item>> response) {
        // A mutable copy owned by the fragment, apart from the list Gson built.
        fragment.items = new ArrayList<>(response.body());
        showItems(fragment.activity, fragment.recyclerView, fragment.infoView, fragment.items);
    }

    @Override
    public void onFailure(Call<List<Item>> call, Throwable t) {
        fragment.infoView.showMessage(t.getMessage());
    }

    public static void showItems(FragmentActivity activity, RecyclerView recyclerView, InfoView infoView, List<Item> items) {
        // Layout manager and adapter are replaced on each call, so a new response rebuilds the
        // whole list.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new StationsAdapter(activity, items));
        infoView.showLoading(false);
    }
}
