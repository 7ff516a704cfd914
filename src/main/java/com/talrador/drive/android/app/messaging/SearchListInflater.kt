/*
 * Acts as a three-argument function that inflates a SearchListBinding from an inflater, an
 * optional parent and an attach flag, so it can be passed wherever such a binding inflater
 * function is expected.
 */
package com.talrador.drive.android.app.messaging

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SearchListBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SearchListInflater : FunctionReferenceImpl(3, SearchListBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrador/drive/android/app/databinding/FragmentMessagingBinding;", 0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * The attach flag decides whether the inflated root is added to the given parent.
     */
    fun inflateBinding(layoutInflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): SearchListBinding {
        return SearchListBinding.inflate(layoutInflater, group, attachToParent)
    }

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): SearchListBinding {
        return inflateBinding(p1, p2, p3)
    }
}
