/*
 * Shows a fixed list of Consolidation objects in a RecyclerView, one ConsolidationSummaryView per
 * row. onCreateViewHolder builds a bare view, and each bind gives it row layout params and passes
 * the consolidation to setupViews.
 */
package com.talrador.drive.android.app.views.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.views.ConsolidationSummaryView

class ConsolidationCardAdapter(private val consolidations: List<Consolidation>) : RecyclerView.Adapter<ConsolidationCardAdapter.CardViewHolder>() {

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bindConsolidation(consolidations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val itemView = ConsolidationSummaryView(parent.context)
        return CardViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return consolidations.size
    }

    /**
     * Nested rather than inner, so it holds no reference to the adapter.
     */
    class CardViewHolder(private val summaryView: ConsolidationSummaryView) : RecyclerView.ViewHolder(summaryView) {

        fun bindConsolidation(consolidation: Consolidation) {
            // Assigned on every bind because the view is created without layout params; each card
            // spans the list's width and wraps its height.
            summaryView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            summaryView.setupViews(consolidation)
        }
    }
}
