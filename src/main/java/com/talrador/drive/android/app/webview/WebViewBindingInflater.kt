/*
 * Exposes FragmentWebviewBinding.inflate as a single stateless function object, passing its
 * arguments straight through.
 */
package com.talrador.drive.android.app.webview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentWebviewBinding

internal object WebViewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebviewBinding {
    /**
     * When attachToParent is true, the inflated root is added to parent; when false, parent only
     * supplies layout params.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWebviewBinding {
        return FragmentWebviewBinding.inflate(inflater, parent, attachToParent)
    }
}
