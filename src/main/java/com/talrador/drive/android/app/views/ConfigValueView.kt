/*
 * Shows one remote-config entry as a row. The key and its displayed value appear as labels, with a
 * dropdown for Boolean values or a text input holding the raw value otherwise.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SpinnerFormBinding

class ConfigValueView constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    lateinit var binding: SpinnerFormBinding

    init {
        initView()
    }

    private fun initView() {
        binding = SpinnerFormBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Only reveals frequencyDropdown.
     */
    fun showBadge(isOn: Boolean, remoteConfig: String) {
        binding.frequencyDropdown.visibility = VISIBLE
    }

    fun setValueText(value: Any?) {
        // A null value is written as the text "null", because Kotlin's toString on Any? returns
        // that for null.
        binding.countInput.setText(value.toString())
    }

    fun bindValues(remoteConfig: String, visibleValue: Any?, value: Any?) {
        binding.leadingLabel.text = remoteConfig
        binding.trailingLabel.text = visibleValue.toString()
        // The type of visibleValue, not of value, picks between the dropdown and the text input.
        if (visibleValue is Boolean) {
            showBadge(visibleValue, remoteConfig)
        } else setValueText(value)
    }
}
