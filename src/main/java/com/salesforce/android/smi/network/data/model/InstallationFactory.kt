/*
 * Each invoke builds a fresh Installation from the Context, so callers that accept only a function
 * type can take this object in place of calling the constructor.
 */
package com.salesforce.android.smi.network.data.model

import android.content.Context

/**
 * A factory for creating an [Installation] through the one parameter invoke operator
 *
 * @see Installation
 */
internal object InstallationFactory : (Context) -> Installation {
    override fun invoke(context: Context): Installation {
        return Installation(context)
    }
}
