/*
 * Shows a nullable list of bag strings as BagMailInnovationsView rows and hides null or empty
 * entries. onBindViewHolder passes each row to bindItem, which binds the string and the onClick
 * callback. bindItem also records each bound view in views, so recycleViews and refreshViews can
 * restyle all of them later.
 */
package com.talrador.drive.android.app.views.adapters

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.views.BagMailInnovationsView

class BagViewAdapter(
    private val items: ArrayList<String?>?,
    private val onClick: ((String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val views: ArrayList<BagMailInnovationsView> = ArrayList()

    override fun getItemCount(): Int {
        // A null list counts as zero items, so nothing gets bound.
        return items?.size ?: 0
    }

    fun recycleViews() {
        views.forEach { it.applyDarkStyle() }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns BagViewHolder.
        val holderCasted = holder as BagViewHolder
        bindItem(holderCasted, position)
    }

    fun bindItem(holder: BagViewHolder, position: Int) {
        items ?: return
        // Null or empty entries skip binding; the holder is hidden and its click listener cleared.
        if (items[position].isNullOrEmpty()) {
            holder.itemView.setOnClickListener(null)
            holder.itemView.visibility = View.INVISIBLE
            return
        }
        // This is reset on every bind because a recycled holder may have been hidden for an
        // earlier empty entry.
        holder.itemView.visibility = View.VISIBLE

        val bagMailInnovationsView = holder.bind(
            items[position]!!,
            onClick
        )
        // Kept once so recycleViews and refreshViews can restyle every bound view.
        if (!views.contains(bagMailInnovationsView)) views.add(bagMailInnovationsView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BagViewHolder {
        val bagView = BagMailInnovationsView(parent.context)
        return BagViewHolder(bagView)
    }

    fun refreshViews() {
        views.forEach { it.applyLightStyle() }
    }


    class BagViewHolder(private val view: BagMailInnovationsView) : RecyclerView.ViewHolder(view) {
        fun bind(bag: String, onClick: ((String) -> Unit)?): BagMailInnovationsView {
            view.setView(bag)
            // Each bind replaces the listener, so a tap reports the string from the latest bind.
            view.setOnClickListener {
                onClick?.invoke(bag)
            }
            return view
        }
    }

    class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Spacing goes only on the bottom and right: with spacing 8, each item gets 8 pixels
            // below and 8 to its right, and none above or to its left.
            outRect.bottom = spacing
            outRect.right = spacing
        }
    }
}
