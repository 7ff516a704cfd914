/*
 * Extends Glide's DiskCache and nests a_2, an h whose a() returns aq<a> for this cache type.
 */
package com.google.android.libraries.navigation.internal.hj

import com.bumptech.glide.load.engine.cache.DiskCache
import com.google.android.libraries.navigation.internal.aam.aq
import com.google.android.libraries.navigation.internal.ht.h

interface a : DiskCache {
    interface a_2 : h {
        fun a(): aq<a>
    }
}
