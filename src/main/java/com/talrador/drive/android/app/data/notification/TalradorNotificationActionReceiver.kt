/*
 * Handles notification action broadcasts. When a phone_number extra is present, it dials or texts
 * that number depending on the intent action, then asks the system to close open dialogs. Intents
 * without that extra are ignored.
 */
package com.talrador.drive.android.app.data.notification

import android.content.Context
import android.content.Intent
import api.TalradorApi
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.utils.ContactLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TalradorNotificationActionReceiver : Hilt_TalradorNotificationActionReceiver() {
    @Inject
    lateinit var talradorNotificationManager: TalradorNotificationManager
    @Inject
    lateinit var routeStore: RouteStore
    @Inject
    lateinit var webService: TalradorApi

    override fun onReceive(context: Context, intent: Intent) {
        // This must run first, because the generated Hilt base class performs field injection
        // here.
        super.onReceive(context, intent)
        val phoneNumber = intent.getStringExtra("phone_number")
        if (phoneNumber != null) {
            when (intent.action) {
                "call_agent" -> ContactLauncher.dialPhone(context, phoneNumber)
                "text_agent" -> ContactLauncher.sendSms(context, phoneNumber, "")
                else -> {}
            }
            // Any exception from this broadcast is swallowed, so the dial or SMS launch above is
            // unaffected.
            try {
                context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            } catch (ignored: Exception) {
            }
        }
    }
}
