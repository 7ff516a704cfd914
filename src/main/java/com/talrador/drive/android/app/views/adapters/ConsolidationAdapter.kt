/*
 * Shows each Consolidation as a ConsolidationView row, one row per list entry. Every bind sets
 * full-width, content-height layout params and calls populate with the consolidation and the
 * DriverPreferences given at construction, so all rows read the same preferences object.
 */
package com.talrador.drive.android.app.views.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.views.ConsolidationView

class ConsolidationAdapter(
    private val consolidations: List<Consolidation>,
    private val preferenceStore: DriverPreferences
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return consolidations.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ConsolidationViewHolder.
        bindItem(holder as ConsolidationViewHolder, position)
    }

    fun bindItem(holder: ConsolidationViewHolder, position: Int) {
        holder.bind(consolidations[position], preferenceStore)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ConsolidationViewHolder {
        val consolidationItem = ConsolidationView(parent.context)
        return ConsolidationViewHolder(consolidationItem)
    }

    class ConsolidationViewHolder(private val view: ConsolidationView) : RecyclerView.ViewHolder(view) {
        fun bind(consolidation: Consolidation, preferenceStore: DriverPreferences) {
            // These params are set on each bind because the view is created in code without layout
            // params from a parent.
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            view.populate(consolidation, preferenceStore)
        }
    }
}
