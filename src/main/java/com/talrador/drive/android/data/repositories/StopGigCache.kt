package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.AccessKey

/**
 * The stored access keys, a map of stop id -> keys (the coroutine layer's side of
 * LocalStore.getAccessKeys/saveAccessKeys). getAccessKeys gives null when nothing is stored.
 */
interface StopGigCache {

    fun getAccessKeys(): HashMap<Int, ArrayList<AccessKey?>?>?

    fun saveAccessKeys(accessKeys: HashMap<Int, ArrayList<AccessKey?>?>?)
}
