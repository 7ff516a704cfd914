package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao

/**
 * The core database's DAO of event links (`CoreDatabase`); no caller reads through it yet, so it declares
 * no query.
 */
@Dao
internal abstract class EventLinkDao
