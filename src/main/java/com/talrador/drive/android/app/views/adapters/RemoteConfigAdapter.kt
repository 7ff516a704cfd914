/*
 * Lists remote config keys, each row a ConfigValueView showing a key with the remote and local
 * values found at the same index of three parallel lists. The item count comes from remoteConfigs
 * alone, so both value lists must be at least as long. SpacingItemDecoration adds a fixed bottom
 * gap under every row.
 */
package com.talrador.drive.android.app.views.adapters

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.views.ConfigValueView

class RemoteConfigAdapter(
    private val remoteConfigs: ArrayList<String>,
    private val remoteConfigValues: ArrayList<Any>,
    private val localConfigValues: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each bind appends its view, so a recycled view is added again each time it is rebound.
     */
    private val boundViews = ArrayList<ConfigValueView>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only ConfigViewHolder.
        bindItem(holder as ConfigViewHolder, position)
    }

    fun bindItem(holder: ConfigViewHolder, position: Int) {
        val view = holder.bindConfig(remoteConfigs[position], remoteConfigValues[position] ?: "", localConfigValues[position] ?: "")
        boundViews.add(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigViewHolder {
        val context = parent.context
        val view = ConfigValueView(context)
        return ConfigViewHolder(view)
    }

    override fun getItemCount(): Int = remoteConfigs.size

    class ConfigViewHolder(private val view: ConfigValueView) : RecyclerView.ViewHolder(view) {
        fun bindConfig(remoteConfig: String, remoteValue: Any, localValue: Any): ConfigValueView {
            // Set on every bind because the view is created without a parent.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.bindValues(remoteConfig, remoteValue, localValue)
            return view
        }
    }

    companion object

    /**
     * Meant to be added to the RecyclerView separately from this adapter.
     */
    class SpacingItemDecoration(private val bottomOffset: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the bottom offset is changed, giving every row the same gap below it.
            outRect.bottom = bottomOffset
        }
    }
}
