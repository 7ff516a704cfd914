/*
 * Loops a three-dot typing animation while the view is attached to a window. Each round starts one
 * jump animator per dot with staggered delays. Their end listeners count completions in the shared
 * end field. Once all three dots have finished, they wait half a second on a background coroutine
 * and then start the next round on the main thread. Attaching creates a fresh coroutine scope and
 * detaching cancels it, which stops any pending restart.
 */
package com.talrador.drive.android.app.messaging.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.talrador.drive.android.R
import app.binding.ThreeViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThreeDotsAnimationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        inflateBinding()
    }

    lateinit var binding: ThreeViewBinding

    /**
     * This is replaced on every attach, because a cancelled scope cannot launch again.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    private fun createJumpAnimator(dot: View, delay: Long): ObjectAnimator {
        // Each jump rises 30 pixels over 300 ms and then, with one reverse repeat, falls back, so
        // one dot's jump lasts 600 ms.
        return ObjectAnimator.ofFloat(dot, "translationY", 0f, -30f).apply {
            duration = 300L
            startDelay = delay
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = 1
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    end++
                    if (end == 6) {
                        end = 0
                        scope.launch {
                            delay(500)//This delay is used to space out jumps in animation
                            scope.launch(Dispatchers.Main) { startDotAnimations() }
                        }
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            })
            // This second listener does the same counting, so each finished animator adds two to
            // end.
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    end++
                    if (end == 6) {
                        end = 0
                        scope.launch {
                            delay(500)
                            scope.launch(Dispatchers.Main) { startDotAnimations() }
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
    }

    /**
     * Every listener shares this counter across rounds, and it is reset to zero when a round is
     * complete.
     */
    var end = 0
    private fun startDotAnimations() {
        createJumpAnimator(binding.headerView, 0).start() // First dot
        createJumpAnimator(binding.bodyView, 150).start() // Second dot
        createJumpAnimator(binding.footerView, 300).start() // Third dot
    }


    fun inflateBinding() {
        binding =
            ThreeViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope = CoroutineScope(Dispatchers.Default)
        background = context.resources.getDrawable(R.drawable.ic_new_chat_icon)
        startDotAnimations()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }
}
