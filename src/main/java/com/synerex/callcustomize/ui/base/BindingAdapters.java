/*
 * Static helpers that push data into views. They hand item lists to the main and more adapters,
 * load images through Glide with a crossfade, rounded corners or a completion callback, and fade
 * an image in or hide it.
 */
package com.synerex.callcustomize.ui.base;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.granny.game.horror.R;
import com.synerex.callcustomize.data.model.MoreApp;
import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.ui.activities.main.MainAdapter;
import com.synerex.callcustomize.ui.activities.more.MoreAdapter;
import com.synerex.callcustomize.ui.activities.preview.AnimationEndListener;

import java.util.List;

public final class BindingAdapters {
    /**
     * Does nothing while the RecyclerView has no adapter; an adapter of another class throws
     * ClassCastException.
     */
    public static void setAdapterItems(RecyclerView recyclerView, List<PreviewItem> items) {
        MainAdapter adapter = (MainAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * A url starting with "http" loads at its natural size; anything else is requested at 360 by
     * 640 pixels. A null url throws.
     */
    public static void loadImage(ImageView imageView, String url) {
        // Local images are resized, remote ones are loaded as they are
        (url.startsWith("http") ? Glide.with(imageView.getContext()).load(url)
                : Glide.with(imageView.getContext()).load(url).apply(new RequestOptions().override(360, 640)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadImageWithCallback(ImageView imageView, String url, AnimationEndListener listener) {
        // The whole load is deferred 200 ms on the main looper, whatever thread the caller is on.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Both callbacks return false, so Glide still sets the image on the view. The listener
            // is called only on success; a failed load never calls it.
            RequestListener requestListener = new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    return false;
                }
            };
            // Matches ".gif" anywhere in the url, including a query string, and then decodes the
            // file as an animated GIF.
            if (url.contains(".gif")) {
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(requestListener)
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(requestListener)
                        .into(imageView);
            }
        }, 200);
    }

    /**
     * false hides the view at once with GONE. true resets alpha to 0 before showing, so every show
     * fades in over 200 ms.
     */
    public static void fadeToggle(ImageView imageView, boolean value) {
        if (!value) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setAlpha(0f);
            imageView.setVisibility(View.VISIBLE);
            imageView.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
    }

    /**
     * Same as setAdapterItems, but for MoreAdapter.
     */
    public static void setMoreItems(RecyclerView recyclerView, List<MoreApp> items) {
        MoreAdapter adapter = (MoreAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    public static void loadRoundedImage(ImageView imageView, String url) {
        // card_radius in pixels, applied as a bitmap transform, so the corners are cut into the
        // image itself.
        int cornerRadius = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.card_radius);
        Glide.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
