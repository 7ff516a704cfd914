package com.talrador.drive.android.app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentHomeBinding

object HomeFragmentInflater {

    @JvmStatic
    fun inflate(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }
}
