/*
 * Hosts the list screen. It inflates its layout and hands the binding the view model, then
 * attaches a MoreAdapter that starts with an empty list. It asks the view model to reload on every
 * resume.
 */
package com.synerex.callcustomize.ui.activities.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synerex.callcustomize.databinding.MoreFragmentBinding;
import com.synerex.callcustomize.ui.base.BaseFragment;

import java.util.ArrayList;

public class MoreFragment extends BaseFragment<MoreViewModel> {
    MoreFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MoreFragmentBinding.inflate(inflater, container, false);

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so binding is already set when the adapter is attached to its
        // RecyclerView.
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each call to onResume() starts a fresh load instead of keeping items from an earlier one.
        viewModel.refresh();
    }

    private void setupRecyclerView() {
        // The adapter starts with an empty, zero-capacity list and shares the fragment's view
        // model, so row taps land in that view model's click event.
        MoreAdapter moreAdapter = new MoreAdapter(new ArrayList<>(0), viewModel);

        binding.recyclerView.setAdapter(moreAdapter);
    }
}
