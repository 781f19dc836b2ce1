/*
 * Turns a swipe-to-refresh gesture into fetchStations(true); the tests expect the list replaced
 * and the spinner off once the answer arrives.
 */
package stations;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrelio.app.ui.home.fragments.StationsFragment;

public class StationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StationsFragment fragment;

    public StationsRefreshListener(StationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.fetchStations(true);
    }
}
