/*
 * Binds each LabelSetData to a ShipmentItemView in QRSCAN mode, showing its set count and, when
 * unverified, how many labels are missing. Camera taps go from each holder to onCameraClick,
 * carrying the item at the holder's position at tap time.
 */
package com.talrador.drive.android.app.views.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator.LabelSetData
import com.talrador.drive.android.app.views.ShipmentItemView

class LabelSetAdapter(
    private val gigDetails: List<LabelSetData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onVerifyClick: ((LabelSetData) -> Unit)? = null
    var onLabelClick: ((LabelSetData) -> Unit)? = null
    var onScanClick: ((LabelSetData) -> Unit)? = null
    /**
     * Read at tap time, so it can be assigned after holders already exist.
     */
    var onCameraClick: ((LabelSetData) -> Unit)? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only LabelSetViewHolder.
        bindItem(holder as LabelSetViewHolder, position)
    }

    fun bindItem(holder: LabelSetViewHolder, position: Int) {
        holder.bind(gigDetails[position])
    }

    inner class LabelSetViewHolder(private val view: ShipmentItemView) : RecyclerView.ViewHolder(view) {
        init {
            // Registered once per holder; absoluteAdapterPosition picks the item currently shown.
            view.setCameraClickListener {
                onCameraClick?.invoke(gigDetails[absoluteAdapterPosition])
            }
        }

        fun bind(labelSetData: LabelSetData) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // For example, setCount 5, completed false and missingCount 3 give "5 labels" and "3
            // not verified"; completed null or true gives an empty third text.
            view.setShipmentDetails(labelSetData.title, "${labelSetData.setCount} labels",
                if (labelSetData.completed == null || labelSetData.completed == true) "" else "${labelSetData.missingCount} not verified",
                ShipmentItemView.Type.QRSCAN, true)
            // Passes completed as is, null included.
            view.setScanModeFlag(labelSetData.completed)
        }
    }

    /**
     * The parameter named position receives the view type; every item uses the same type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): LabelSetViewHolder {
        val context = parent.context
        val view = ShipmentItemView(context)
        return LabelSetViewHolder(view)
    }

    override fun getItemCount(): Int = gigDetails.size
}
