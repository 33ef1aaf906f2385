/*
 * Shows MoreFragment in its container once per fresh start. Clicks arrive as events from the view
 * model rather than from the fragment, and each one opens a market details link.
 */
package com.synerex.callcustomize.ui.activities.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.granny.game.horror.R;
import com.synerex.callcustomize.ui.base.BaseActivity;
import com.synerex.callcustomize.util.AppUtils;

/**
 * Hosts the More list and opens the store page of the tapped app.
 */
public class MoreActivity extends BaseActivity<MoreViewModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MoreActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            AppUtils.replaceFragment(getSupportFragmentManager(), new MoreFragment(), R.id.fragmentContainer);
        }
        viewModel.getItemClickEvent().observe(this, app ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getMarketId()))));
    }
}
