/*
 * Suspend Retrofit GET for system status pages that returns the parsed SystemStatusResponse or
 * throws on an HTTP error.
 */
package api

import com.talrador.drive.android.app.data.remote.model.SystemStatusResponse
import retrofit2.http.GET

interface SystemStatusApi {
    @GET("https://system-status.delivery.example/v1/pages")
    suspend fun getSystemStatus(): SystemStatusResponse
}
