/*
 * Shows one PreviewItem full screen: a Glide-loaded background, repeating animations on the answer
 * views, and an apply button that saves the item's position as the selected one. onCreate
 * postpones the enter transition, and loadBackground releases it once the views carry matching
 * transition names. When the layout reports its animation has ended, the loops start and replay
 * from one Handler. onStop clears that handler, and onStart restarts the loops if they had already
 * begun. The activity's close event resets the views for the return transition.
 */
package com.synerex.callcustomize.ui.activities.preview;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.granny.game.horror.R;
import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.databinding.PreviewFragmentBinding;
import com.synerex.callcustomize.ui.base.BaseFragment;
import com.synerex.callcustomize.util.AnimatorEndAdapter;

public class PreviewFragment extends BaseFragment<PreviewViewModel> {
    private PreviewFragmentBinding binding;

    /**
     * Keys shared by the activity's intent extras and this fragment's arguments.
     */
    static final String ARG_PREVIEW_ITEM = "background";
    static final String ARG_POSITION = "position";

    /**
     * Becomes true once the entry animation has ended, so onStart() knows to restart the answer loops.
     */
    private boolean pendingAnimation = false;

    /**
     * Main-thread handler that owns every answer-animation callback, so the single
     * removeCallbacksAndMessages call in onStop stops all the loops.
     */
    private Handler handler;

    /**
     * Loaded once in onCreate and reused for every replay.
     */
    private Animation mainAnimation;
    private Animation insideAnimation;
    private Animation foregroundAnimation;

    /**
     * Passing the item and position as arguments lets them survive fragment recreation.
     */
    public static PreviewFragment newInstance(PreviewItem previewItem, int position) {
        PreviewFragment previewFragment = new PreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PREVIEW_ITEM, previewItem);
        args.putInt(ARG_POSITION, position);

        previewFragment.setArguments(args);

        return previewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PreviewFragmentBinding.inflate(inflater, container, false);

        // Without arguments no listeners are set, so neither the apply action nor the animation
        // loops can run.
        if (getArguments() != null) {
            PreviewItem item = getArguments().getParcelable(ARG_PREVIEW_ITEM);

            binding.setBackground(item);
            binding.setViewModel(viewModel);
            binding.setApplyClickListener(() -> {
                // Disabled first, so repeated taps cannot save again while the confirmation plays.
                binding.applyButton.setEnabled(false);

                viewModel.save();

                binding.applyButton.animate().alpha(0f).setDuration(200).start();

                // Waits the same 200 ms as the button fade, so the done animation starts once the
                // button is gone; when it ends, it fades out over another 200 ms.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    binding.doneAnimationView.playAnimation();
                    binding.doneAnimationView.addAnimatorListener(new AnimatorEndAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            binding.doneAnimationView.animate().alpha(0f).setDuration(200).start();
                        }
                    });
                }, 200);
            });
            binding.setAnimationEndListener(() -> {
                // Marks that the answer loops should run, including again after onStart().
                pendingAnimation = true;

                binding.loadingView.setVisibility(View.GONE);

                if (getArguments() != null) {
                    // Setting the position also updates isVisible in the view model.
                    viewModel.setPosition(getArguments().getInt(ARG_POSITION));
                }

                startAnimations();
            });
        }

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Holds the shared-element enter transition until loadBackground has named the views
            // that must match the card.
            getActivity().supportPostponeEnterTransition();
        }

        handler = new Handler(Looper.getMainLooper());

        mainAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.answer_main_animation);
        insideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.answer_inside_animation);
        foregroundAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.answer_foreground_animation);
    }

    private void startAnimations() {
        // Timeline: the animations start 300 ms after this call. Each view then replays at 1900,
        // 3500 and so on, because every replay schedules the next one 1600 ms later.
        handler.postDelayed(() -> {
            binding.answerView.startAnimation(mainAnimation);
            binding.answerInsideView.startAnimation(insideAnimation);
            binding.answerForegroundView.startAnimation(foregroundAnimation);
            // The inside and foreground views become visible only once their animations begin.
            binding.answerInsideView.setVisibility(View.VISIBLE);
            binding.answerForegroundView.setVisibility(View.VISIBLE);

            animateRepeatedly(binding.answerView, mainAnimation, 1600);
            animateRepeatedly(binding.answerInsideView, insideAnimation, 1600);
            animateRepeatedly(binding.answerForegroundView, foregroundAnimation, 1600);
        }, 300);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadBackground();

        // Hides the inner answer layers, stops the main answer animation and restores the card's
        // corner radius, so the view matches the card as it returns.
        viewModel.getCloseEvent().observe(this, aVoid -> {
            binding.answerInsideView.setAlpha(0f);
            binding.answerForegroundView.setAlpha(0f);
            binding.answerView.clearAnimation();

            binding.backgroundView.setCornerRadius(getResources().getDimension(R.dimen.card_radius));
        });
    }

    @Override
    public void onStop() {
        // Removes every pending callback on this handler, including the self-rescheduling loops
        // and a not-yet-run startAnimations, so nothing animates stopped views.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    private void loadBackground() {
        // Both the activity and the arguments are needed below; without either, no background is
        // loaded.
        if (getActivity() == null || getArguments() == null) {
            return;
        }

        PreviewItem background = getArguments().getParcelable(ARG_PREVIEW_ITEM);
        if (background != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Transition names are set, and the postponed enter transition released, only on
                // Lollipop or later when the item has a non-empty preview image.
                if (background.getPreviewImage() != null && !background.getPreviewImage().equals("")) {
                    String position = String.valueOf(getArguments().getInt(ARG_POSITION));
                    binding.backgroundView.setTransitionName("background_" + position);
                    binding.avatarView.setTransitionName("avatar_" + position);
                    binding.textView.setTransitionName("text_" + position);
                    binding.answerView.setTransitionName("answer_" + position);
                    binding.rejectView.setTransitionName("reject_" + position);
                    getActivity().supportStartPostponedEnterTransition();
                }
            }

            Glide.with(this).load(background.getPreviewImage()).into(binding.backgroundView);

            // After 150 ms the rounded card corners are dropped, so the full-screen preview
            // becomes square.
            new Handler(Looper.getMainLooper()).postDelayed(() -> binding.backgroundView.setCornerRadius(0f), 150);
        }
    }

    // Replays the animation every delay milliseconds until the handler's callbacks are cleared.
    private void animateRepeatedly(final ImageView imageView, final Animation animation, final int delay) {
        handler.postDelayed(() -> {
            imageView.startAnimation(animation);
            animateRepeatedly(imageView, animation, delay);
        }, delay);
    }

    @Override
    public void onStart() {
        super.onStart();

        // True only after the entry animation has ended once, so the first start does not run the
        // loops early. After a stop, the loops cleared in onStop restart here.
        if (pendingAnimation) {
            startAnimations();
        }
    }
}
