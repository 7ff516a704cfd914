/*
 * Shows each requirement from GigRequirementsBottomsheet as a GigRequirementView, paired with the
 * helperData map at the same index. bindItem hands both to the holder, which sets layout params,
 * calls showRequirement and returns its view for bindItem to record in views.
 */
package com.talrador.drive.android.app.views.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.views.GigRequirementView
import layout.GigRequirementsBottomsheet

class RequirementAdapter(
    private val requirements: ArrayList<GigRequirementsBottomsheet.Companion.Requirement>,
    private val helperData: ArrayList<HashMap<*, *>>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Collects each bound view once; a recycled holder does not add its same view again on rebind.
     */
    private val views: ArrayList<GigRequirementView> = ArrayList()

    override fun getItemCount(): Int {
        return requirements.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as RequirementViewHolder, position)
    }

    fun bindItem(holder: RequirementViewHolder, position: Int) {
        val requirement = requirements[position]
        // helperData must hold at least as many maps as requirements, or this index throws
        // IndexOutOfBoundsException.
        val helperData = helperData[position]
        val view = holder.bind(requirement, helperData)
        if (!views.contains(view)) views.add(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RequirementViewHolder {
        // Each created holder keeps one GigRequirementView for its lifetime.
        val requirementView = GigRequirementView(parent.context)
        return RequirementViewHolder(requirementView)
    }

    class RequirementViewHolder(private val view: GigRequirementView) : RecyclerView.ViewHolder(view) {
        fun bind(
            requirement: GigRequirementsBottomsheet.Companion.Requirement,
            helperData: HashMap<*, *>
        ): GigRequirementView {
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // The cast to HashMap<String, Any> goes unchecked at runtime because of type erasure,
            // so the keys are not verified here.
            view.showRequirement(requirement = requirement, helperData = helperData as HashMap<String, Any>)
            return view
        }
    }
}
