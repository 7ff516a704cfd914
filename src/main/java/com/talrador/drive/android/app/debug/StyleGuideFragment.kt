/*
 * Full-screen debug dialog whose layout is inflated through the view binding passed to the base
 * class.
 */
package com.talrador.drive.android.app.debug

import android.os.Bundle
import com.talrador.drive.android.app.BaseDialogFragment
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.FragmentStyleGuideBinding

class StyleGuideFragment : BaseDialogFragment<FragmentStyleGuideBinding>(FragmentStyleGuideBinding::inflate) {

    companion object {
        const val TAG = "StyleGuideFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle_Debug)
    }
}
