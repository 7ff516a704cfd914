/*
 * Holds the details of a social sign-in profile, each field mutable, nullable and unset until
 * assigned, and the class is Java-serializable.
 */
package com.talrador.drive.android.app.data.model

import java.io.Serializable

class SocialProfile : Serializable {
    var firstName: String? = null
    var lastName: String? = null
    var type: SocialRegistrationType? = null
    var id: String? = null
    var email: String? = null
    var accessToken: String? = null
}
