/*
 * Sign-up request body that nests the user fields under registerUser alongside a separate uuid
 * string.
 */
package com.talrador.drive.android.data.remote.request.authentication

import kotlinx.serialization.Serializable

@Serializable
data class RegisterUserBody(
    val registerUser: RegisterUser,
    val uuid: String
) : java.io.Serializable {
    /**
     * userType defaults to "driver" unless a caller passes another value.
     */
    @Serializable
    data class RegisterUser(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String,
        val phoneNumber: String,
        val userType: String = "driver"
    ) : java.io.Serializable
}
