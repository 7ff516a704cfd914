/*
 * Holds the Facebook login permissions, the response field names and a builder for a user's Graph
 * API profile picture URL.
 */
package com.talrador.drive.android.app.utils

object FacebookUtils {

    const val RESPONSE_ID = "id"
    const val RESPONSE_FIRST_NAME = "first_name"
    const val RESPONSE_LAST_NAME = "last_name"
    const val RESPONSE_EMAIL = "email"

    private val emailPermission = "email"
    private val publicProfilePermission = "public_profile"

    // The list of permissions to request from the user
    private val permissionList = listOf(
        emailPermission,
        publicProfilePermission
    )

    fun getAvatarUrl(socialId: String): String {
        // The 800 argument fills both %2$d slots, so the requested picture is 800 by 800.
        return "https://graph.facebook.com/v6.0/%1\$s/picture?width=%2\$d&height=%2\$d".format(
            socialId,
            800
        )
    }

    /**
     * Joins only the first-name and email field names with a comma.
     */
    val RESPONSE_ALL_FIELDS: String = RESPONSE_FIRST_NAME + "," + RESPONSE_EMAIL

    val PERMISSION_ALL = permissionList

}
