/*
 * A function object that builds a new EncryptionHelper from the given Context on each call.
 */
package com.salesforce.android.smi.database.room

import android.content.Context
import encryption.EncryptionHelper

internal class EncryptionProvider1 : Function1<@ParameterName(name = "context") Context, EncryptionHelper> {
    public override fun invoke(context: Context): EncryptionHelper = EncryptionHelper(context)
}
