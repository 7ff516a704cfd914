package com.salesforce.android.smi.core.internal.data.local.migration;

// Migration spec without custom steps.
public final class ConversationSchemaMigration2 implements androidx.room.migration.AutoMigrationSpec {
}
