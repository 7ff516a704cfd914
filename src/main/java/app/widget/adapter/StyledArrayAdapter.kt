/*
 * An ArrayAdapter of strings that applies an optional text style to each row and swaps in a filter
 * that keeps every item. Rows come from ArrayAdapter's own view logic, and the style is applied
 * only when the row is a TextView.
 */
package app.widget.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle

import styling.applyTextStyle

internal class StyledArrayAdapter(
    context: Context,
    resource: Int,
    val items: List<String>,
    private val style: TextBasedComponentStyle?
) : ArrayAdapter<String>(context, resource, items) {
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val itemView = super.getView(position, convertView, parent)
        style?.let {
            (itemView as? TextView)?.applyTextStyle(it)
        }
        return itemView
    }

    override fun getFilter(): Filter = ItemFilter()

    // Filter that never narrows the list: every query yields all items.
    private inner class ItemFilter : Filter() {
        // Typing "ab" over three items still returns all three, with a count of 3.
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                // Always return all original values.
                values = items
                count = items.size
            }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?,
        ) = notifyDataSetChanged()
    }
}
