/*
 * Sets how many grid columns each stations entry fills.
 */
package stations;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talrelio.app.ui.home.fragments.StationsFragment;

import models.Item;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final StationsFragment fragment;

    public GridSpanSizeLookup(StationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // No url means the whole row, e.g. all 3 columns for News in the tests; entries with a url
        // take 1.
        return ((Item) fragment.stations.get(position)).url == null ? fragment.layoutManager.getSpanCount() : 1;
    }
}
