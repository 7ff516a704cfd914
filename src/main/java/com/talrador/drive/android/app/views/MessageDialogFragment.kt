/*
 * Shows a dialog, with the full app theme, that the user cannot cancel. It holds one line of text:
 * the constructor message, or the app name when that message is empty.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.talrador.drive.android.app.R

class MessageDialogFragment(private val message: String = "") : DialogFragment() {
    companion object MessageDialogCompanion

    /**
     * This is set in onCreateView and read in onViewCreated, so it must not be used earlier.
     */
    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.message_dialog, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        // Sizes the dialog window to its content instead of the theme's size, once the window
        // exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        dialog?.setCancelable(false)
        val textView = rootView.findViewById<AppCompatTextView>(R.id.message)
        // An empty message, the default, shows the app name instead.
        val set = if (message.isEmpty()) getString(R.string.app_name) else message
        textView.text = set
    }
}
