/*
 * A ConstraintLayout row that inflates its own binding at construction and then fills number,
 * title, size, support id and an optional note from bindRow's arguments. The binding is set before
 * the constructor returns, so bindRow can be called right away and called again to rebind.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GigRowViewBinding

class GigRowView(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {
    lateinit var binding: GigRowViewBinding

    init {
        inflateLayout()
    }

    fun inflateLayout() {
        // Inflated with attachToParent false and then added explicitly, so the binding root
        // becomes a child of this layout.
        binding = GigRowViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bindRow(
        gigNumber: Int,
        rowTitle: String,
        rowSize: String,
        rowSupportId: String,
        instructions: String?
    ) {
        binding.number.text = gigNumber.toString()
        binding.title.text = rowTitle
        binding.size.text = rowSize
        binding.supportId.text = rowSupportId
        // Non-null instructions show the note and return early. Only null
        // hides it.
        instructions?.let {
            binding.note.text = it
            binding.note.visibility = View.VISIBLE
            return
        }
        // This also hides a note that an earlier bindRow call had shown.
        binding.note.visibility = View.GONE
    }
}
