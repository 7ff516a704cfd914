/*
 * Wraps FragmentSupportBinding's three-argument inflate function in a singleton function object
 * that forwards every call to it.
 */
package com.talrador.drive.android.app.support

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentSupportBinding

/**
 * Because it implements the function type, this object can be passed wherever an (inflater,
 * parent, attach) inflate lambda is expected.
 */
internal object SupportBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSupportBinding
by FragmentSupportBinding::inflate
