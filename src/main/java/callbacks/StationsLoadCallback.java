/*
 * Fills a StationsFragment via populateStations on success, shows the error text on failure, and
 * calls done on both paths.
 */
package callbacks;

import com.talrelio.app.ui.home.fragments.StationsFragment;

import java.util.List;

import models.Item;
import retrofit2.*;

public class StationsLoadCallback implements Callback<List<Item>> {
    final StationsFragment fragment;

    public StationsLoadCallback(StationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Item>> call, Response<List<Item>> response) {
        StationsFragment.populateStations(fragment, response.body());
        fragment.showLoading(false);
        done();
    }

    @Override
    public void onFailure(Call<List<Item>> call, Throwable t) {
        fragment.infoView.showMessage(t.getMessage());
        done();
    }

    /**
     * Runs for both outcomes so isLoading and the swipe-refresh spinner are reset whatever
     * happens.
     */
    void done() {
        fragment.isLoading = false;
        fragment.refreshLayout.setRefreshing(false);
    }
}
