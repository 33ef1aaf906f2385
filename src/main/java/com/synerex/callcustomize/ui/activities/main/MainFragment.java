/*
 * Shows the backgrounds in a two-column grid, starting from an empty adapter and asking the view
 * model to load the list. The adapter calls back into openPreview and pickGif. A picked GIF comes
 * back in onActivityResult and is handed to the view model's addGif. The more button opens
 * MoreActivity.
 */
package com.synerex.callcustomize.ui.activities.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.databinding.MainFragmentBinding;
import com.synerex.callcustomize.databinding.PreviewCardBinding;
import com.synerex.callcustomize.ui.activities.more.MoreActivity;
import com.synerex.callcustomize.ui.activities.preview.PreviewActivity;
import com.synerex.callcustomize.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * The grid of backgrounds: a card opens its preview, the last card adds the user's own GIF.
 */
public class MainFragment extends BaseFragment<MainViewModel> {
    /**
     * Kept apart from the 2009 code that MainActivity reacts to.
     */
    static final int REQUEST_GIF = 2010;

    MainFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.moreButton.setOnClickListener(view -> MoreActivity.start(getActivity()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter starts empty; the refresh() call below loads the items.
        binding.recyclerView.setAdapter(new MainAdapter(new ArrayList<>(0), this));
        viewModel.refresh();
    }

    void openPreview(PreviewItem item, PreviewCardBinding cardBinding, int position) {
        PreviewActivity.start(getActivity(), item, cardBinding, position);
    }

    void pickGif() {
        // Lets the user pick one piece of content of type image/gif from any app that offers it.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/gif"), REQUEST_GIF);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These checks make a cancelled pick, or an answer without a Uri, add nothing.
        if (requestCode == REQUEST_GIF && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            viewModel.addGif(data.getData());
        }
    }
}
