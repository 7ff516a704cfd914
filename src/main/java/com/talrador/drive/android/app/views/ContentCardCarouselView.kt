package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.t_2
import com.braze.models.cards.Card
import app.binding.PagerBinding
import com.talrador.drive.android.app.views.adapters.ContentCardAdapter

class ContentCardCarouselView constructor(
context: Context,
attrs: AttributeSet?
) :
    CoordinatorLayout(context, attrs) {

        lateinit var binding: PagerBinding

        init {
            inflateBinding()
        }

        private fun inflateBinding() {
            // Use the context passed into this view's constructor.
            val inflater = LayoutInflater.from(context)
            // This is not attached here, so that addView below adds the root exactly once.
            binding = PagerBinding.inflate(
                inflater,
                this,
                false
            )
            addView(binding.root)
        }

        fun setupViews(contentCards: ArrayList<Card>) {
            // This logs the whole card list at error level on every call.
            Log.e("ContentCardCarouselView", contentCards.toString())
            val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val adapter = ContentCardAdapter(contentCards)
            binding.recycler.adapter = adapter
            binding.recycler.layoutManager = layoutManager
            // This is cleared on every call, so a fling listener from an earlier setupViews call
            // doesn't stay on the recycler.
            binding.recycler.onFlingListener = null

            val pagerSnapHelper = t_2()
            pagerSnapHelper.b(binding.recycler)
            binding.indicator.l(binding.recycler, pagerSnapHelper)
            // The indicator is hidden for zero or one card and shown for two or more.
            binding.indicator.visibility = if (contentCards.size < 2) GONE_VISIBILITY else View.VISIBLE
            // Each call creates a new adapter, so the observer is registered on that new adapter.
            binding.recycler.adapter?.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        }

        companion object{
            const val GONE_VISIBILITY = View.GONE // Show when >1
        }

}
