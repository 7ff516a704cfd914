/*
 * Logs GoogleApiClient connection and suspension events under the LocationService tag and changes
 * no state.
 */
package com.talrador.drive.android.app.service

import android.os.Bundle
import android.util.Log
import com.google.android.gms.common.api.GoogleApiClient

class GoogleApiConnectionListener: GoogleApiClient.ConnectionCallbacks {
    override fun onConnected(connectionHint: Bundle?) {
        Log.d("LocationService", "GoogleApiClient connected")
    }

    override fun onConnectionSuspended(cause: Int) {
        Log.d("LocationService", "API Client Connection Suspended")
    }

}
