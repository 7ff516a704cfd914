/*
 * Static helpers that inflate two view bindings, the home fragment layout and the map screen. Each
 * passes the inflater, parent and attach flag straight through.
 */
package com.talrador.drive.android.app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MapScreenBinding2
import com.talrador.drive.android.app.databinding.FragmentHomeBinding

object HomeFragmentInflater {

    @JvmStatic
    fun inflate(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }

    /** The map screen HomeFragment draws (HomeFragment reads its views through MapScreenBinding2). */
    @JvmStatic
    fun inflateHomeBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean): MapScreenBinding2 {
        return MapScreenBinding2.inflate(layoutInflater, viewGroup, attachToRoot)
    }
}
