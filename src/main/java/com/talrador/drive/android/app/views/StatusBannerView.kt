/*
 * Shows a LabelInfoBinding banner whose parts appear or hide depending on the strings callers
 * pass. A null or empty string hides the extra-info or bag-mail container, while a non-empty one
 * shows it, hands it the text and swaps the start icon for the end icon. showMessage repeats that
 * bag-mail step and also replaces the subtitle with the title. Nothing here makes iconStart or
 * subtitleText visible again, so once they are hidden, later calls with empty input leave them
 * hidden.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.LabelInfoBinding

class StatusBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    lateinit var binding: LabelInfoBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = LabelInfoBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * For example, "" or null hides extraInfoView, while "A12" shows it and passes "A12" to
     * setStopIdentifierLabel.
     */
    fun setLabelInformation(text: String?) {
        when {
            text.isNullOrEmpty() -> {
                binding.extraInfoView.visibility = View.GONE
            }
            else -> {
                binding.extraInfoView.visibility = View.VISIBLE
                binding.extraInfoView.setStopIdentifierLabel(text)
            }
        }
    }

    /**
     * An empty value only hides the container; the icon swap made by an earlier non-empty call
     * stays in place.
     */
    fun setBagMailInnovations(innovation: String?) {
        when {
            innovation.isNullOrEmpty() -> {
                binding.bagMailInnovationsContainer.visibility = View.GONE
            }
            else -> {
                binding.bagMailInnovationsContainer.visibility = View.VISIBLE
                binding.bagMailInnovationsContainer.setView(innovation)
                binding.iconStart.visibility = View.GONE
                binding.iconEnd.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Writes subtitleText, not titleText; titleText is filled only by showMessage.
     */
    fun setTitle(title: String) {
        binding.subtitleText.text = title
    }

    fun applyDefaultBackground() {
        // The color is given as a literal resource id and resolved against this view's context.
        setBackgroundColor(ContextCompat.getColor(context, 2131099898))
    }

    /**
     * When innovation is empty, title is ignored and both title views keep their current text and
     * visibility.
     */
    fun showMessage(innovation: String?, title: String) {
        when {
            innovation.isNullOrEmpty() -> {
                binding.bagMailInnovationsContainer.visibility = View.GONE
            }
            else -> {
                binding.bagMailInnovationsContainer.visibility = View.VISIBLE
                binding.bagMailInnovationsContainer.setView(innovation)
                binding.iconStart.visibility = View.GONE
                binding.iconEnd.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = title
            }
        }
    }
}
