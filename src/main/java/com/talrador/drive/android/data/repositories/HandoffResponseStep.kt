/*
 * Sends the given handoff body through the repository's handoffService and hands back whatever
 * writeSelf returns.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.messages.HandoffBody

import java.io.Serializable

internal class HandoffResponseStep(
    private val repo: MessagesRepository,
    private val handoffBody: HandoffBody
) {
    // Returns the handoff response, or the exception when the request fails
    suspend fun invoke(): Serializable = try {
        // Callers must check the result's type to tell a response from a failure, since both come
        // back as Serializable.
        repo.handoffService.writeSelf(handoff_body = handoffBody)
    } catch (e: Exception) {
        e
    }
}
