/*
 * Shows the splash screen, binds to the Play Store billing service and waits for the view model's
 * navigate event. When that event fires, the splash is held until at least splashDuration
 * milliseconds have passed. Billing is then asked for owned subscriptions. An owned
 * "com.grannysubcall" stores a positive token and opens MainActivity; otherwise a negative token
 * is stored and the start and close buttons appear. Tapping start or the splash image launches the
 * buy flow, and its result comes back under request code 1111. billingService is set only by the
 * service callbacks, so every billing call checks it for null first.
 */
package com.synerex.callcustomize.ui.activities.splash;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.bumptech.glide.Glide;
import com.granny.game.horror.R;
import com.synerex.callcustomize.ui.activities.main.MainActivity;
import com.synerex.callcustomize.ui.base.BaseActivity;
import com.synerex.callcustomize.util.AppUtils;
import com.synerex.callcustomize.util.FileUtils;
import com.synerex.callcustomize.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity<SplashViewModel> implements ServiceConnection {
    private LinearLayout loadingLayout;
    private ImageView startButton;
    private ImageView closeButton;
    private ImageView splashImage;
    /**
     * Minimum time the splash stays up, in milliseconds, counted from startTime, which onCreate
     * sets.
     */
    private int splashDuration = 2000;

    /**
     * Main-thread handler for the delayed UI steps. onDestroy clears every pending callback on it,
     * so none runs after the activity is gone.
     */
    private Handler handler;
    private long startTime;
    /**
     * Null until onServiceConnected runs and again after a disconnect. While it is null, purchase
     * taps do nothing and checkSubscription goes straight to the buttons.
     */
    IInAppBillingService billingService;
    Animation buttonAnimation;

    private void initViews() {
        closeButton = findViewById(R.id.imageViewClose);
        loadingLayout = findViewById(R.id.linearLayoutLoading);
        startButton = findViewById(R.id.imageViewStart);
        splashImage = findViewById(R.id.imageViewSplash);

        splashImage.setOnClickListener(view -> startPurchase());
        // Stays disabled until showStartButton enables it, so tapping the image cannot start a
        // purchase while loading is still shown.
        splashImage.setEnabled(false);
        startButton.setOnClickListener(view -> startPurchase());
        closeButton.setOnClickListener(view -> finish());
    }

    /**
     * Runs once the navigate event has fired and the minimum splash time has passed. A
     * RemoteException is only printed, so the loading layout stays on screen with no buttons.
     */
    private void checkSubscription() {
        if (billingService != null) {
            try {
                // Subscriptions the user already owns
                Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "subs", (String) null);
                // One result decides both what is stored and where the user goes: the subscriber
                // moves on to the main screen, anyone else sees the paywall buttons.
                if (AppUtils.hasPurchase(ownedItems, "com.grannysubcall")) {
                    viewModel.saveToken(true);
                    openMainActivity();
                } else {
                    viewModel.saveToken(false);
                    showStartButton();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            showStartButton();
        }
    }

    /**
     * Three timed steps on the handler. First the loading layout fades out over 300 ms. At 300 ms
     * the layout is swapped for the buttons, which fade in. At 600 ms, when that fade ends,
     * buttonAnimation starts on the start button.
     */
    private void showStartButton() {
        loadingLayout.animate()
                .alpha(0f)
                .setDuration(300)
                .setInterpolator(new FastOutLinearInInterpolator())
                .start();
        handler.postDelayed(() -> {
            startButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            // Set to GONE only after its fade has finished, so it does not vanish abruptly.
            loadingLayout.setVisibility(View.GONE);
            splashImage.setEnabled(true);
            startButton.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .start();
            closeButton.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .start();
        }, 300);
        handler.postDelayed(() -> startButton.startAnimation(buttonAnimation), 600);
    }

    /**
     * Requests a buy intent for the subscription from billing and launches it. The result arrives
     * in onActivityResult with request code 1111, the same number used there. If the bundle has no
     * BUY_INTENT, the tap does nothing.
     */
    private void startPurchase() {
        if (billingService != null) {
            try {
                PendingIntent pendingIntent;
                Bundle bundleIntent = billingService.getBuyIntent(3, getPackageName(), "com.grannysubcall",
                        "subs", "app_buy");
                pendingIntent = bundleIntent.getParcelable("BUY_INTENT");
                if (pendingIntent != null) {
                    startIntentSenderForResult(pendingIntent.getIntentSender(),
                            1111, new Intent(), 0, 0, 0);
                }
            } catch (RemoteException | IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * finish removes the splash from the back stack, so pressing Back on the main screen does not
     * return here.
     */
    private void openMainActivity() {
        MainActivity.start(this);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the purchase flow started in startPurchase are handled. A result code
        // other than RESULT_OK is ignored, and the buttons stay visible.
        if (requestCode == 1111) {
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            if (resultCode == RESULT_OK) {
                try {
                    // Empty purchase data shows an error toast. A different productId or
                    // unparsable JSON does nothing at all.
                    if (!StringUtils.isEmpty(purchaseData)) {
                        JSONObject jo = new JSONObject(purchaseData);
                        String sku = jo.getString("productId");
                        if (sku.equals("com.grannysubcall")) {
                            viewModel.saveToken(true);
                            openMainActivity();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.purchases_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException ignored) {
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KitKat on, the window draws under the status bar, so the close button's top margin
        // is set to status_bar_height below; older versions use zero_size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Connect to the Play Store billing service
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // Binding is asynchronous, so billingService may still be null when the first subscription
        // check runs. In that case the buttons are shown without a check.
        bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
        initViews();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
        layoutParams.topMargin = (int) getResources().getDimension(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? R.dimen.status_bar_height : R.dimen.zero_size);
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_animation);
        // Starts the loading chain; its end dispatches the navigate event observed below.
        viewModel.loadInitialData();
        handler = new Handler(Looper.getMainLooper());
        startTime = System.currentTimeMillis();
        // Keep the splash on screen for at least splashDuration milliseconds
        viewModel.getNavigateEvent().observe(this, nothing -> {
            // Milliseconds since onCreate. For example, if the event arrives at 500 ms,
            // checkSubscription is posted 1500 ms later; if it arrives at 2500 ms, it runs at
            // once.
            int time = (int) (System.currentTimeMillis() - startTime);
            if (time > splashDuration) {
                checkSubscription();
            } else {
                handler.postDelayed(() -> checkSubscription(), splashDuration - time);
            }
        });

        // The GIF is loaded only when the asset exists; otherwise splashImage keeps whatever
        // source the layout gives it.
        if (FileUtils.assetExists(getResources(), "splash.gif")) {
            Glide.with(this)
                    .asGif()
                    .load("file:///android_asset/splash.gif")
                    .into(splashImage);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, including a delayed checkSubscription and
        // the button reveal steps.
        handler.removeCallbacksAndMessages(null);
        // Unbinds only when a connection is recorded in billingService.
        if (billingService != null) {
            unbindService(this);
        }
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        billingService = IInAppBillingService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        billingService = null;
    }
}
