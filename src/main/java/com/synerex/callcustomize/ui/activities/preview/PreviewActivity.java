/*
 * Opens a full-screen preview of one PreviewItem and hosts a PreviewFragment for it. start packs
 * the item and its list position into the intent. When a card binding is given on Lollipop or
 * later, it launches with a shared-element transition from five of the card's views. On creation
 * the activity reuses or builds the fragment from those extras. On back it reports RESULT_OK and
 * fires the view model's close event before the exit runs.
 */
package com.synerex.callcustomize.ui.activities.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.WindowManager;

import com.granny.game.horror.R;
import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.databinding.PreviewCardBinding;
import com.synerex.callcustomize.ui.base.BaseActivity;
import com.synerex.callcustomize.util.AppUtils;

public class PreviewActivity extends BaseActivity<PreviewViewModel> {
    /**
     * The context must be an Activity, since it is cast to start for a result; the caller receives
     * that result under request code 2009.
     */
    public static void start(Context context, PreviewItem previewItem, PreviewCardBinding previewCardBinding, int position) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(PreviewFragment.ARG_PREVIEW_ITEM, previewItem);
        intent.putExtra(PreviewFragment.ARG_POSITION, position);

        // Each pair links a card view to the transition name it already carries. The fragment
        // later names its own views background_, avatar_, text_, answer_ and reject_ followed by
        // the position, for example answer_4 for position 4.
        if (previewCardBinding != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Pair<View, String> backgroundPair = Pair.create(previewCardBinding.backgroundView, previewCardBinding.backgroundView.getTransitionName());
            Pair<View, String> avatarPair = Pair.create(previewCardBinding.avatarView, previewCardBinding.avatarView.getTransitionName());
            Pair<View, String> rejectPair = Pair.create(previewCardBinding.rejectView, previewCardBinding.rejectView.getTransitionName());
            Pair<View, String> textPair = Pair.create(previewCardBinding.textView, previewCardBinding.textView.getTransitionName());
            Pair<View, String> answerPair = Pair.create(previewCardBinding.answerView, previewCardBinding.answerView.getTransitionName());

            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, backgroundPair, avatarPair, rejectPair, textPair, answerPair);
            ((Activity) context).startActivityForResult(intent, 2009, options.toBundle());
        } else {
            ((Activity) context).startActivityForResult(intent, 2009);
        }
    }

    private PreviewFragment findOrCreateFragment() {
        PreviewFragment previewFragment = (PreviewFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (previewFragment == null) {
            // Runs only when the container holds no fragment yet, as on first launch; after a
            // recreation the existing fragment is reused. A missing position extra falls back to
            // 0.
            previewFragment = PreviewFragment.newInstance(getIntent().getParcelableExtra(PreviewFragment.ARG_PREVIEW_ITEM), getIntent().getIntExtra(PreviewFragment.ARG_POSITION, 0));
        }

        return previewFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());

        // Fired before super.onBackPressed, so the fragment's observer resets its views before the
        // exit transition starts.
        viewModel.getCloseEvent().setValue(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the window lay out beyond the screen decorations, so the preview can fill the
            // whole display.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        AppUtils.replaceFragment(getSupportFragmentManager(), findOrCreateFragment(), R.id.fragmentContainer);
    }
}
