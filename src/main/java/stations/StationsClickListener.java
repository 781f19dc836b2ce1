/*
 * Click handler for the stations screen: the browse button toggles the menu, and any other view
 * appends the typed url as a station.
 */
package stations;

import android.view.View;

import com.talrelio.app.ui.home.fragments.StationsFragment;

import java.util.*;

import models.Item;
import today.khmerpress.khmertvs.R;

public class StationsClickListener implements View.OnClickListener {
    final StationsFragment fragment;

    public StationsClickListener(StationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_browse) {
            fragment.menuLayout.setVisibility(fragment.menuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return;
        }
        String url = fragment.urlInput.getText().toString().trim();
        // Whitespace-only input trims to empty too, so it only sets the error.
        if (url.isEmpty()) {
            fragment.urlInput.setError("Enter a url");
            return;
        }
        List<Item> stations = fragment.stations == null ? new ArrayList<>() : new ArrayList<>(fragment.stations);
        // The url doubles as the name and is non-null, so the row takes one grid cell.
        stations.add(new Item(url, url));
        StationsFragment.populateStations(fragment, stations);
        fragment.urlInput.setText("");
    }
}
