/*
 * Holds one inflated list row and binds a MoreApp and a tap handler to it.
 */
package com.synerex.callcustomize.ui.activities.more;

import android.support.v7.widget.RecyclerView;

import com.synerex.callcustomize.data.model.MoreApp;
import com.synerex.callcustomize.databinding.MoreItemBinding;

public class MoreViewHolder extends RecyclerView.ViewHolder {
    private final MoreItemBinding binding;

    public MoreViewHolder(MoreItemBinding viewDataBinding) {
        super(viewDataBinding.getRoot());

        this.binding = viewDataBinding;
    }

    void bind(MoreApp item, MoreViewModel viewModel) {
        binding.setItem(item);
        // Each tap pushes the row's item into the view model's single-shot click event, where its
        // observers pick it up.
        binding.setListener(selected -> viewModel.getItemClickEvent().setValue(selected));
        // Applies the bindings now rather than on the next frame, so a recycled row never briefly
        // shows its previous item.
        binding.executePendingBindings();
    }
}
