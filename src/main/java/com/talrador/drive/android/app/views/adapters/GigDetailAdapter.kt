/*
 * Lists GigDetail rows in ConstraintBindingView items, each showing the first delivery barcode,
 * the agent name and the adapter-wide bagId. A tap sends the GigDetail at the holder's current
 * position to onItemClick.
 */
package com.talrador.drive.android.app.views.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.views.ConstraintBindingView

class GigDetailAdapter(
    val gigDetails: List<GigDetail>,
    val bagId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read when a tap happens, so it may be set after holders exist; while it is null,
     * taps do nothing.
     */
    var onItemClick: ((GigDetail) -> Unit)? = null

    override fun getItemCount(): Int = gigDetails.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as GigDetailViewHolder, position)
    }

    fun bindItem(holder: GigDetailViewHolder, position: Int) {
        holder.bind(gigDetails[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): GigDetailViewHolder {
        val gigDetailItemView = ConstraintBindingView(parent.context)
        return GigDetailViewHolder(gigDetailItemView)
    }

    inner class GigDetailViewHolder(private val row: ConstraintBindingView) : RecyclerView.ViewHolder(row) {

        init {
            // The listener is set once per holder, and the position is looked up on each tap, so
            // rebinding needs no new listener.
            row.setOnClickListener {
                onItemClick?.invoke(gigDetails[this.absoluteAdapterPosition])
            }
        }

        fun bind(gigDetail: GigDetail) {
            row.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )

            val binding = row.binding
            binding.primaryText.text = gigDetail.deliveryBarcodes?.firstOrNull()
            // Falls back to Recipient when there is no agent or the agent has no name.
            binding.secondaryText.text = gigDetail.deliveryAgent?.name ?: "Recipient"
            binding.innovationsView.setView(bagId)
        }
    }
}
