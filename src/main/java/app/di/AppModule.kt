/*
 * Builds the app's repositories and helper objects from dependencies the caller passes in. Each
 * provide method calls one constructor and returns the result without keeping it, so two calls
 * give two separate instances. The bridge, barcode, image quality and messages providers each wrap
 * the AnalyticsManager in a new PerformGigAnalytics rather than passing it on directly. A caller
 * wiring these by hand must build TalradorRoomRepository first, and ChatBotRepository and
 * SalesForceRepository before MessagesRepository, because later providers take them as arguments.
 */
package app.di

import kotlinx.serialization.json.Json
import qrcode.SecureRandomSource
import android.content.Context
import api.ImageUploadApi
import api.TalradorApi as WebService
import api.SupportChatApi
import api.SystemStatusApi
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.apollo.ApolloRouteRepository as ApolloClient
import com.talrador.drive.android.app.apollo.ApolloClientController
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorDatabase
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.repositories.ActiveRouteRepository
import com.talrador.drive.android.app.data.repositories.ActiveRouteViewRepository
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository
import com.talrador.drive.android.app.data.repositories.GigEventBridge
import com.talrador.drive.android.app.data.repositories.InstantPayRepository
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator
import com.talrador.drive.android.app.data.repositories.ProfileRepository
import com.talrador.drive.android.app.data.repositories.SystemStatusRepository
import com.talrador.drive.android.app.data.tokens.SecurityTokensRepository
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.messaging.data.ChatBotRepository
import com.talrador.drive.android.app.messaging.data.MessagesRepository
import com.talrador.drive.android.app.messaging.data.SalesForceRepository
import com.talrador.drive.android.app.photo.data.ImageQualityServiceRepository
import app.analytics.events.PerformGigAnalytics
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds no fields; all state lives in the objects its methods return.
 */
internal class AppModule {

    /**
     * Needs a TalradorRoomRepository from provideRoomRepository, so that provider must run first.
     */
    fun provideActiveRouteRepository(
        webService: WebService,
        preferenceStore: DriverPreferences,
        talradorRoomRepository: TalradorRoomRepository,
        locationStore: MapPosition,
        ioDispatcher: CoroutineDispatcher,
    ): ActiveRouteRepository {
        return ActiveRouteRepository(
            webService, preferenceStore, talradorRoomRepository, locationStore, ioDispatcher,
        )
    }

    /**
     * Returns a GigEventBridge that links the HomeView to a PerformGigAnalytics, which is made
     * fresh from the given AnalyticsManager on each call.
     */
    fun provideRoutePresenterRepository(
        presenter: HomeView,
        analyticsManager: AnalyticsManager,
    ): GigEventBridge {
        return GigEventBridge(presenter, PerformGigAnalytics(analyticsManager))
    }

    /**
     * Takes a HomeContract rather than the HomeView the bridge takes, plus the Json instance the
     * caller supplies.
     */
    fun provideActiveRouteViewRepository(
        presenter: HomeContract,
        preferenceStore: DriverPreferences,
        json: Json,
    ): ActiveRouteViewRepository {
        return ActiveRouteViewRepository(presenter, preferenceStore, json)
    }

    /**
     * Needs no arguments: each call builds a LabelSetGenerator around its own new
     * SecureRandomSource, so generators never share a random source.
     */
    fun provideDeviceRepository(): LabelSetGenerator {
        return LabelSetGenerator(SecureRandomSource())
    }

    /**
     * ApolloClient is the import alias for ApolloRouteRepository, so this returns a repository
     * built on the controller.
     */
    fun provideApolloRepository(
        apolloClientController: ApolloClientController,
        preferenceStore: DriverPreferences,
        ioDispatcher: CoroutineDispatcher,
    ): ApolloClient {
        return ApolloClient(apolloClientController, preferenceStore, ioDispatcher)
    }

    fun provideBarcodeScannerRepository(
        analyticsManager: AnalyticsManager,
        talradorRoomRepository: TalradorRoomRepository,
        preferenceStore: DriverPreferences,
        locationStore: MapPosition,
        defaultDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher,
        context: Context,
        json: Json,
    ): BarcodeScannerRepository {
        // Named arguments matter here because defaultDispatcher and ioDispatcher share a type, and
        // passing them positionally in the wrong order would still compile. Note that
        // locationStore is passed in as mapPosition.
        return BarcodeScannerRepository(
            talradorRoomRepository = talradorRoomRepository,
            preferenceStore = preferenceStore,
            mapPosition = locationStore,
            defaultDispatcher = defaultDispatcher,
            ioDispatcher = ioDispatcher,
            context = context,
            performGigEvents = PerformGigAnalytics(analyticsManager),
            json = json,
        )
    }

    /**
     * provideMessagesRepository takes this result, so this provider must run before it.
     */
    fun provideChatBotRepository(
        preferenceStore: DriverPreferences,
        analyticsManager: AnalyticsManager,
        messagesWebService: SupportChatApi,
        ioDispatcher: CoroutineDispatcher,
    ): ChatBotRepository {
        return ChatBotRepository(
            preferenceStore = preferenceStore,
            analyticsManager = analyticsManager,
            messagesWebService = messagesWebService,
            ioDispatcher = ioDispatcher,
        )
    }

    fun provideImageQualityRepository(
        imageQualityWebService: ImageUploadApi,
        talradorRoomRepository: TalradorRoomRepository,
        analyticsManager: AnalyticsManager,
    ): ImageQualityServiceRepository {
        // Unlike ChatBotRepository, this repository gets analytics only through a
        // PerformGigAnalytics wrapper and never receives the AnalyticsManager itself.
        return ImageQualityServiceRepository(
            imageQualityWebService = imageQualityWebService,
            talradorRoomRepository = talradorRoomRepository,
            performGigEvents = PerformGigAnalytics(analyticsManager),
        )
    }

    /**
     * Built from the cached driver data and a dispatcher only; it takes neither the API nor
     * preferences.
     */
    fun provideInstantPayRepository(
        profileStore: DriverDataCache,
        ioDispatcher: CoroutineDispatcher,
    ): InstantPayRepository {
        return InstantPayRepository(profileStore, ioDispatcher)
    }

    fun provideMessagesRepository(
        context: Context,
        talradorRoomRepository: TalradorRoomRepository,
        messagesWebService: SupportChatApi,
        preferenceStore: DriverPreferences,
        chatBotRepository: ChatBotRepository,
        salesForceRepository: SalesForceRepository,
        analyticsManager: AnalyticsManager,
        ioDispatcher: CoroutineDispatcher,
    ): MessagesRepository {
        // Arguments are positional apart from performGigEvents. Kotlin accepts that named argument
        // only while it stays in the same position as in the constructor, so reordering either
        // side breaks this call.
        return MessagesRepository(
            context, talradorRoomRepository, messagesWebService, preferenceStore, chatBotRepository,
            salesForceRepository, performGigEvents = PerformGigAnalytics(analyticsManager), ioDispatcher,
        )
    }

    fun provideProfileRepository(
        webService: WebService,
        preferenceStore: DriverPreferences,
        profileStore: DriverDataCache,
        ioDispatcher: CoroutineDispatcher,
    ): ProfileRepository {
        return ProfileRepository(webService, preferenceStore, profileStore, ioDispatcher)
    }

    /**
     * Several providers here take the TalradorRoomRepository, so it must be built before them.
     */
    fun provideRoomRepository(
        talradorRoomDatabase: TalradorDatabase,
        ioDispatcher: CoroutineDispatcher,
    ): TalradorRoomRepository {
        return TalradorRoomRepository(talradorRoomDatabase, ioDispatcher)
    }

    /**
     * Built only from the context and preferences; it must exist before provideMessagesRepository
     * is called.
     */
    fun provideSalesForceRepository(context: Context, preferenceStore: DriverPreferences): SalesForceRepository {
        return SalesForceRepository(context, preferenceStore)
    }

    fun provideSecurityTokensRepository(
        webService: WebService,
        preferenceStore: DriverPreferences,
        ioDispatcher: CoroutineDispatcher,
    ): SecurityTokensRepository {
        return SecurityTokensRepository(webService, preferenceStore, ioDispatcher)
    }

    fun provideSystemStatusRepository(
        systemStatusService: SystemStatusApi,
        ioDispatcher: CoroutineDispatcher,
    ): SystemStatusRepository {
        // Takes only the status API and a dispatcher, so it can be built without any local
        // storage.
        return SystemStatusRepository(systemStatusService, ioDispatcher)
    }
}
