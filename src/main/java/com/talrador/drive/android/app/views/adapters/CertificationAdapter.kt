/*
 * Renders a list of DeliveryCertification entries as CertificationView rows, one row per entry.
 * onCreateViewHolder makes a bare view, and each bind sets its layout params and passes the
 * certification to setupViews.
 */
package com.talrador.drive.android.app.views.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.views.CertificationView

class CertificationAdapter(private val requirements: ArrayList<DeliveryCertification>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return requirements.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns CertificationViewHolder.
        bindItem(holder as CertificationViewHolder, position)
    }

    fun bindItem(holder: CertificationViewHolder, position: Int) {
        val certification = requirements[position]
        holder.bind(certification)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): CertificationViewHolder {
        val requirementView = CertificationView(parent.context)
        return CertificationViewHolder(requirementView)
    }

    class CertificationViewHolder(private val view: CertificationView) : RecyclerView.ViewHolder(view) {
        fun bind(certification: DeliveryCertification) {
            // The view is built in code without layout params, so each bind gives it full width
            // and a height that fits its content.
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            view.setupViews(certification)
        }
    }
}
