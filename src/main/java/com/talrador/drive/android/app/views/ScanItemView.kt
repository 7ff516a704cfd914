/*
 * Shows one barcode as a small chip whose background, text colour and status icon switch between a
 * to-scan, missing and scanned look. The init block applies the active background and inflates the
 * layout, so the binding exists before any setter runs. setItem fills in the text, and then one of
 * the three state methods restyles the chip. The barcode itself lives in the view tag, so the tag
 * must hold a String before item is read.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewScanItemBinding
import com.talrador.drive.android.app.utils.ViewUtils

class ScanItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {


    /**
     * Defaults to 0; ScannerRowView copies the row's gigId here when it creates the chip.
     */
    var gigId = 0

    lateinit var binding: ViewScanItemBinding

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.bg_scan_item_active)
        initView()
    }

    /**
     * Casts the tag directly, so reading this before a String tag is set throws.
     */
    val item: String
        get() = tag as String

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Forces the chip to 76x32 dp each time it is attached, overriding whatever size the
        // parent gave it.
        layoutParams.width = ViewUtils.dpToPx(context, 76f)
        layoutParams.height = ViewUtils.dpToPx(context, 32f)
        // The cast requires the parent to be a LinearLayoutCompat; any other parent makes this
        // throw ClassCastException.
        val layoutParams = layoutParams as LinearLayoutCompat.LayoutParams
        layoutParams.setMargins(0, 0, ViewUtils.dpToPx(context, 8f), 0)
        // Reassigning the params makes the new size and the 8 dp right margin take effect.
        setLayoutParams(layoutParams)

    }

    private fun initView() {
        // Inflated without attaching and then added explicitly, so the binding root becomes this
        // chip's only child.
        binding = ViewScanItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        // These padding values are raw pixels, not dp.
        setPadding(8, 2, 8, 2)
    }

    fun setItem(item: String, isPickup: Boolean) {
        binding.itemTextview.text = item
        binding.itemTextview.setTextColor(context.getColor(R.color.white2White))
        // The disabled background is applied only for non-pickup items; pickup items keep their
        // current background. A later state call replaces it either way.
        if (isPickup==false) {
            setBackground(ContextCompat.getDrawable(context, R.drawable.bg_scan_item_disabled))
        }
    }

    /**
     * Missing look: tappable inactive background, dimmed text and a visible X icon.
     */
    fun setMissingState() {
        background =
            AppCompatResources.getDrawable(context, R.drawable.bg_scan_item_inactive_tappable)
        binding.itemTextview.setTextColor(context.getColor(R.color.white30))
        binding.statusImageview.visibility = VISIBLE
        binding.statusImageview.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_x_sm
            )
        )

    }

    /**
     * Reverts to the initial look and hides the status icon, so the chip can return from missing
     * or scanned.
     */
    fun setScanState() {
        background = AppCompatResources.getDrawable(context, R.drawable.bg_scan_item_active)
        binding.itemTextview.setTextColor(context.getColor(R.color.white2White))
        binding.statusImageview.visibility = GONE
    }

    /**
     * Scanned look: inactive, non-tappable background, dimmed text and a check icon.
     */
    fun setScannedState() {
        Log.d("Dev_Test", "setScannedState")
        background =
            AppCompatResources.getDrawable(context, R.drawable.bg_scan_item_inactive)
        binding.itemTextview.setTextColor(context.getColor(R.color.white30))
        binding.statusImageview.visibility = VISIBLE
        binding.statusImageview.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_check_sm
            )
        )
    }
}
