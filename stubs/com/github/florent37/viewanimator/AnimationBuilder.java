// Stands in for com.github.florent37:viewanimator (AnimationBuilder), not served by any registry.
// Builds real property animations (android.animation) for the calls the app makes: alpha, scale,
// translationX/Y, width, custom, dp, duration, onStart/onStop, start.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private static final AnimationListener.Update WIDTH = (view, value) -> {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = (int) value;
            view.requestLayout();
        }
    };

    /** One animated value list: either a View property or an update callback. */
    private static final class Part {
        final Property<View, Float> property;
        final AnimationListener.Update update;
        final float[] values;
        final boolean pixels;

        Part(Property<View, Float> property, AnimationListener.Update update, float[] values, boolean pixels) {
            this.property = property;
            this.update = update;
            this.values = values;
            this.pixels = pixels;
        }
    }

    private final View[] views;
    private final List<Part> parts = new ArrayList<>();
    private boolean dp;
    private long duration = 300;
    private AnimationListener.Start startListener;
    private AnimationListener.Stop stopListener;

    AnimationBuilder(View[] views) {
        this.views = views;
    }

    private AnimationBuilder add(Property<View, Float> property, AnimationListener.Update update, float[] values, boolean pixels) {
        parts.add(new Part(property, update, values, pixels));
        return this;
    }

    public AnimationBuilder alpha(float... values) {
        return add(View.ALPHA, null, values, false);
    }

    public AnimationBuilder scale(float... values) {
        add(View.SCALE_X, null, values, false);
        return add(View.SCALE_Y, null, values, false);
    }

    public AnimationBuilder translationX(float... values) {
        return add(View.TRANSLATION_X, null, values, true);
    }

    public AnimationBuilder translationY(float... values) {
        return add(View.TRANSLATION_Y, null, values, true);
    }

    /** Animates the layout width in pixels (or dp after {@link #dp()}). */
    public AnimationBuilder width(float... values) {
        return add(null, WIDTH, values, true);
    }

    public AnimationBuilder custom(AnimationListener.Update update, float... values) {
        return add(null, update, values, false);
    }

    /** The translation and width values of this builder are in dp, not pixels. */
    public AnimationBuilder dp() {
        // Here the flag also converts translation and width values added before this call, since
        // start applies it; the library converts only values passed after dp.
        dp = true;
        return this;
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start listener) {
        startListener = listener;
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop listener) {
        stopListener = listener;
        return this;
    }

    public ViewAnimator start() {
        List<Animator> animators = new ArrayList<>();
        for (View view : views) {
            if (view == null) continue;
            float density = view.getResources().getDisplayMetrics().density;
            for (Part part : parts) {
                float[] values = part.values.clone();
                if (dp && part.pixels) {
                    for (int i = 0; i < values.length; i++) values[i] *= density;
                }
                if (part.property != null) {
                    animators.add(ObjectAnimator.ofFloat(view, part.property, values));
                } else {
                    ValueAnimator animator = ValueAnimator.ofFloat(values);
                    animator.addUpdateListener(a -> part.update.update(view, (Float) a.getAnimatedValue()));
                    animators.add(animator);
                }
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) startListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) stopListener.onStop();
            }
        });
        set.start();
        return new ViewAnimator(set);
    }
}
