/*
 * Animates a view appearing as a circle growing from its centre, as an androidx Transition. Both
 * capture methods record only the visibility, under one key, and createAnimator compares the two
 * records to decide whether the view is appearing.
 */
package com.dalladex.gridstyle;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Shows a view that becomes visible in a circle growing from its centre until it covers the
 * whole view. Views that stay visible or get hidden are not animated.
 */
public class CircularRevealTransition extends Transition {

    /**
     * The key is prefixed with the package and transition name so it does not clash with keys that
     * other transitions store in the same values map.
     */
    private static final String PROPNAME_VISIBILITY = "com.dalladex.gridstyle:circularReveal:visibility";

    public CircularRevealTransition() {
    }

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        transitionValues.values.put(PROPNAME_VISIBILITY, transitionValues.view.getVisibility());
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        transitionValues.values.put(PROPNAME_VISIBILITY, transitionValues.view.getVisibility());
    }

    @Nullable
    @Override
    public Animator createAnimator(@NonNull ViewGroup sceneRoot, @Nullable TransitionValues startValues,
                                   @Nullable TransitionValues endValues) {
        // A missing record makes get return null and a non-VISIBLE end gives a different Integer;
        // either way equals fails and no animator is made.
        if (endValues == null || !Integer.valueOf(View.VISIBLE).equals(endValues.values.get(PROPNAME_VISIBILITY))) {
            return null;
        }
        // A view that was not in the scene before counts as appearing.
        if (startValues != null && Integer.valueOf(View.VISIBLE).equals(startValues.values.get(PROPNAME_VISIBILITY))) {
            return null;
        }
        View view = endValues.view;
        int width = view.getWidth();
        int height = view.getHeight();
        // Before layout a view can measure 0 on a side; such a view has no area to reveal, so it
        // is skipped.
        if (width == 0 || height == 0) {
            return null;
        }
        // From the centre, half the diagonal reaches every corner. Example: 300x400 gives 250.
        float endRadius = (float) Math.hypot(width, height) / 2f;
        return ViewAnimationUtils.createCircularReveal(view, width / 2, height / 2, 0f, endRadius);
    }
}
