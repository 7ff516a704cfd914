/*
 * Hosts a horizontal carousel of content cards that snaps one page at a time, with a page
 * indicator below it. The constructor inflates the layout and attaches it immediately, so binding
 * is ready before any caller can reach setupViews. setupViews then wires up the adapter, layout
 * manager, snap helper and indicator, and registers the indicator with the adapter so it follows
 * later data changes.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.braze.models.cards.Card
import com.talrador.drive.android.app.databinding.ViewContentCardCarouselBinding
import com.talrador.drive.android.app.views.adapters.ContentCardAdapter

class ContentCardCarouselView constructor(
context: Context,
attrs: AttributeSet?
) :
    CoordinatorLayout(context, attrs) {

        lateinit var binding: ViewContentCardCarouselBinding

        init {
            inflateBinding()
        }

        private fun inflateBinding() {
            // Use the context passed into this view's constructor.
            val inflater = LayoutInflater.from(context)
            // attachToRoot is false so that addView below attaches the root explicitly.
            binding = ViewContentCardCarouselBinding.inflate(
                inflater,
                this,
                false
            )
            addView(binding.root)
        }

        fun setupViews(contentCards: ArrayList<Card>) {
            Log.e("ContentCardCarouselView", contentCards.toString())
            val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val adapter = ContentCardAdapter(contentCards)
            binding.contentCardRecyclerView.adapter = adapter
            binding.contentCardRecyclerView.layoutManager = layoutManager
            // PagerSnapHelper will not attach to a RecyclerView that already has a fling listener,
            // so clearing it lets setupViews run again on the same view.
            binding.contentCardRecyclerView.onFlingListener = null

            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(binding.contentCardRecyclerView)
            // The indicator shares the snap helper so it can tell which page is current.
            binding.carouselRecyclerViewIndicator.attachToRecyclerView(binding.contentCardRecyclerView, pagerSnapHelper)
            // With one card or none there is nothing to page through, so the indicator is hidden;
            // two or more cards show it.
            binding.carouselRecyclerViewIndicator.visibility = if (contentCards.size < 2) GONE_VISIBILITY else View.VISIBLE
            binding.contentCardRecyclerView.adapter?.registerAdapterDataObserver(binding.carouselRecyclerViewIndicator.adapterDataObserver)
        }

        companion object{
            const val GONE_VISIBILITY = View.GONE // Show when >1
        }

}
