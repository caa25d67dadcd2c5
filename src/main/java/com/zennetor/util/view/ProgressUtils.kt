/*
 * Drives a Lottie view through a looping loading segment, then a one-shot success or failure
 * segment, hiding the container and calling the end listener when that segment finishes. A call
 * with isProgressVisible true starts the loop. A later call with it false picks the result segment
 * by isSuccess, and a null result hides at once. Every call clears earlier animator listeners, so
 * only the latest end callback can fire.
 */
package com.zennetor.util.view

import android.animation.Animator
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

object ProgressUtils {

    fun changeProgressState(
        lottieProgressBar: LottieAnimationView,
        progressBarLayout: ViewGroup?,
        progressData: ProgressData
    ) {
        if (progressData.isProgressVisible) {
            progressBarLayout?.isVisible = true

            // Removing listeners before the cancel means no end listener added by an earlier
            // result call can hide the layout that has just been shown.
            lottieProgressBar.apply {
                // remove all previous listeners
                removeAllAnimatorListeners()

                // stop current animation
                cancelAnimation()

                // The loop over frames 0 to 119 repeats until a later call switches to a result
                // segment.
                repeatCount = LottieDrawable.INFINITE

                setMinAndMaxFrame(0, 119)

                playAnimation()
            }

        } else {

            // The result branches do not call playAnimation, so they retarget the playback already
            // running from the loading call.
            lottieProgressBar.apply {
                when (progressData.isSuccess) {
                    true -> {
                        // remove all previous listeners
                        removeAllAnimatorListeners()

                        repeatCount = 0

                        // set min frame
                        if (minFrame >= 239) setMinFrame(120)

                        // set max frame
                        setMaxFrame(239)

                        addAnimatorListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    // no op
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    //hide progressBarLayout
                                    progressBarLayout?.isVisible = false

                                    // call onProgressEnd function
                                    progressData.onProgressEndListener?.onProgressEnd()
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    // no op
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                    // no op
                                }
                            }
                        )
                    }
                    false -> {
                        // remove all previous listeners
                        removeAllAnimatorListeners()

                        repeatCount = 0
                        // The failure segment runs from frame 240 to 360, after the success range.
                        setMinAndMaxFrame(240, 360)

                        addAnimatorListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    // no op
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    //hide progressBarLayout
                                    progressBarLayout?.isVisible = false

                                    // call onProgressEnd function
                                    progressData.onProgressEndListener?.onProgressEnd()
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    // no op
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                    // no op
                                }
                            }
                        )
                    }
                    // With no result animation, the layout is hidden and the listener is called
                    // right away.
                    null -> {
                        // remove all previous listeners
                        removeAllAnimatorListeners()

                        // hide progressBarLayout
                        progressBarLayout?.isVisible = false

                        // call onProgressEnd function
                        progressData.onProgressEndListener?.onProgressEnd()
                    }
                }
            }
        }
    }

    /**
     * isSuccess and onProgressEndListener are read only when isProgressVisible is false.
     */
    class ProgressData(
        val isProgressVisible: Boolean,
        val isSuccess: Boolean?, // Pass null if you don't want to start the success/error animation
        val onProgressEndListener: OnProgressEndListener?
    )

    /**
     * Being a fun interface, it can be passed as a lambda.
     */
    fun interface OnProgressEndListener {
        fun onProgressEnd()
    }

}
