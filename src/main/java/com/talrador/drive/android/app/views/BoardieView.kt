/*
 * Shows a numeric keypad that edits the text of an edit field supplied from outside. The
 * constructor inflates the keypad layout and adds its root, so `binding` is ready once the view
 * exists. Nothing reacts to presses until `setOnClickListener` is given a field. After that, each
 * keypad button sends its click to `onKeypadClicked`, which picks the edit by button id and
 * replaces the field's whole text.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import app.binding.KeypadBinding

class BoardieView : ConstraintLayout {
    /**
     * Assigned in the constructor through `initBinding`, so it is set before any caller can reach
     * it.
     */
    lateinit var binding: KeypadBinding
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initBinding()
    }

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)
        // Inflates without attaching so the root can be added explicitly below as this layout's
        // only child.
        binding = KeypadBinding.inflate(inflater, this, false)
        addView(binding.root)
    }


    private fun onKeypadClicked(etSsi: AppCompatEditText?, view: View) {
        when (view.id) {
            // Removes the last character, for example "12." becomes "12". An empty field or a null
            // field is left alone.
            R.id.backspace_icon -> if (etSsi != null && !etSsi.text.isNullOrEmpty()) {
                etSsi.setText(
                    etSsi.getText().toString().substring(0, etSsi.getText().toString().length - 1)
                )
            }
            R.id.submit_button -> {
                // Adds a decimal point unless the text is a single character or already has one
                if (etSsi?.text.toString().length != 1 && !etSsi?.text.toString().contains(".") && etSsi != null) {
                    etSsi.setText(if (etSsi.text.isNullOrEmpty()) "." else "${etSsi.text.toString()}.")
                }
            }
            // Each digit case appends its digit, and an empty field simply becomes that digit.
            // With a null field nothing happens.
            R.id.digit_button_1 -> if (etSsi != null) {
                etSsi.setText(if (etSsi.text.isNullOrEmpty()) "1" else "${etSsi.text.toString()}1")
            }

            R.id.digit_button_2 -> if (etSsi != null) {
                etSsi.setText(if (etSsi.text.isNullOrEmpty()) "2" else "${etSsi.text.toString()}2")
            }
            R.id.digit_button_3 -> if (etSsi != null) {
                etSsi.setText(if (etSsi.text.isNullOrEmpty()) "3" else "${etSsi.text.toString()}3")
            }
            R.id.digit_button_4 -> if (etSsi != null) {
                etSsi.setText(if (etSsi.text.isNullOrEmpty()) "4" else "${etSsi.text.toString()}4")
            }
            R.id.digit_button_5 -> if (etSsi != null) {
                etSsi.setText(if (etSsi.text.isNullOrEmpty()) "5" else "${etSsi.text.toString()}5")
            }
            R.id.digit_button_6 -> if (etSsi != null) {
                etSsi.setText(if (etSsi.text.isNullOrEmpty()) "6" else "${etSsi.text.toString()}6")
            }
            R.id.digit_button_7 -> if (etSsi != null) {
                etSsi.setText(if (etSsi.text.isNullOrEmpty()) "7" else "${etSsi.text.toString()}7")
            }
            R.id.digit_button_8 -> if (etSsi != null) {
                etSsi.setText(if (etSsi.text.isNullOrEmpty()) "8" else "${etSsi.text.toString()}8")
            }
            R.id.digit_button_9 -> if (etSsi != null) {
                etSsi.setText(if (etSsi.text.isNullOrEmpty()) "9" else "${etSsi.text.toString()}9")
            }
            R.id.digit_button_0 -> if (etSsi != null) {
                etSsi.setText(if (etSsi.text.isNullOrEmpty()) "0" else "${etSsi.text.toString()}0")
            }
        }
    }

    /**
     * This overload takes an edit field, not a listener. All twelve keypad buttons share one
     * listener bound to that field. Calling it again rebinds every button to the new field. Any
     * click whose id matches no case in `onKeypadClicked` changes nothing.
     */
    fun setOnClickListener(etSsi: AppCompatEditText?) {
        val onClick = OnClickListener { onKeypadClicked(etSsi, it) }
        binding.digitButton1.setOnClickListener(onClick)
        binding.digitButton2.setOnClickListener(onClick)
        binding.digitButton3.setOnClickListener(onClick)
        binding.digitButton4.setOnClickListener(onClick)
        binding.digitButton5.setOnClickListener(onClick)
        binding.digitButton6.setOnClickListener(onClick)
        binding.digitButton7.setOnClickListener(onClick)
        binding.digitButton8.setOnClickListener(onClick)
        binding.digitButton9.setOnClickListener(onClick)
        binding.digitButton0.setOnClickListener(onClick)
        binding.submitButton.setOnClickListener(onClick)
        binding.backspaceIcon.setOnClickListener(onClick)

    }

}
