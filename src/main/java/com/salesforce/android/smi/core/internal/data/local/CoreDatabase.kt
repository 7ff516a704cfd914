/*
 * Declares the main Room database and the DAO accessor for each stored entity, covering sessions,
 * conversations, messages, participants, sync state, threads and their cross-reference tables. Its
 * companion creates it through DatabaseSingleton with no name prefix, so it takes the device's
 * database name unchanged and its logs are tagged Core. Creation goes through the SQLCipher helper
 * factory, registers every migration from Migrations, and drops and rebuilds the schema only on a
 * downgrade. If creation or the first writable open fails, DatabaseSingleton deletes the file and
 * rethrows. Callers reach tables only through the DAOs returned by the instance that getOrCreate
 * hands back.
 */
package com.salesforce.android.smi.core.internal.data.local

import androidx.room.Room
import androidx.room.RoomDatabase
import com.salesforce.android.smi.core.internal.data.local.dao.AccountDao
import com.salesforce.android.smi.core.internal.data.local.dao.CacheDao
import com.salesforce.android.smi.core.internal.data.local.dao.ContactDao
import com.salesforce.android.smi.core.internal.data.local.dao.ConversationDao
import com.salesforce.android.smi.core.internal.data.local.dao.EntriesDao
import com.salesforce.android.smi.core.internal.data.local.dao.EventLinkDao
import app.crossref.FormOptionItemDao
import com.salesforce.android.smi.core.internal.data.local.dao.LinkDao
import com.salesforce.android.smi.core.internal.data.local.dao.MediaDao
import com.salesforce.android.smi.core.internal.data.local.dao.MessageDao
import com.salesforce.android.smi.core.internal.data.local.dao.ParticipantBaseDao
import com.salesforce.android.smi.core.internal.data.local.dao.ReceiptDao
import com.salesforce.android.smi.core.internal.data.local.dao.TagDao
import com.salesforce.android.smi.core.internal.data.local.dao.TokenDao
import com.salesforce.android.smi.core.internal.data.local.migration.Migrations
import eventdata.EventDao
import app.crossref.EntriesParticipantDao
import app.crossref.EntryParticipantDao
import com.salesforce.android.smi.core.internal.data.local.dao.MessageDaoBase as MessageBaseDao
import sessiondata.MetaDao
import com.salesforce.android.smi.core.internal.data.local.dao.RegistrationStatusDaoBase as RegistrationStatusDao
import sessiondata.SessionDao
import com.salesforce.android.smi.core.internal.data.local.dao.AttachmentDao
import com.salesforce.android.smi.core.internal.data.local.dao.ChannelDao
import com.salesforce.android.smi.core.internal.data.local.dao.ConversationEntryDao
import com.salesforce.android.smi.core.internal.data.local.dao.DeploymentDao
import syncdata.PendingDao
import syncdata.SyncDao
import syncdata.TypingDao
import threaddata.BlockDao
import app.crossref.CrossRefDaoBase as CrossRefDao
import threaddata.DraftDao
import app.crossref.FormOptionItemSelectionDao
import app.crossref.ParticipantDao
import com.salesforce.android.smi.core.internal.data.local.dao.ReadListDao
import threaddata.RecordDao
import threaddata.SettingDao
import threaddata.ThreadDao

internal abstract class CoreDatabase : RoomDatabase() {
    /**
     * The return type is the import alias RegistrationStatusDao, which is
     * RegistrationStatusDaoBase from the dao package, not a separate class.
     */
    abstract fun deviceDao(): RegistrationStatusDao
    abstract fun sessionDao(): SessionDao
    abstract fun eventDao(): EventDao
    abstract fun accountDao(): AccountDao
    abstract fun contactDao(): ContactDao
    /**
     * MessageDao is a separate type from the MessageBaseDao returned by messageBaseDao further
     * down.
     */
    abstract fun messageDao(): MessageDao
    abstract fun conversationDao(): ConversationDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun channelDao(): ChannelDao
    abstract fun participantDao(): ParticipantDao
    abstract fun receiptDao(): ReceiptDao
    abstract fun typingDao(): TypingDao
    abstract fun tokenDao(): TokenDao
    abstract fun settingDao(): SettingDao
    abstract fun threadDao(): ThreadDao
    abstract fun recordDao(): RecordDao
    abstract fun syncDao(): SyncDao
    abstract fun pendingDao(): PendingDao
    abstract fun draftDao(): DraftDao
    abstract fun readListDao(): ReadListDao
    abstract fun conversationEntryDao(): ConversationEntryDao
    abstract fun entryParticipantDao(): EntryParticipantDao
    abstract fun participantBaseDao(): ParticipantBaseDao
    abstract fun tagDao(): TagDao
    abstract fun deploymentDao(): DeploymentDao
    abstract fun entriesParticipantDao(): EntriesParticipantDao
    abstract fun entriesDao(): EntriesDao
    abstract fun linkDao(): LinkDao
    abstract fun metaDao(): MetaDao
    abstract fun cacheDao(): CacheDao
    abstract fun formOptionItemDao(): FormOptionItemDao
    abstract fun formOptionItemSelectionDao(): FormOptionItemSelectionDao
    abstract fun blockDao(): BlockDao
    abstract fun mediaDao(): MediaDao
    /**
     * CrossRefDao is an import alias for CrossRefDaoBase in app.crossref.
     */
    abstract fun crossRefDao(): CrossRefDao
    abstract fun eventLinkDao(): EventLinkDao

    /**
     * MessageBaseDao is an import alias for MessageDaoBase in the dao package, so this accessor
     * and messageDao return different DAO types.
     */
    abstract fun messageBaseDao(): MessageBaseDao
    /**
     * Passing null as namePrefix is what keeps the file name free of a prefix. Migrations are
     * fetched inside the creator, so Migrations.getOrCreate runs with the context each time
     * DatabaseSingleton invokes creation. The spread operator passes the array to addMigrations as
     * varargs. minDestructiveVersion 14 is handed to the open helper factory, unlike 1 for the
     * authorization database.
     */
    companion object : DatabaseSingleton(
        namePrefix = null,
        creator = { context, databaseName, factory ->
            val migrations = Migrations.getOrCreate(context).migrations
            Room.databaseBuilder(
                context.applicationContext,
                CoreDatabase::class.java,
                databaseName,
            )
                .openHelperFactory(factory)
                .fallbackToDestructiveMigrationOnDowngrade()
                .addMigrations(*migrations)
                .build()
        },
        minDestructiveVersion = 14,
    )
}
