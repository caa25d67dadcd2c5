package com.zennetor;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part (robolectric.properties registers it), for tests that let frames follow the
 * looper clock (ShadowChoreographer paused; the sign-in tests): on Android an animation set to
 * repeat INFINITE loops until it is changed or stopped, where Robolectric's default plays it twice
 * and ends it. The progress overlay loops its loading frames for as long as a call runs, then plays
 * on to the success or failure frames and acts on their end (ProgressUtils), so a call that
 * outlasts two loops would never get there. With Robolectric's default frames, which run whenever
 * the looper idles, an endless loop would keep the looper from ever going idle: there the default
 * stays.
 */
@Implements(ValueAnimator.class)
public class ShadowLoopingAnimator extends ShadowValueAnimator {

    @RealObject
    private ValueAnimator animator;

    @Implementation
    @Override
    protected void setRepeatCount(int count) {
        if (ShadowChoreographer.isPaused()) {
            reflector(Setter.class, animator).setRepeatCount(count);
        } else {
            super.setRepeatCount(count);
        }
    }

    @ForType(ValueAnimator.class)
    interface Setter {
        @Direct
        void setRepeatCount(int count);
    }
}
