/*
 * Gives the stop the driver is at now, if any.
 */
package unnamed

import com.talrador.drive.android.data.model.StopDetail

interface ActiveStopProvider {

    suspend fun currentStop(): StopDetail?
}
