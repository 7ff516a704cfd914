/*
 * Implements a card that inflates its text layout once during construction. Setters then write the
 * title, the message and a count badge into the binding's second, third and fourth text views.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import app.binding.CardTextBinding2

class NotificationCardView(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {

    /**
     * This is assigned in init, so every setter can use it right after construction.
     */
    lateinit var binding: CardTextBinding2

    init {
        initBinding()
    }

    private fun initBinding() {
        // The layout is inflated without attaching, then added as the card's child.
        binding = CardTextBinding2.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    public fun setTitle(title: String) {
        this.binding.secondText.text = title
    }

    public fun setMessage(message: String) {
        this.binding.thirdText.text = message
    }

    // A count of zero hides the badge; otherwise it shows count + 1.
    public fun setNotificationCount(count: Int) {
        // Zero hides the badge, so no old number stays visible.
        if (count == 0) {
            this.binding.fourthText.visibility = View.GONE
            return
        }
        this.binding.fourthText.visibility = View.VISIBLE
        // A negative count is still shown: -1 displays "0".
        this.binding.fourthText.text = (count + 1).toString()
    }
}
