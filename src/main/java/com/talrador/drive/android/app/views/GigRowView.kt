package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GigRowViewBinding

/**
 * Inflates its row binding on construction. Fields are filled by bindRow.
 */
class GigRowView(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {
    lateinit var binding: GigRowViewBinding

    init {
        inflateLayout()
    }

    fun inflateLayout() {
        // Inflated unattached and added explicitly, so binding.root becomes this view's only
        // child.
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
        // Non-null instructions return early and leave the note's visibility as it was. Only null
        // hides it.
        instructions?.let {
            binding.note.text = it
            return
        }
        binding.note.visibility = View.GONE
    }
}
