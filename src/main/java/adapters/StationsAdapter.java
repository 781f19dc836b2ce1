/*
 * Lists items in a RecyclerView as one plain TextView per row showing the item's name; the list is
 * kept by reference, so its current size is the row count.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import models.Item;

public class StationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final List<Item> items;

    public StationsAdapter(FragmentActivity activity, List<Item> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps each new TextView.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
