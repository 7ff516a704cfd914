/*
 * Shows a header and a body text inside a LinearLayoutCompat. The binding is inflated and added
 * during construction, so setHeader and setBody work on any constructed instance.
 */
package com.talrador.drive.android.app.views.actions.driver

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.talrador.drive.android.app.databinding.ViewDriverActionPolicyBinding

class DriverActionPolicyView @JvmOverloads constructor(  context: Context,  attrs: AttributeSet? = null) : LinearLayoutCompat(  context,  attrs ) {

    lateinit var binding: ViewDriverActionPolicyBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the XML root's layout params are dropped; addView then gives
        // the root this layout's default params.
        binding = ViewDriverActionPolicyBinding.inflate(inflater)
        addView(binding.root)
    }

    fun setBody(body: String) {
        binding!!.body.text = body
    }

    fun setHeader(header: String) {
        binding!!.header.text = header
    }


}
