/*
 * Hosts the main grid, adding MainFragment to its container only on a fresh start. At startup it
 * asks for the listed permissions whenever any of them is missing. It also reloads the view
 * model's list when a request with code 2009 returns.
 */
package com.synerex.callcustomize.ui.activities.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.granny.game.horror.R;
import com.synerex.callcustomize.ui.base.BaseActivity;
import com.synerex.callcustomize.util.AppUtils;

public class MainActivity extends BaseActivity<MainViewModel> {
    /**
     * What the app's jobs check: the GIF folder, the ringing number and its contact, answering.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.ANSWER_PHONE_CALLS,
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, and replacing it here
        // would discard its state.
        if (savedInstanceState == null) {
            AppUtils.replaceFragment(getSupportFragmentManager(), new MainFragment(), R.id.fragmentContainer);
        }
        if (!AppUtils.hasPermissions(this, PERMISSIONS)) {
            // Asks for the whole list again even if only one permission is missing; request code 1
            // is not checked anywhere in this class.
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the preview: the selection may have changed.
        if (requestCode == 2009) {
            viewModel.refresh();
        }
    }
}
