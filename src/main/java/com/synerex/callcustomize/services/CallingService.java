/*
 * Runs the full-screen incoming-call overlay. Each start intent carries a call state and number,
 * and handleState shows, hides or tears down the window to match. Views, animations, layout
 * parameters and the main-thread handler are created once in onCreate and reused across calls.
 * While ringing, it shows the number, looks up the contact off the main thread, loads the chosen
 * background with Glide and loops the answer-button animations. The buttons answer or end the call
 * through the API that the running Android version allows.
 */
package com.synerex.callcustomize.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.AppCompatImageView;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.granny.game.horror.R;
import com.synerex.callcustomize.data.source.database.ContactDao;
import com.synerex.callcustomize.data.source.prefs.PreferencesDataSource;

import dagger.android.DaggerService;

import java.lang.reflect.Method;

import javax.inject.Inject;

public class CallingService extends DaggerService {

    /**
     * Dagger fills these during DaggerService's onCreate, so they are usable only after
     * super.onCreate has run.
     */
    @Inject PreferencesDataSource dataSource;
    @Inject ContactDao database;

    /**
     * Built by createLayoutParams and reused for every addView of rootView.
     */
    WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private View rootView;
    private Handler handler;

    private AppCompatImageView answerButton;
    private AppCompatImageView rejectButton;
    private AppCompatImageView answerBackground;
    private AppCompatImageView answerInside;
    private ImageView gifView;
    private ImageView contactImage;
    private TextView numberText;
    private TextView nameText;
    private ConstraintLayout layout;

    private Animation mainAnimation;
    private Animation foregroundAnimation;
    private Animation insideAnimation;

    /**
     * True between addView and the matching removeView. showWindow and hideWindow check it, so the
     * root view is never added or removed twice.
     */
    private boolean isShowing = false;

    private void handleState(int state, String number) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // On idle the buttons are disabled at once. After 600 ms the window is removed,
                // which also clears all pending callbacks such as the animation loops, and the
                // service stops.
                setButtonsEnabled(false);
                handler.postDelayed(() -> {
                    hideWindow();
                    stopSelf();
                }, 600);
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // The lookup runs on the io scheduler and updates views on the main thread. No
                // match or an error leaves the name and photo unchanged, while the number text is
                // set in every case.
                database.findContact(number)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(c -> {
                            if (c != null) {
                                nameText.setText(c.getName());
                                Glide.with(rootView.getContext()).load(c.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(contactImage);
                            }
                        }, t -> {});
                numberText.setText(number);
                loadBackground();
                // showWindow does nothing if the overlay is already up, so a repeated ringing
                // intent only refreshes the texts and the background.
                showWindow();
                setButtonsEnabled(true);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Off-hook hides the overlay after 300 ms but keeps the service alive, so the
                // later idle intent reaches this instance and stops it.
                handler.postDelayed(() -> hideWindow(), 300);
                break;
        }
    }

    private void setButtonsEnabled(boolean enabled) {
        // Guards the case where inflateViews found no inflater and left the views unset.
        if (answerButton != null && rejectButton != null) {
            answerButton.setEnabled(enabled);
            rejectButton.setEnabled(enabled);
        }
    }

    /**
     * Reposts itself every delay milliseconds with no end of its own. The chain stops only when
     * hideWindow clears the handler queue.
     */
    private void loopAnimation(ImageView imageView, Animation animation, int delay) {
        handler.postDelayed(() -> {
            imageView.startAnimation(animation);
            loopAnimation(imageView, animation, delay);
        }, delay);
    }

    private void createLayoutParams() {
        int type;
        // TYPE_PHONE is used up to KitKat, TYPE_SYSTEM_ERROR below O, and TYPE_APPLICATION_OVERLAY
        // from O, where apps may no longer use the older overlay types.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // Full screen, not focusable and not touch-modal, so touches outside the view pass
        // through. The translucent format lets transparent areas show what is underneath.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private void inflateViews() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Inflated without a parent because the window manager attaches it. The listeners and
            // animations set up here last through every show and hide.
            rootView = inflater.inflate(R.layout.window_calling, null);
            answerButton = rootView.findViewById(R.id.imageViewAnswer);
            answerBackground = rootView.findViewById(R.id.imageViewAnswerBackground);
            answerInside = rootView.findViewById(R.id.imageViewAnswerInside);
            rejectButton = rootView.findViewById(R.id.imageViewReject);
            contactImage = rootView.findViewById(R.id.imageViewContact);
            gifView = rootView.findViewById(R.id.imageViewGif);
            numberText = rootView.findViewById(R.id.textViewNumber);
            nameText = rootView.findViewById(R.id.textViewName);
            layout = rootView.findViewById(R.id.constraintLayout);
            answerButton.setOnClickListener(v -> answerCall());
            rejectButton.setOnClickListener(v -> endCall());
            mainAnimation = AnimationUtils.loadAnimation(this, R.anim.answer_main_animation);
            insideAnimation = AnimationUtils.loadAnimation(this, R.anim.answer_inside_animation);
            foregroundAnimation = AnimationUtils.loadAnimation(this, R.anim.answer_foreground_animation);
        }
    }

    private void loadBackground() {
        String url = dataSource.getSelectedUrl(this);
        // Any URL containing .gif is decoded as an animated GIF, and others use Glide's default
        // loading. For example, a URL ending in a.gif?x=1 still counts as a GIF.
        RequestBuilder<?> builder = url.contains(".gif") ? Glide.with(gifView.getContext()).asGif().load(url) : Glide.with(gifView.getContext()).load(url);
        builder.into(gifView);
    }

    private void showWindow() {
        if (windowManager != null && !isShowing) {
            // The slide-up animation runs on the inner constraint layout, not on rootView.
            windowManager.addView(rootView, layoutParams);
            Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_bottom);
            slideUp.setInterpolator(new FastOutSlowInInterpolator());
            layout.startAnimation(slideUp);
            isShowing = true;
            startAnimations();
        }
    }

    private void startAnimations() {
        // The first pulse starts 200 ms after showing, and the loops then repeat at 1800, 3400,
        // 5000 ms and so on until hideWindow clears the handler.
        handler.postDelayed(() -> {
            answerButton.startAnimation(mainAnimation);
            answerInside.startAnimation(insideAnimation);
            answerBackground.startAnimation(foregroundAnimation);
            answerInside.setVisibility(View.VISIBLE);
            answerBackground.setVisibility(View.VISIBLE);
            loopAnimation(answerButton, mainAnimation, 1600);
            loopAnimation(answerInside, insideAnimation, 1600);
            loopAnimation(answerBackground, foregroundAnimation, 1600);
        }, 200);
    }

    private void hideWindow() {
        // Clearing every callback also cancels a pending delayed hide and the animation loops, and
        // this happens even when the window is not showing.
        handler.removeCallbacksAndMessages(null);
        if (windowManager != null && isShowing) {
            windowManager.removeView(rootView);
            isShowing = false;
        }
    }

    private void answerCall() {
        // Disabled first so that a second tap cannot fire during answering. The buttons are
        // re-enabled only when the permission is missing.
        setButtonsEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TelecomManager tm = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            if (tm != null) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                    setButtonsEnabled(true);
                    return;
                }
                tm.acceptRingingCall();
            } else {
                throw new NullPointerException("tm == null");
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // On Lollipop through Nougat, answering is handed to NotifyService with action 10.
            // That service fires the call notification's Answer action or sends a headset-hook key
            // to the telecom media session.
            Intent intent = new Intent(this, NotifyService.class);
            intent.putExtra("action", 10);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        } else {
            sendMediaButtons();
        }
    }

    /**
     * Sends a press and a release of the headset hook as ordered media-button broadcasts that
     * require CALL_PRIVILEGED. This path is used only before Lollipop.
     */
    private void sendMediaButtons() {
        Intent buttonDown = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        Intent buttonUp = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        sendOrderedBroadcast(buttonDown, "android.permission.CALL_PRIVILEGED");
        sendOrderedBroadcast(buttonUp, "android.permission.CALL_PRIVILEGED");
    }

    // Ends the call through TelecomManager on Android 9 and later, before that through the hidden ITelephony interface via reflection.
    private void endCall() {
        // From P on, a missing ANSWER_PHONE_CALLS permission makes the tap do nothing, and the
        // reflection path is not tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager tm = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            if (tm != null && ActivityCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                tm.endCall();
            }
            return;
        }
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Any failure here, such as the method not existing on this device, is only
                // printed, and the call goes on.
                Method m1 = Class.forName(tm.getClass().getName()).getDeclaredMethod("getITelephony");
                m1.setAccessible(true);
                Object iTelephony = m1.invoke(tm);
                Method m3 = Class.forName(iTelephony.getClass().getName()).getDeclaredMethod("endCall");
                m3.invoke(iTelephony);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A service started with startForegroundService must call startForeground soon after, or
        // the system stops the app. The low-importance channel keeps the required notification
        // quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("calling", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new Notification.Builder(this, "calling").setSmallIcon(R.drawable.avatar).build());
        }
        // The handler runs on the main looper, so delayed hides and animation restarts run on the
        // UI thread that owns the window views.
        handler = new Handler(Looper.getMainLooper());
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        createLayoutParams();
        inflateViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing state extra counts as idle, which hides the window and stops the service.
            int state = intent.getIntExtra("state", TelephonyManager.CALL_STATE_IDLE);
            String number = intent.getStringExtra("number");
            handleState(state, number);
        }
        // Not sticky, so a killed service is not restarted with a null intent. The null check
        // above still guards against one.
        return START_NOT_STICKY;
    }
}
