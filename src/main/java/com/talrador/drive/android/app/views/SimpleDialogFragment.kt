/*
 * Shows the simple_dialog layout in a dialog with the full app theme that the user cannot cancel.
 * It binds no content of its own.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talrador.drive.android.app.R

class SimpleDialogFragment : DialogFragment() {
    companion object SimpleDialogCompanion

    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.simple_dialog, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        // The safe call leaves cancelability unchanged if no dialog is present.
        dialog?.setCancelable(false)
    }

}
