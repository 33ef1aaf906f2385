/*
 * Feeds the main grid. Each PreviewItem with a preview image becomes a data-bound card, and an
 * item without one becomes the add card. Tapping a card passes the item, its binding and its
 * position to MainFragment.openPreview, while tapping the add card calls MainFragment.pickGif.
 * setItems replaces the whole list and redraws every row.
 */
package com.synerex.callcustomize.ui.activities.main;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.granny.game.horror.R;
import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.databinding.PreviewCardBinding;

import java.util.List;

/**
 * A card for each background; the empty item at the end is the "add your own" card.
 */
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CARD = 0;
    private static final int TYPE_ADD = 1;

    private final MainFragment fragment;
    /**
     * May be null; getItemCount then reports no rows, so no position-based method reads it.
     */
    private List<PreviewItem> items;

    MainAdapter(List<PreviewItem> items, MainFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    public void setItems(List<PreviewItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item, not from its position: any item with a null preview image
        // is drawn as the add card, wherever it sits.
        return items.get(position).getPreviewImage() == null ? TYPE_ADD : TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            // The add card needs no binding, so a bare anonymous holder wraps the inflated view.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.main_add_card, parent, false)) {};
        }
        return new CardHolder(PreviewCardBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardHolder) {
            ((CardHolder) holder).bind(items.get(position), position);
        } else {
            holder.itemView.setOnClickListener(view -> fragment.pickGif());
        }
    }

    class CardHolder extends RecyclerView.ViewHolder {
        private final PreviewCardBinding binding;

        CardHolder(PreviewCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The transition names are the ones PreviewFragment gives its views for this position.
         */
        void bind(PreviewItem item, int position) {
            binding.setItem(item);
            // Names are set again on each bind because holders are reused; a recycled card takes
            // the suffix of its new position, for example background_3 at position 3.
            name(binding.backgroundView, "background_", position);
            name(binding.avatarView, "avatar_", position);
            name(binding.textView, "text_", position);
            name(binding.answerView, "answer_", position);
            name(binding.rejectView, "reject_", position);
            binding.getRoot().setOnClickListener(view -> fragment.openPreview(item, binding, position));
            // Runs the bindings now rather than on the next frame, so the card shows the item's
            // data before it is drawn or used in a transition.
            binding.executePendingBindings();
        }

        private void name(View view, String prefix, int position) {
            ViewCompat.setTransitionName(view, prefix + position);
        }
    }
}
