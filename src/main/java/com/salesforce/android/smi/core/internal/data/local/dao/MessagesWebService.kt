package com.salesforce.android.smi.core.internal.data.local.dao

/**
 * The supertype that the entry DAO (`ConversationEntryDao`) names; it declares nothing the DAO
 * or its callers use.
 */
internal interface MessagesWebService
