/*
 * Supplies a function object that inflates the remote config fragment's view binding;
 * RemoteConfigFragment passes it to its Hilt base class.
 */
package com.talrador.drive.android.app.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentRemoteConfigBinding

object RemoteConfigFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRemoteConfigBinding {

    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRemoteConfigBinding = FragmentRemoteConfigBinding.inflate(inflater, viewGroup, attachToParent)
}
