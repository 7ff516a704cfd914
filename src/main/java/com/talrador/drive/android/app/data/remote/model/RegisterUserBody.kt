/*
 * Models a user registration request, a nested user record plus a device ID, encoded as JSON with
 * snake_case keys and also Java-serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * The device identifier goes under the top-level key device_uid, beside the user object.
 */
@Serializable
data class RegisterUserBody(

    @SerialName("user")
    var registerUser: RegisterUser,

    @SerialName("device_uid")
    var uuid: String
) : JavaSerializable {
    /**
     * userType defaults to "driver" and, being a val, can only be set through the constructor;
     * email and password keep their property names as JSON keys.
     */
    @Serializable
    data class RegisterUser(

        @SerialName("first_name")
        var firstName: String,

        @SerialName("last_name")
        var lastName: String,

        var email: String,

        var password: String,

        @SerialName("phone_number")
        var phoneNumber: String,

        @SerialName("basic_user_propensity")
        val userType: String = "driver"
    ) : JavaSerializable
}
