/*
 * Supplies a ViewPager with one AccessKeyCardView per access key, each bound to the shared
 * location, card size, spacing and click listener. instantiateItem builds and adds each card. For
 * the first card only, it waits for a global layout pass and then tells the WrapContentPager
 * container which view to size itself to. setPrimaryItem records the page the pager currently
 * shows, together with its access key.
 */
package com.talrador.drive.android.app.views.adapters

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.viewpager.widget.PagerAdapter
import com.talrador.drive.android.app.data.model.AccessKey
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.views.AccessKeyCardView
import com.talrador.drive.android.app.views.WrapContentPager
import com.talrador.drive.android.app.views.AccessKeyClickListener

class CardPagerAdapter(private val accessKeys: ArrayList<AccessKey>, private val location: BasicLocation,
                       private val cardWidth: Int, private val cardHeight: Int, private val cardSpacing: Int,
                       private val onClick: AccessKeyClickListener) : PagerAdapter() {
    /**
     * Collects every card created by instantiateItem, in creation order.
     */
    private val cardViews: ArrayList<AccessKeyCardView> = ArrayList()
    private var selectedAccessKey: AccessKey? = null
    /**
     * Stays -1 until the pager first calls setPrimaryItem.
     */
    private var selectedPosition: Int = -1
    private var currentContainer: ViewGroup? = null
    private var layoutDone: Boolean = false

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getCount(): Int = accessKeys.size

    /**
     * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so all
     * pages are instantiated again.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val cardView = AccessKeyCardView(container.context)
        cardView.bind(accessKeys[position], location, cardWidth, cardHeight, cardSpacing, onClick)
        cardViews.add(cardView)
        container.addView(cardView)
        // Overwritten on each call; the layout listener reads the latest value when it fires.
        currentContainer = container
        // layoutDone flips when the listener is registered, so only the first card created
        // registers one. The listener removes itself after the first layout pass.
        if (!layoutDone) {
            val viewTreeObserver = container.viewTreeObserver
            // layoutDone is set only when an observer is obtained, so a null observer leaves the
            // next card to try registering.
            if (viewTreeObserver != null) {
                layoutDone = true
                // once laid out, let the pager size itself to this card
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // The cast below requires the container to be a WrapContentPager. cardView is
                    // the first card created, which may differ from the page selected later.
                    override fun onGlobalLayout() {
                        container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        (currentContainer as WrapContentPager).setCurrentView(cardView)
                    }
                })
            }
        }
        return cardView
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        selectedPosition = position
        // Both fields are private and written only here.
        selectedAccessKey = accessKeys[position]
        super.setPrimaryItem(container, position, `object`)
    }
}
