package com.lanlazo.facialcapture.workflow.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.facialcapture.workflow.R

class CountdownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.countdownTimerStyle,
    @StyleRes defStyleRes: Int = R.style.Widget_CountdownTimer
) : MaterialTextView(context, attrs, defStyleAttr, defStyleRes) {

    private var animation: Animation? = null
    private var delayInterval: Int = 0
    /**
     * -1 means idle. Any other value means a countdown is running, and while it runs the setters
     * and start() do nothing.
     */
    private var labelIndex: Int = -1
    private val labelTicker = Runnable { showLabel() }
    private var labels: List<String> = emptyList()
    private var time: Int = 0

    init {
        val params = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CountdownTimerView, defStyleAttr, 0
        )

        try {
            val labelsFromAttr = params.getTextArray(
                R.styleable.CountdownTimerView_labels
            )

            if (labelsFromAttr != null) {
                val list = ArrayList<String>(labelsFromAttr.size)
                for (label in labelsFromAttr) {
                    list.add(label.toString())
                }
                labels = list
            } else {
                labels = emptyList()
            }

            // delayInterval is derived here from the attributes, and again when setLabels or setTime runs.
            time = params.getInt(R.styleable.CountdownTimerView_time, 0)
            delayInterval = if (labels.isEmpty()) 0 else time / labels.size
            val animationResourceId = params.getResourceId(R.styleable.CountdownTimerView_android_animation, 0)
            if (animationResourceId != 0) {
                // labelIndex is already -1 here because the property initializers above run before
                // this block.
                setAnimation(animationResourceId)
            }
        } finally {
            // The TypedArray is recycled even when reading an attribute throws.
            params.recycle()
        }
    }

    override fun getAnimation(): Animation? {
        return animation
    }

    fun getDelayInterval(): Int {
        return delayInterval
    }

    fun getLabels(): List<String> {
        return labels
    }

    fun getTime(): Int {
        return time
    }

    fun setAnimation(@AnimRes resourceId: Int) {
        if (labelIndex > -1) {
            // We are already running; too late
            return
        }

        animation = if (resourceId == 0) {
            null
        } else {
            AnimationUtils.loadAnimation(context, resourceId)
        }
    }

    fun setLabels(@ArrayRes labels: Int) {
        val stringArray = context.resources.getStringArray(labels)
        setLabels(stringArray.toList())
    }

    override fun setAnimation(animation: Animation?) {
        super.setAnimation(animation)

        // Unlike the resource-id overload, this one is not blocked while running, and it also
        // passes the animation to View.
        this.animation = animation
    }

    fun setLabels(labels: List<String>) {
        if (labelIndex > -1) {
            // We are already running; too late
            return
        }

        this.labels = labels
        // Integer division: 3000 ms over 3 labels gives 1000 ms. An empty list throws
        // ArithmeticException.
        this.delayInterval = time / labels.size
    }

    private fun advance() {
        // There are labels.size + 1 ticks: one per label, then one that clears the text. With 3
        // labels at 1000 ms, they show at 0, 1000 and 2000 ms, the text clears at 3000 ms, and the
        // index returns to -1.
        if (labelIndex < labels.size) {
            labelIndex++
            val handler = this.handler
            handler?.postDelayed(labelTicker, delayInterval.toLong())
        } else {
            labelIndex = -1
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val handler = this.handler
        // Only pending ticks are dropped; labelIndex keeps its value, so start() stays blocked
        // until reset().
        handler?.removeCallbacksAndMessages(null)
    }

    fun reset() {
        if (labelIndex == -1) {
            return
        }
        labelIndex = -1
        text = null

        val handler = this.handler
        handler?.removeCallbacksAndMessages(null)
    }

    fun setTime(timeInMillis: Int) {
        if (labelIndex > -1) {
            // We are already running; too late
            return
        }

        this.time = timeInMillis
        // Recomputed here as well, so either setter can be called last.
        delayInterval = if (labels.isEmpty()) 0 else time / labels.size
    }

    fun start() {
        if (labelIndex > -1) {
            // We are already started; too late
            return
        }

        labelIndex = 0

        // Show the first label right away
        val handler = this.handler
        // If the view is not attached, handler is null and nothing is posted, so the countdown
        // stays idle and a later start() can run it.
        if (handler?.post(labelTicker) != true) labelIndex = -1
    }

    /**
     * Shows the current label (or clears the text once all labels were shown), plays the
     * animation, announces the text and schedules the next step.
     */
    private fun showLabel() {
        text = if (labelIndex < labels.size) {
            labels[labelIndex]
        } else {
            null
        }

        animation?.let {
            if (it.duration == 0L) {
                // Without a duration of its own, the animation lasts one delay interval; a
                // reversing animation plays each of its two phases in half that time
                it.duration = if (it.repeatMode == Animation.REVERSE) {
                    (delayInterval / 2).toLong()
                } else {
                    delayInterval.toLong()
                }
            }

            startAnimation(it)
        }

        this.text?.let {
            announceForAccessibility(it)
        }

        advance()
    }
}
