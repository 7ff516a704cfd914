/*
 * Suspend Retrofit call that reads the driver server status and returns the parsed body; a non-2xx
 * reply throws HttpException.
 */
package api

import com.talrador.drive.android.app.data.remote.model.DriverServerStatusResponse
import retrofit2.http.GET

interface DriverServerStatusApi {

    @GET("https://drive-server.delivery.example/status")
    suspend fun getServerStatus(): DriverServerStatusResponse
}
