/*
 * Feeds a list of MoreApp items into a RecyclerView. Each row is inflated from MoreItemBinding and
 * wrapped in a MoreViewHolder. The holder binds the row to its item together with the shared
 * MoreViewModel, so row taps reach the view model. setItems swaps the list reference and redraws
 * every row.
 */
package com.synerex.callcustomize.ui.activities.more;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.synerex.callcustomize.data.model.MoreApp;
import com.synerex.callcustomize.databinding.MoreItemBinding;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter {
    private final MoreViewModel viewModel;
    private List<MoreApp> items;

    MoreAdapter(List<MoreApp> items, MoreViewModel viewModel) {
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing on
        // size().
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only source of holders here and always
        // returns a MoreViewHolder.
        bindItem((MoreViewHolder) holder, position);
    }

    public void bindItem(MoreViewHolder holderView, int position) {
        holderView.bind(items.get(position), viewModel);
    }

    public void setItems(List<MoreApp> items) {
        this.items = items;

        // Redraws every row, since the whole list reference was replaced and no per-item change is
        // known.
        notifyDataSetChanged();
    }

    public MoreViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        MoreItemBinding binding = MoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MoreViewHolder(binding);
    }
}
