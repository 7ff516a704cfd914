/*
 * Exposes EncryptionHelper through SingletonHolder, which is given the EncryptionHelper
 * constructor that takes a Context.
 */
package com.salesforce.android.smi.core.internal.data.local

import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import encryption.EncryptionHelper

internal object EncryptionProvider : SingletonHolder<EncryptionHelper, Context>(::EncryptionHelper)
