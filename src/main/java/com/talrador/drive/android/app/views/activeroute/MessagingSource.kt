/*
 * The data the support chat of a route stop opens with, null when there is none.
 */
package com.talrador.drive.android.app.views.activeroute

import com.talrador.drive.android.app.messaging.PreChatData

interface MessagingSource {

    suspend fun messages(): List<PreChatData>?
}
