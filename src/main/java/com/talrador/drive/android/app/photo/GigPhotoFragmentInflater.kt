/*
 * Forwards to the generated FragmentGigPhotoBinding.inflate to build the photo fragment's view
 * binding, and @JvmStatic lets Java callers skip the INSTANCE field.
 */
package com.talrador.drive.android.app.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentGigPhotoBinding

internal object GigPhotoFragmentInflater {
  @JvmStatic
  fun inflate(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentGigPhotoBinding = FragmentGigPhotoBinding.inflate(
    layoutInflater,
    parent,
    attachToParent
  )
}
