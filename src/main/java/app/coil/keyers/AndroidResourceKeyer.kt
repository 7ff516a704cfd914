package app.coil.keyers

import coil3.F_2
import coil3.request.m_2
import coil3.util.C_2

/** Create a cache key for `android.resource` Uris. */
class AndroidResourceKeyer : Keyer<F_2> {

    override fun key(data: F_2, options: m_2): String? {
        if (data.c() != "android.resource") return null
        // A value from the current resource configuration is appended, so the same resource gets
        // separate keys under different configurations.
        return "$data:${C_2.d(options.c().resources.configuration)}"
    }
}
