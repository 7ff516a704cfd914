/*
 * Adjusts the elevation, and optionally the scale, of ViewPager cards as the user swipes between
 * them. It registers itself as a page-change listener on construction; transformPage does nothing.
 * onPageScrolled blends the card being left with the card being approached, using the scroll
 * offset. enableScaling animates the current card between 1x and 1.1x when scaling is switched on
 * or off. The adapter must be a GigCardPagerAdapter, since onPageScrolled casts it to read
 * baseElevation.
 */
package com.talrador.drive.android.app.views

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.talrador.drive.android.app.views.adapters.GigCardAdapter
import com.talrador.drive.android.app.views.adapters.GigCardPagerAdapter

class ShadowTransformer(private val viewPager: ViewPager, private val adapter: GigCardAdapter) :
    ViewPager.OnPageChangeListener,
    ViewPager.PageTransformer {
    /**
     * Previous offset, compared with the new one to tell the swipe direction.
     */
    private var lastPositionOffset = 0F
    private var scalingEnabled = false

    init {
        viewPager.addOnPageChangeListener(this)
    }

    fun enableScaling(enable: Boolean) {
        // Animates only when the setting actually changes; calling with the same value just stores
        // it.
        if (scalingEnabled && enable.not()) {
            adapter.getCardViewAt(viewPager.currentItem)?.apply {
                animate().scaleY(1f)
                animate().scaleX(1f)
            }
        } else if (scalingEnabled.not() && enable) {
            adapter.getCardViewAt(viewPager.currentItem)?.apply {
                animate().scaleY(1.1f)
                animate().scaleX(1.1f)
            }
        }
        scalingEnabled = enable
    }

    override fun transformPage(page: View, position: Float) {
        // No transformations to be made on the ViewPager page here
    }

    override fun onPageScrollStateChanged(state: Int) {
        // No implementation needed
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val realCurrentPosition: Int
        val nextPosition: Int
        val baseElevation = (adapter as GigCardPagerAdapter).baseElevation
        val realOffset: Float

        // A shrinking offset means the swipe is moving backward, so the card at position+1 is the
        // one being left. For example, going from 0.5 to 0.3 gives current = position+1, next =
        // position and realOffset = 0.7.
        if (lastPositionOffset > positionOffset) {
            realCurrentPosition = position + 1
            nextPosition = position
            realOffset = 1 - positionOffset
        } else {
            realCurrentPosition = position
            nextPosition = position + 1
            realOffset = positionOffset
        }

        when {
            // Skips the frame when either card index is past the last page, for example while
            // overscrolling the final card.
            nextPosition > adapter.count - 1 -> return
            realCurrentPosition > adapter.count - 1 -> return
            else -> Unit
        }

        adapter.getCardViewAt(realCurrentPosition)?.apply {
            if (scalingEnabled) {
                // Scale goes from 1.1 at realOffset 0 down to 1.0 at realOffset 1; at 0.7 it is
                // 1.03.
                val scale = (1 + (1 - realOffset) * 0.1).toFloat()
                this.scaleX = scale
                this.scaleY = scale
            }
            // Elevation falls from twice baseElevation to baseElevation as the card is left.
            cardElevation = ((1 - realOffset) * baseElevation + baseElevation)
        }
        adapter.getCardViewAt(nextPosition)?.apply {
            if (scalingEnabled) {
                val scale = (1 + (realOffset) * 0.1).toFloat()
                this.scaleX = scale
                this.scaleY = scale
            }
            // Elevation rises from baseElevation to twice baseElevation as the next card arrives,
            // mirroring the current card.
            cardElevation = ((1 * baseElevation) + (1 * baseElevation) * realOffset)
        }
        // Stored after both cards are updated, so the next call compares against this frame.
        lastPositionOffset = positionOffset
    }

    override fun onPageSelected(position: Int) {
        // No implementation needed
    }
}
