/*
 * Implements the Room database CoreDatabase by answering the hooks the framework calls on it: the
 * invalidation tracker, the open delegate, the automatic migration list, and the type-converter
 * and migration-spec requirements. It also hands out one DAO object for each group of tables.
 * Every DAO sits in a Kotlin lazy holder whose wrapper is built with this database instance the
 * first time its accessor reads it; later calls return that same object. The tracker links each
 * table, and three views, to change notifications, so a query over a view is told to refresh when
 * any table beneath it is written. The only state the class keeps is these lazy holders, and none
 * of them is read while the object is being constructed.
 */
package com.salesforce.android.smi.database.room

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import unnamed.CoreDao
import unnamed.CoreDatabaseAutoMigration
import unnamed.CoreDatabaseOpenDelegate
import unnamed.OpenDelegate
import unnamed.SelfHostedDatabaseAttachmentDao
import unnamed.SelfHostedDatabaseCancelActionDao
import unnamed.SelfHostedDatabaseCarouselDao
import unnamed.SelfHostedDatabaseChoiceListCrossRefDao
import unnamed.SelfHostedDatabaseChoiceListValueDao
import unnamed.SelfHostedDatabaseCitationDao
import unnamed.SelfHostedDatabaseCitedDetailsDao
import unnamed.SelfHostedDatabaseCitedInlineMetadataDao
import unnamed.SelfHostedDatabaseCitedReferenceDao
import unnamed.SelfHostedDatabaseConversationDao
import unnamed.SelfHostedDatabaseConversationEntryDao
import unnamed.SelfHostedDatabaseConversationParticipantCrossRefDao
import unnamed.SelfHostedDatabaseConversationUpdateOperationDao
import unnamed.SelfHostedDatabaseConversationUpdatedDao
import unnamed.SelfHostedDatabaseDatePickerInputDao
import unnamed.SelfHostedDatabaseDeploymentDao
import unnamed.SelfHostedDatabaseEntriesDao
import unnamed.SelfHostedDatabaseErrorDetailDao
import unnamed.SelfHostedDatabaseErrorMessageDao
import unnamed.SelfHostedDatabaseExperienceTypeChoicesDao
import unnamed.SelfHostedDatabaseExperienceTypeDao
import unnamed.SelfHostedDatabaseExperienceTypeResponseDao
import unnamed.SelfHostedDatabaseFormErrorDao
import unnamed.SelfHostedDatabaseFormInputsDao
import unnamed.SelfHostedDatabaseFormOptionItemCrossRefDao
import unnamed.SelfHostedDatabaseFormOptionItemSelectionCrossRefDao
import unnamed.SelfHostedDatabaseFormResponseDao
import unnamed.SelfHostedDatabaseInputValueDao
import unnamed.SelfHostedDatabaseItemWithInteractionsCrossRefDao
import unnamed.SelfHostedDatabaseItemWithInteractionsDao
import unnamed.SelfHostedDatabaseMessageDao
import unnamed.SelfHostedDatabaseNotificationTokenDao
import unnamed.SelfHostedDatabaseOptionItemCrossRefDao
import unnamed.SelfHostedDatabaseOptionItemDao
import unnamed.SelfHostedDatabaseParticipantDao
import unnamed.SelfHostedDatabaseParticipantMenuDao
import unnamed.SelfHostedDatabasePreChatFieldDao
import unnamed.SelfHostedDatabaseRecordResultDao
import unnamed.SelfHostedDatabaseRichLinkDao
import unnamed.SelfHostedDatabaseRoutingResultDao
import unnamed.SelfHostedDatabaseRoutingWorkResultDao
import unnamed.SelfHostedDatabaseSelectInputDao
import unnamed.SelfHostedDatabaseSessionStatusChangedDao
import unnamed.SelfHostedDatabaseSingleInputSectionDao
import unnamed.SelfHostedDatabaseStreamingTokenDao
import unnamed.SelfHostedDatabaseTextInputDao
import unnamed.SelfHostedDatabaseUnknownEntryDao
import unnamed.SelfHostedDatabaseUnreadConversationEntryDao
import unnamed.SelfHostedDatabaseUnreadUpdatedConversationEntryDao
import unnamed.SelfHostedDatabaseWebViewDao

/**
 * Subclasses CoreDatabase and overrides its abstract members. Every field below is a lazy holder,
 * so constructing this class builds no DAO wrapper; each wrapper comes into being only when its
 * accessor is first called.
 */
@Suppress("ktlint")
class CoreDatabase_Impl : CoreDatabase() {
    /**
     * Lazy's default mode is synchronized, so if two threads make the first coreDao() call at the
     * same moment, they still share one CoreDaoWrapper, and every later call returns that
     * instance.
     */
    private val _coreDao = lazy {
        CoreDaoWrapper(this@CoreDatabase_Impl)
    }

    /**
     * The same pattern holds for every holder below. The wrapper receives this database object,
     * and it is constructed only when deploymentDao() reads value, never while this class is
     * initialised.
     */
    private val _deploymentDao = lazy {
        SelfHostedDatabaseDeploymentDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _participantDao = lazy {
        SelfHostedDatabaseParticipantDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _conversationDao = lazy {
        SelfHostedDatabaseConversationDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _notificationTokenDao = lazy {
        SelfHostedDatabaseNotificationTokenDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _messageDao = lazy {
        SelfHostedDatabaseMessageDaoWrapper(this@CoreDatabase_Impl)
    }

    /**
     * Kotlin runs property initialisers and the init block below in the order they are declared.
     * Each initialiser only creates a Lazy and does not run its lambda, so reordering these fields
     * changes nothing visible.
     */
    private val _conversationEntryDao = lazy {
        SelfHostedDatabaseConversationEntryDaoWrapper(this@CoreDatabase_Impl)
    }

    init {
        // This DAO has no accessor; its lazy holder is still created.
        lazy {
            SelfHostedDatabaseEntriesDaoWrapper(this@CoreDatabase_Impl)
        }
    }

    private val _unreadConversationEntryDao = lazy {
        SelfHostedDatabaseUnreadConversationEntryDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _sessionStatusChangedDao = lazy {
        SelfHostedDatabaseSessionStatusChangedDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _optionItemDao = lazy {
        SelfHostedDatabaseOptionItemDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _attachmentDao = lazy {
        SelfHostedDatabaseAttachmentDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _richLinkDao = lazy {
        SelfHostedDatabaseRichLinkDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _webViewDao = lazy {
        SelfHostedDatabaseWebViewDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _preChatFieldDao = lazy {
        SelfHostedDatabasePreChatFieldDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _choiceListValueDao = lazy {
        SelfHostedDatabaseChoiceListValueDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _unknownEntryDao = lazy {
        SelfHostedDatabaseUnknownEntryDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _formResponseDao = lazy {
        SelfHostedDatabaseFormResponseDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _formErrorDao = lazy {
        SelfHostedDatabaseFormErrorDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _inputValueDao = lazy {
        SelfHostedDatabaseInputValueDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _itemWithInteractionsDao = lazy {
        SelfHostedDatabaseItemWithInteractionsDaoWrapper(this@CoreDatabase_Impl)
    }

    /**
     * Like the others, this holder has exactly one accessor, streamingTokenDao(), that reads it. A
     * holder that no accessor reads never builds its wrapper.
     */
    private val _streamingTokenDao = lazy {
        SelfHostedDatabaseStreamingTokenDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _citationDao = lazy {
        SelfHostedDatabaseCitationDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _citedReferenceDao = lazy {
        SelfHostedDatabaseCitedReferenceDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _errorMessageDao = lazy {
        SelfHostedDatabaseErrorMessageDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _errorDetailDao = lazy {
        SelfHostedDatabaseErrorDetailDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _carouselDao = lazy {
        SelfHostedDatabaseCarouselDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _cancelActionDao = lazy {
        SelfHostedDatabaseCancelActionDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _conversationUpdatedDao = lazy {
        SelfHostedDatabaseConversationUpdatedDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _unreadUpdatedConversationEntryDao = lazy {
        SelfHostedDatabaseUnreadUpdatedConversationEntryDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _participantMenuDao = lazy {
        SelfHostedDatabaseParticipantMenuDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _routingResultDao = lazy {
        SelfHostedDatabaseRoutingResultDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _routingWorkResultDao = lazy {
        SelfHostedDatabaseRoutingWorkResultDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _experienceTypeDao = lazy {
        SelfHostedDatabaseExperienceTypeDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _experienceTypeChoicesDao = lazy {
        SelfHostedDatabaseExperienceTypeChoicesDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _experienceTypeResponseDao = lazy {
        SelfHostedDatabaseExperienceTypeResponseDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _formInputsDao = lazy {
        SelfHostedDatabaseFormInputsDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _singleInputSectionDao = lazy {
        SelfHostedDatabaseSingleInputSectionDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _selectInputDao = lazy {
        SelfHostedDatabaseSelectInputDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _datePickerInputDao = lazy {
        SelfHostedDatabaseDatePickerInputDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _textInputDao = lazy {
        SelfHostedDatabaseTextInputDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _recordResultDao = lazy {
        SelfHostedDatabaseRecordResultDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _citedDetailsDao = lazy {
        SelfHostedDatabaseCitedDetailsDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _citedInlineMetadataDao = lazy {
        SelfHostedDatabaseCitedInlineMetadataDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _conversationUpdateOperationDao = lazy {
        SelfHostedDatabaseConversationUpdateOperationDaoWrapper(this@CoreDatabase_Impl)
    }

    /**
     * The cross-reference holders follow the same lazy pattern as the entity holders above; only
     * the wrapper class and the accessor that reads them differ.
     */
    private val _conversationParticipantCrossRefDao = lazy {
        SelfHostedDatabaseConversationParticipantCrossRefDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _optionItemCrossRefDao = lazy {
        SelfHostedDatabaseOptionItemCrossRefDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _choiceListCrossRefDao = lazy {
        SelfHostedDatabaseChoiceListCrossRefDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _formOptionItemCrossRefDao = lazy {
        SelfHostedDatabaseFormOptionItemCrossRefDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _formOptionItemSelectionCrossRefDao = lazy {
        SelfHostedDatabaseFormOptionItemSelectionCrossRefDaoWrapper(this@CoreDatabase_Impl)
    }

    private val _itemWithInteractionsCrossRefDao = lazy {
        SelfHostedDatabaseItemWithInteractionsCrossRefDaoWrapper(this@CoreDatabase_Impl)
    }

    /**
     * Builds the object Room uses to tell observers which tables changed. Every table or view name
     * that a DAO query reads must be covered here, either directly or through a view, or observers
     * of that query will not refresh.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // This map is left empty, so no tracked table is reported under another table's name; each
        // name passed below stands only for itself.
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        // Maps a view name, written in lower case, to the set of tables the view reads. When any
        // table in a set is written, observers of that view are notified too.
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        val activeParticipantTables: MutableSet<String> = mutableSetOf()
        // For example, inserting a row into DatabaseEntries invalidates databaseactiveparticipant.
        // A write that touches only DatabaseParticipant does not, because that table is not in
        // this set.
        activeParticipantTables.add("DatabaseEntriesParticipantCrossRef")
        activeParticipantTables.add("DatabaseEntries")
        activeParticipantTables.add("DatabaseConversationEntry")
        viewTables.put("databaseactiveparticipant", activeParticipantTables)
        val choicesResponseTables: MutableSet<String> = mutableSetOf()
        // A write to DatabaseMessage therefore marks both DatabaseMessage itself and
        // databasechoicesresponse as changed, so a query over the view reruns after a message is
        // saved.
        choicesResponseTables.add("DatabaseOptionItemCrossRef")
        choicesResponseTables.add("DatabaseConversationEntry")
        choicesResponseTables.add("DatabaseMessage")
        viewTables.put("databasechoicesresponse", choicesResponseTables)
        val unreadEntriesTables: MutableSet<String> = mutableSetOf()
        // This view depends on four tables, including DatabaseConversation. An update to a
        // conversation row alone is enough to refresh queries over unread entries.
        unreadEntriesTables.add("DatabaseConversationEntry")
        unreadEntriesTables.add("DatabaseConversationEntryParticipantCrossRef")
        unreadEntriesTables.add("DatabaseParticipant")
        unreadEntriesTables.add("DatabaseConversation")
        viewTables.put("databaseunreadmessageconversationentries", unreadEntriesTables)
        // The trailing arguments are every table the tracker watches. Each table named in the
        // three view sets above also appears in this list. A table added to the schema must be
        // added here, or writes to it will not reach observers.
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "DatabaseDeployment", "DatabaseParticipant",
            "DatabaseParticipantMenu", "DatabaseConversation", "DatabaseConversationParticipantCrossRef",
            "DatabaseConversationEntryParticipantCrossRef", "DatabaseEntriesParticipantCrossRef",
            "DatabaseNotificationToken", "DatabaseConversationEntry", "DatabaseMessage", "DatabaseEntries",
            "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseSessionStatusChanged",
            "DatabaseOptionItem", "DatabaseOptionItemCrossRef", "DatabaseAttachment", "DatabaseRichLink",
            "DatabaseWebView", "DatabasePreChatField", "DatabaseChoiceListValue", "DatabaseChoiceListCrossRef",
            "DatabaseExperienceType", "DatabaseExperienceTypeChoices", "DatabaseExperienceTypeResponse",
            "DatabaseUnknownEntry", "DatabaseFormInputs", "DatabaseSingleInputSection", "DatabaseSelectInput",
            "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseFormOptionItemCrossRef",
            "DatabaseFormOptionItemSelectionCrossRef", "DatabaseFormResponse", "DatabaseFormError",
            "DatabaseRecordResult", "DatabaseInputValue", "DatabaseCarousel", "DatabaseItemWithInteractions",
            "DatabaseItemWithInteractionsCrossRef", "DatabaseStreamingToken", "DatabaseCitation",
            "DatabaseCitedReference", "DatabaseCitedDetails", "DatabaseCitedInlineMetadata", "DatabaseErrorMessage",
            "DatabaseErrorDetail", "DatabaseCancelAction", "DatabaseConversationUpdated",
            "DatabaseConversationUpdateOperation"
        )
    }

    /**
     * Each call returns a new CoreDatabaseOpenDelegate that holds this database instance. The
     * delegate does the work of opening the database; this method only wires the two together.
     */
    public override fun createOpenDelegate(): OpenDelegate = CoreDatabaseOpenDelegate(this)

    /**
     * Returns the automatic migrations available to this database. It builds a new list on every
     * call and adds no spec-dependent migration, which matches the empty spec set returned further
     * down.
     */
    public override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        // The list is filled in the order the entries are added here, and it is returned in that
        // same order.
        val autoMigrations: MutableList<Migration> = mutableListOf()
        // Each migration object takes its integer arguments directly from these calls. This method
        // passes the numbers through and does not interpret them; their meaning lies in
        // CoreDatabaseAutoMigration.
        autoMigrations.add(CoreDatabaseAutoMigration(1, 2, 8))
        autoMigrations.add(CoreDatabaseAutoMigration(3, 4, 11))
        autoMigrations.add(CoreDatabaseAutoMigration(4, 5, 12))
        autoMigrations.add(CoreDatabaseAutoMigration(5, 6, 13))
        // Two entries are built from a single argument while the rest take three, so
        // CoreDatabaseAutoMigration accepts both constructor forms.
        autoMigrations.add(CoreDatabaseAutoMigration(14))
        autoMigrations.add(CoreDatabaseAutoMigration(8, 9, 15))
        autoMigrations.add(CoreDatabaseAutoMigration(9, 10, 16))
        autoMigrations.add(CoreDatabaseAutoMigration(10, 11, 0))
        autoMigrations.add(CoreDatabaseAutoMigration(1))
        autoMigrations.add(CoreDatabaseAutoMigration(14, 15, 2))
        autoMigrations.add(CoreDatabaseAutoMigration(15, 16, 3))
        autoMigrations.add(CoreDatabaseAutoMigration(16, 17, 4))
        autoMigrations.add(CoreDatabaseAutoMigration(17, 18, 5))
        autoMigrations.add(CoreDatabaseAutoMigration(18, 19, 6))
        autoMigrations.add(CoreDatabaseAutoMigration(19, 20, 7))
        autoMigrations.add(CoreDatabaseAutoMigration(20, 21, 9))
        autoMigrations.add(CoreDatabaseAutoMigration(21, 22, 10))
        return autoMigrations
    }

    /**
     * Tells Room which type converters each DAO needs to be supplied. Every DAO interface listed
     * here needs none, so no converter has to be registered on the builder for any of them.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConverters: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // A single empty immutable list is shared as the value for every key. A DAO that later
        // needs a converter would need its own list instead of this shared one.
        val none = emptyList<KClass<*>>()
        // The keys are the DAO interfaces, not their wrapper classes. A new DAO should be added to
        // this map under its interface, just as the existing ones are.
        typeConverters.put(CoreDao::class, none)
        typeConverters.put(SelfHostedDatabaseDeploymentDao::class, none)
        typeConverters.put(SelfHostedDatabaseParticipantDao::class, none)
        typeConverters.put(SelfHostedDatabaseConversationDao::class, none)
        typeConverters.put(SelfHostedDatabaseNotificationTokenDao::class, none)
        typeConverters.put(SelfHostedDatabaseMessageDao::class, none)
        typeConverters.put(SelfHostedDatabaseConversationEntryDao::class, none)
        typeConverters.put(SelfHostedDatabaseEntriesDao::class, none)
        typeConverters.put(SelfHostedDatabaseUnreadConversationEntryDao::class, none)
        typeConverters.put(SelfHostedDatabaseSessionStatusChangedDao::class, none)
        typeConverters.put(SelfHostedDatabaseOptionItemDao::class, none)
        typeConverters.put(SelfHostedDatabaseAttachmentDao::class, none)
        typeConverters.put(SelfHostedDatabaseRichLinkDao::class, none)
        typeConverters.put(SelfHostedDatabaseWebViewDao::class, none)
        typeConverters.put(SelfHostedDatabasePreChatFieldDao::class, none)
        typeConverters.put(SelfHostedDatabaseChoiceListValueDao::class, none)
        typeConverters.put(SelfHostedDatabaseUnknownEntryDao::class, none)
        typeConverters.put(SelfHostedDatabaseFormResponseDao::class, none)
        typeConverters.put(SelfHostedDatabaseFormErrorDao::class, none)
        typeConverters.put(SelfHostedDatabaseInputValueDao::class, none)
        typeConverters.put(SelfHostedDatabaseItemWithInteractionsDao::class, none)
        typeConverters.put(SelfHostedDatabaseStreamingTokenDao::class, none)
        typeConverters.put(SelfHostedDatabaseCitationDao::class, none)
        typeConverters.put(SelfHostedDatabaseCitedReferenceDao::class, none)
        typeConverters.put(SelfHostedDatabaseErrorMessageDao::class, none)
        typeConverters.put(SelfHostedDatabaseErrorDetailDao::class, none)
        typeConverters.put(SelfHostedDatabaseCarouselDao::class, none)
        typeConverters.put(SelfHostedDatabaseCancelActionDao::class, none)
        typeConverters.put(SelfHostedDatabaseConversationUpdatedDao::class, none)
        typeConverters.put(SelfHostedDatabaseUnreadUpdatedConversationEntryDao::class, none)
        typeConverters.put(SelfHostedDatabaseParticipantMenuDao::class, none)
        typeConverters.put(SelfHostedDatabaseRoutingResultDao::class, none)
        typeConverters.put(SelfHostedDatabaseRoutingWorkResultDao::class, none)
        typeConverters.put(SelfHostedDatabaseExperienceTypeDao::class, none)
        typeConverters.put(SelfHostedDatabaseExperienceTypeChoicesDao::class, none)
        typeConverters.put(SelfHostedDatabaseExperienceTypeResponseDao::class, none)
        typeConverters.put(SelfHostedDatabaseFormInputsDao::class, none)
        typeConverters.put(SelfHostedDatabaseSingleInputSectionDao::class, none)
        typeConverters.put(SelfHostedDatabaseSelectInputDao::class, none)
        typeConverters.put(SelfHostedDatabaseDatePickerInputDao::class, none)
        typeConverters.put(SelfHostedDatabaseTextInputDao::class, none)
        typeConverters.put(SelfHostedDatabaseRecordResultDao::class, none)
        typeConverters.put(SelfHostedDatabaseCitedDetailsDao::class, none)
        typeConverters.put(SelfHostedDatabaseCitedInlineMetadataDao::class, none)
        typeConverters.put(SelfHostedDatabaseConversationUpdateOperationDao::class, none)
        typeConverters.put(SelfHostedDatabaseConversationParticipantCrossRefDao::class, none)
        typeConverters.put(SelfHostedDatabaseOptionItemCrossRefDao::class, none)
        typeConverters.put(SelfHostedDatabaseChoiceListCrossRefDao::class, none)
        typeConverters.put(SelfHostedDatabaseFormOptionItemCrossRefDao::class, none)
        typeConverters.put(SelfHostedDatabaseFormOptionItemSelectionCrossRefDao::class, none)
        typeConverters.put(SelfHostedDatabaseItemWithInteractionsCrossRefDao::class, none)
        // The map is returned with one entry for each DAO interface put above, and every value is
        // the same empty list.
        return typeConverters
    }

    /**
     * No AutoMigrationSpec class is required, so the builder does not have to supply any spec
     * instance for the migrations listed above.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf()

    /**
     * Reading value builds the wrapper on the first call and returns the cached one afterwards.
     * The cast throws ClassCastException if the wrapper does not implement CoreDao, so each
     * wrapper must implement the interface its accessor returns.
     */
    public override fun coreDao(): CoreDao = _coreDao.value as CoreDao

    /**
     * Every accessor from here on pairs one method with one holder of the same stem, for example
     * deploymentDao() with _deploymentDao. Because the value is cast, pairing a method with the
     * wrong holder would still compile but would fail when it is called.
     */
    public override fun deploymentDao(): SelfHostedDatabaseDeploymentDao =
            _deploymentDao.value as SelfHostedDatabaseDeploymentDao

    public override fun participantDao(): SelfHostedDatabaseParticipantDao =
            _participantDao.value as SelfHostedDatabaseParticipantDao

    public override fun conversationDao(): SelfHostedDatabaseConversationDao =
            _conversationDao.value as SelfHostedDatabaseConversationDao

    public override fun notificationTokenDao(): SelfHostedDatabaseNotificationTokenDao =
            _notificationTokenDao.value as SelfHostedDatabaseNotificationTokenDao

    public override fun messageDao(): SelfHostedDatabaseMessageDao =
            _messageDao.value as SelfHostedDatabaseMessageDao

    public override fun conversationEntryDao(): SelfHostedDatabaseConversationEntryDao =
            _conversationEntryDao.value as SelfHostedDatabaseConversationEntryDao

    public override fun unreadConversationEntryDao(): SelfHostedDatabaseUnreadConversationEntryDao =
            _unreadConversationEntryDao.value as SelfHostedDatabaseUnreadConversationEntryDao

    public override fun sessionStatusChangedDao(): SelfHostedDatabaseSessionStatusChangedDao =
            _sessionStatusChangedDao.value as SelfHostedDatabaseSessionStatusChangedDao

    public override fun optionItemDao(): SelfHostedDatabaseOptionItemDao =
            _optionItemDao.value as SelfHostedDatabaseOptionItemDao

    public override fun attachmentDao(): SelfHostedDatabaseAttachmentDao =
            _attachmentDao.value as SelfHostedDatabaseAttachmentDao

    public override fun richLinkDao(): SelfHostedDatabaseRichLinkDao =
            _richLinkDao.value as SelfHostedDatabaseRichLinkDao

    /**
     * This accessor works like the rest; it only fits on one line. It returns the same
     * SelfHostedDatabaseWebViewDaoWrapper instance on every call after the first.
     */
    public override fun webViewDao(): SelfHostedDatabaseWebViewDao = _webViewDao.value as SelfHostedDatabaseWebViewDao

    public override fun preChatFieldDao(): SelfHostedDatabasePreChatFieldDao =
            _preChatFieldDao.value as SelfHostedDatabasePreChatFieldDao

    public override fun choiceListValueDao(): SelfHostedDatabaseChoiceListValueDao =
            _choiceListValueDao.value as SelfHostedDatabaseChoiceListValueDao

    public override fun unknownEntryDao(): SelfHostedDatabaseUnknownEntryDao =
            _unknownEntryDao.value as SelfHostedDatabaseUnknownEntryDao

    public override fun formResponseDao(): SelfHostedDatabaseFormResponseDao =
            _formResponseDao.value as SelfHostedDatabaseFormResponseDao

    public override fun formErrorDao(): SelfHostedDatabaseFormErrorDao =
            _formErrorDao.value as SelfHostedDatabaseFormErrorDao

    public override fun inputValueDao(): SelfHostedDatabaseInputValueDao =
            _inputValueDao.value as SelfHostedDatabaseInputValueDao

    public override fun itemWithInteractionsDao(): SelfHostedDatabaseItemWithInteractionsDao =
            _itemWithInteractionsDao.value as SelfHostedDatabaseItemWithInteractionsDao

    /**
     * The streaming-token DAO is built on first use like the others. Calling this often costs only
     * the lazy lookup and the cast.
     */
    public override fun streamingTokenDao(): SelfHostedDatabaseStreamingTokenDao =
            _streamingTokenDao.value as SelfHostedDatabaseStreamingTokenDao

    public override fun citationDao(): SelfHostedDatabaseCitationDao =
            _citationDao.value as SelfHostedDatabaseCitationDao

    public override fun citedReferenceDao(): SelfHostedDatabaseCitedReferenceDao =
            _citedReferenceDao.value as SelfHostedDatabaseCitedReferenceDao

    public override fun errorMessageDao(): SelfHostedDatabaseErrorMessageDao =
            _errorMessageDao.value as SelfHostedDatabaseErrorMessageDao

    public override fun errorDetailDao(): SelfHostedDatabaseErrorDetailDao =
            _errorDetailDao.value as SelfHostedDatabaseErrorDetailDao

    public override fun carouselDao(): SelfHostedDatabaseCarouselDao =
            _carouselDao.value as SelfHostedDatabaseCarouselDao

    public override fun cancelActionDao(): SelfHostedDatabaseCancelActionDao =
            _cancelActionDao.value as SelfHostedDatabaseCancelActionDao

    public override fun conversationUpdatedDao(): SelfHostedDatabaseConversationUpdatedDao =
            _conversationUpdatedDao.value as SelfHostedDatabaseConversationUpdatedDao

    /**
     * This accessor and conversationUpdatedDao() read separate holders, so each returns its own
     * wrapper object even though their names overlap.
     */
    public override fun unreadUpdatedConversationEntryDao(): SelfHostedDatabaseUnreadUpdatedConversationEntryDao =
            _unreadUpdatedConversationEntryDao.value as SelfHostedDatabaseUnreadUpdatedConversationEntryDao

    public override fun participantMenuDao(): SelfHostedDatabaseParticipantMenuDao =
            _participantMenuDao.value as SelfHostedDatabaseParticipantMenuDao

    public override fun routingResultDao(): SelfHostedDatabaseRoutingResultDao =
            _routingResultDao.value as SelfHostedDatabaseRoutingResultDao

    public override fun routingWorkResultDao(): SelfHostedDatabaseRoutingWorkResultDao =
            _routingWorkResultDao.value as SelfHostedDatabaseRoutingWorkResultDao

    public override fun experienceTypeDao(): SelfHostedDatabaseExperienceTypeDao =
            _experienceTypeDao.value as SelfHostedDatabaseExperienceTypeDao

    public override fun experienceTypeChoicesDao(): SelfHostedDatabaseExperienceTypeChoicesDao =
            _experienceTypeChoicesDao.value as SelfHostedDatabaseExperienceTypeChoicesDao

    public override fun experienceTypeResponseDao(): SelfHostedDatabaseExperienceTypeResponseDao =
            _experienceTypeResponseDao.value as SelfHostedDatabaseExperienceTypeResponseDao

    public override fun formInputsDao(): SelfHostedDatabaseFormInputsDao =
            _formInputsDao.value as SelfHostedDatabaseFormInputsDao

    public override fun singleInputSectionDao(): SelfHostedDatabaseSingleInputSectionDao =
            _singleInputSectionDao.value as SelfHostedDatabaseSingleInputSectionDao

    public override fun selectInputDao(): SelfHostedDatabaseSelectInputDao =
            _selectInputDao.value as SelfHostedDatabaseSelectInputDao

    public override fun datePickerInputDao(): SelfHostedDatabaseDatePickerInputDao =
            _datePickerInputDao.value as SelfHostedDatabaseDatePickerInputDao

    public override fun textInputDao(): SelfHostedDatabaseTextInputDao =
            _textInputDao.value as SelfHostedDatabaseTextInputDao

    public override fun recordResultDao(): SelfHostedDatabaseRecordResultDao =
            _recordResultDao.value as SelfHostedDatabaseRecordResultDao

    public override fun citedDetailsDao(): SelfHostedDatabaseCitedDetailsDao =
            _citedDetailsDao.value as SelfHostedDatabaseCitedDetailsDao

    public override fun citedInlineMetadataDao(): SelfHostedDatabaseCitedInlineMetadataDao =
            _citedInlineMetadataDao.value as SelfHostedDatabaseCitedInlineMetadataDao

    public override fun conversationUpdateOperationDao(): SelfHostedDatabaseConversationUpdateOperationDao =
            _conversationUpdateOperationDao.value as SelfHostedDatabaseConversationUpdateOperationDao

    /**
     * The cross-reference accessors start here. Each one casts its wrapper to the matching
     * cross-reference DAO interface in the same way the entity accessors do.
     */
    public override fun conversationParticipantCrossRefDao(): SelfHostedDatabaseConversationParticipantCrossRefDao =
            _conversationParticipantCrossRefDao.value as SelfHostedDatabaseConversationParticipantCrossRefDao

    public override fun optionItemCrossRefDao(): SelfHostedDatabaseOptionItemCrossRefDao =
            _optionItemCrossRefDao.value as SelfHostedDatabaseOptionItemCrossRefDao

    public override fun choiceListCrossRefDao(): SelfHostedDatabaseChoiceListCrossRefDao =
            _choiceListCrossRefDao.value as SelfHostedDatabaseChoiceListCrossRefDao

    public override fun formOptionItemCrossRefDao(): SelfHostedDatabaseFormOptionItemCrossRefDao =
            _formOptionItemCrossRefDao.value as SelfHostedDatabaseFormOptionItemCrossRefDao

    public override fun formOptionItemSelectionCrossRefDao(): SelfHostedDatabaseFormOptionItemSelectionCrossRefDao =
            _formOptionItemSelectionCrossRefDao.value as SelfHostedDatabaseFormOptionItemSelectionCrossRefDao

    /**
     * This is the last accessor. Its interface is also the last key in the converter map, and its
     * holder is the last lazy field declared.
     */
    public override fun itemWithInteractionsCrossRefDao(): SelfHostedDatabaseItemWithInteractionsCrossRefDao =
            _itemWithInteractionsCrossRefDao.value as SelfHostedDatabaseItemWithInteractionsCrossRefDao
}
