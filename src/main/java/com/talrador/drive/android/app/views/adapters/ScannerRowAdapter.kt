/*
 * Shows a list of BarcodeViewModelData as ScannerRowView rows in a RecyclerView, with striped
 * backgrounds and a click callback handed to each row. Entries are matched by gigId.
 * updateBarcodeData replaces a matching entry in place or appends a new one, and removeBarcodeData
 * deletes the first match. Each notifies the RecyclerView of only the affected position. The list
 * passed in is changed directly, so any holder of the same list sees the edits.
 */
package com.talrador.drive.android.app.views.adapters

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.repositories.BarcodeViewModelData
import com.talrador.drive.android.app.views.ScanItemView
import com.talrador.drive.android.app.views.ScannerRowView

class ScannerRowAdapter(
    private val barcodeData: ArrayList<BarcodeViewModelData>,
    private val onClickListener: (ScanItemView) -> Unit
) :
    RecyclerView.Adapter<ScannerRowAdapter.RowViewHolder>() {

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val scanViewModelData = barcodeData[position]
        holder.bindDetails(onClickListener, scanViewModelData)
        // The background is set on every bind because a recycled holder may come back at a
        // position with the other stripe colour.
        holder.setBackground(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val rowView = ScannerRowView(parent.context)
        return RowViewHolder(rowView)
    }

    override fun getItemCount(): Int {
        return barcodeData.size
    }

    inner class RowViewHolder(private val rowView: ScannerRowView) : RecyclerView.ViewHolder(rowView) {

        fun bindDetails(
            onClickListener: (ScanItemView) -> Unit,
            barcodeViewModelData: BarcodeViewModelData,
        ): ScannerRowView {
            // The row is built in code without parent params, so width and height are set here.
            // MATCH_PARENT stretches it across the list.
            rowView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
            rowView.setupView(onClickListener, barcodeViewModelData)
            return rowView
        }

        fun setBackground(position: Int) {
            // Even positions get white10 and odd ones get black2Black. For example, position 3
            // gives 3 mod 2 = 1, so black2Black.
            val color = if (position.mod(2) != 0) R.color.black2Black else R.color.white10
            rowView.setColor(color)

        }
    }

    fun removeBarcodeData(viewModelData: BarcodeViewModelData) {
        // Only the first entry with the same gigId is removed. When none matches, the list and the
        // RecyclerView stay untouched.
        val position = barcodeData.indexOfFirst { it.gigId == viewModelData.gigId }
        if (position == -1) {
            return
        }
        barcodeData.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateBarcodeData(viewModelData: BarcodeViewModelData) {
        // Whether an entry with this gigId exists decides between insert and replace.
        val foundPosition = barcodeData.filter {
            it.gigId == viewModelData.gigId
        }.firstOrNull()
        Log.d("Dev_Test", "updateBarcodeData: $foundPosition")
        var position: Int
        if (foundPosition == null) { //new item to the list
            barcodeData.add(viewModelData)
            // No earlier entry had this gigId, so the lookup finds the appended item at the last
            // index. With 4 items before the add, position is 4.
            position = barcodeData.indexOfFirst { it.gigId == viewModelData.gigId }
            notifyItemInserted(position)
        } else { // existing item in the list
            position = barcodeData.indexOfFirst { it.gigId == viewModelData.gigId }
            barcodeData[position] = viewModelData
            // The payload only reaches the three-argument onBindViewHolder. This adapter doesn't
            // override it, so the row is fully rebound.
            notifyItemChanged(position, viewModelData)
        }

    }

    companion object {
        const val TAG = "ScannerRowAdapter"
    }
}
