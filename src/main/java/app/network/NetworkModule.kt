/*
 * Builds the app's HTTP stack from plain factory methods. A disk Cache, the three interceptors and
 * a TokenAuthenticator go into provideOkHttpClient. That client and the shared Json go into
 * provideRetrofit, and that Retrofit instance goes into each API factory. System services looked
 * up from a Context build the NetworkConnectivityRepository, which provideSigningInterceptor needs
 * alongside DriverPreferences and a fingerprinter. Nothing is cached here, so every call returns a
 * new object, and the caller must build the lower pieces before the client and Retrofit.
 */
package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import api.AnalyticsApi
import api.BlockApi
import api.DriverScorecardApi
import api.DriverServerStatusApi
import api.ImageUploadApi
import api.TalradorApi
import api.SupportChatApi
import api.SystemStatusApi
import api.TrackLocationApi
import api.VehicleInfoApi
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.token.TokenAuthenticator
import com.talrador.drive.android.app.utils.JsonConfig
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import kotlinx.serialization.json.Json
import java.util.concurrent.TimeUnit

class NetworkModule {

    /**
     * Level NONE makes this interceptor pass calls through without writing anything, so raising
     * the level here is how HTTP logging is turned on for the client built below.
     */
    fun provideLoggingInterceptor() = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Bodies are converted with kotlinx.serialization as application/json using the given Json,
     * and the RxJava2 adapter lets API interfaces return RxJava 2 types; relative endpoint paths
     * resolve against the base URL.
     */
    fun provideRetrofit(json: Json, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .addConverterFactory(
            json.asConverterFactory("application/json".toMediaType())
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl("https://api.courier.example")
        .client(okHttpClient)
        .build()

    fun provideJsonFormat(): Json = JsonConfig.json

    /**
     * Each API provider in this class turns an interface into a Retrofit proxy, so they all share
     * the base URL, converter, call adapter and OkHttp client of the Retrofit passed in.
     */
    fun provideAnalyticsApi(retrofit: Retrofit): AnalyticsApi = retrofit.create(AnalyticsApi::class.java)

    fun provideDriverApi(retrofit: Retrofit): SystemStatusApi = retrofit.create(SystemStatusApi::class.java)

    fun provideNotificationApi(retrofit: Retrofit): TalradorApi = retrofit.create(TalradorApi::class.java)

    fun provideOrderApi(retrofit: Retrofit): ImageUploadApi = retrofit.create(ImageUploadApi::class.java)

    fun provideProfileApi(retrofit: Retrofit): DriverScorecardApi = retrofit.create(DriverScorecardApi::class.java)

    fun provideRideApi(retrofit: Retrofit): TrackLocationApi = retrofit.create(TrackLocationApi::class.java)

    /**
     * The lookup by string name returns a plain Object, hence the cast to the typed manager.
     */
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun provideRouteApi(retrofit: Retrofit): DriverServerStatusApi = retrofit.create(DriverServerStatusApi::class.java)

    fun provideTripApi(retrofit: Retrofit): BlockApi = retrofit.create(BlockApi::class.java)

    fun provideUserApi(retrofit: Retrofit): SupportChatApi = retrofit.create(SupportChatApi::class.java)

    fun provideWalletApi(retrofit: Retrofit): VehicleInfoApi = retrofit.create(VehicleInfoApi::class.java)

    fun provideNetworkConnectivityRepository(
        context: Context,
        connectivityManager: ConnectivityManager,
        telephonyManager: TelephonyManager,
        wifiManager: WifiManager
    ): NetworkConnectivityRepository =
        NetworkConnectivityRepository(context, connectivityManager, telephonyManager, wifiManager)

    /**
     * Application interceptors run in the order added. RequestSigningInterceptor shapes the
     * request first, and ResponseErrorInterceptor sees the response on its way back. The logging
     * interceptor sits innermost. OkHttp consults the authenticator on 401 challenges below these
     * interceptors. Connect, read and write each time out after one minute.
     */
    fun provideOkHttpClient(
        cache: Cache,
        loggingInterceptor: HttpLoggingInterceptor,
        requestInterceptor: RequestSigningInterceptor,
        responseInterceptor: ResponseErrorInterceptor,
        tokenAuthenticator: TokenAuthenticator
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(cache)
        .addInterceptor(requestInterceptor)
        .addInterceptor(responseInterceptor)
        .addInterceptor(loggingInterceptor)
        .authenticator(tokenAuthenticator)
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .build()

    fun provideTelephonyManager(context: Context): TelephonyManager {
        return context.getSystemService(TelephonyManager::class.java)
    }

    fun provideWifiManager(context: Context): WifiManager {
        return context.getSystemService(WifiManager::class.java)
    }

    /**
     * The fingerprinter is created from the application context, and the interceptor uses it only
     * when DriverPreferences holds no uuid.
     */
    fun provideSigningInterceptor(
        preferenceStore: DriverPreferences,
        networkConnectivityRepository: NetworkConnectivityRepository,
        application: Application
    ): RequestSigningInterceptor {
        val fpp = FingerprinterFactory.create(application.applicationContext)
        return RequestSigningInterceptor(preferenceStore, networkConnectivityRepository, fpp)
    }

    fun provideErrorInterceptor(): ResponseErrorInterceptor {
        return ResponseErrorInterceptor()
    }

    fun provideHttpCache(application: Application): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes, kept under the app's cache directory.
        val cacheSize = 10 * 1024 * 1024 // 10 MiB
        return Cache(application.cacheDir, cacheSize.toLong())
    }

    companion object

}
