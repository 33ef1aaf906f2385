package com.synerex.callcustomize.ui.base;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.b.a.c.b.p;
import com.b.a.c.d.a.t;
import com.granny.game.horror.R;
import com.synerex.callcustomize.data.model.MoreApp;
import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.ui.activities.main.MainAdapter;
import com.synerex.callcustomize.ui.activities.more.MoreAdapter;
import com.synerex.callcustomize.ui.activities.preview.AnimationEndListener;

import java.util.List;

public final class BindingAdapters {
    public static void setAdapterItems(RecyclerView recyclerView, List<PreviewItem> items) {
        MainAdapter adapter = (MainAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    public static void loadImage(ImageView imageView, String url) {
        // Local images are resized, remote ones are loaded as they are
        (url.startsWith("http") ? com.b.a.c_2.b(imageView.getContext()).a(url)
                : com.b.a.c_2.b(imageView.getContext()).a(url).a(new com.b.a.g.e().a(360, 640)))
                .a(com.b.a.c.d.c.c_2.c())
                .a(imageView);
    }

    public static void loadImageWithCallback(ImageView imageView, String url, AnimationEndListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            com.b.a.g.d requestListener = new com.b.a.g.d() {
                @Override
                public boolean a(p e, Object model, com.b.a.g.a.h target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean a(Object resource, Object model, com.b.a.g.a.h target, com.b.a.c.a_2 dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    return false;
                }
            };
            if (url.contains(".gif")) {
                com.b.a.c_2.b(imageView.getContext())
                        .g()
                        .a(url)
                        .a(com.b.a.c.d.c.c_2.c())
                        .a(requestListener)
                        .a(imageView);
            } else {
                com.b.a.c_2.b(imageView.getContext())
                        .a(url)
                        .a(com.b.a.c.d.c.c_2.c())
                        .a(requestListener)
                        .a(imageView);
            }
        }, 200);
    }

    public static void fadeToggle(ImageView imageView, boolean value) {
        if (imageView.getVisibility() != View.GONE && imageView.getVisibility() != View.INVISIBLE) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setAlpha(0);
            imageView.setVisibility(View.VISIBLE);
            imageView.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
    }

    public static void setMoreItems(RecyclerView recyclerView, List<MoreApp> items) {
        MoreAdapter adapter = (MoreAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    public static void loadRoundedImage(ImageView imageView, String url) {
        int cornerRadius = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.card_radius);
        com.b.a.c_2.b(imageView.getContext())
                .a(url)
                .a(com.b.a.g.e.a(new t(cornerRadius)))
                .a(com.b.a.c.d.c.c_2.c())
                .a(imageView);
    }
}
