package com.talrador.drive.android.app.data.model

/**
 * talradorApiString holds the lowercase API value, kept separate from the constant name.
 */
enum class SocialRegistrationType(val talradorApiString: String) {
    FACEBOOK("facebook"),
    REGULAR("regular")
}
