/*
 * Maps deep-link path strings to in-app destinations. Each constant holds a primary path and
 * optional alternate paths, and fromPath resolves an incoming path by scanning the constants.
 * Callers always get a non-null result and must treat NONE as no known destination.
 */
package com.talrador.drive.android.app.data.model

/**
 * This declares the range of available directions and can link to them according to their path.
 */
enum class DeepLinkDestination(val path: String, val alternate: List<String> = listOf()) {
    GIG_HISTORY(path = "/menu/gig_history", alternate = listOf("/gig-history")),
    MENU(path = "/menu", alternate = listOf("/dashboard")),
    BROWSE_GIGS(path = "/map"),


    SETTINGS(path = "/menu/settings"),
    FAQS(path = "/menu/help"),
    EDIT_ACCOUNT(path = "/menu/edit_account"),
    HOW_TOS(path = "/menu/how_tos", alternate = listOf("/how-tos")),
    UPDATES(path = "/menu/updates", alternate = listOf("/updates")),
    ABOUT(path = "/menu/about"),
    SEND_FEEDBACK(path = "/menu/send_feedback"),
    PROMOS(path = "/menu/promotions", alternate = listOf("/promotions")),
    INSTANT_PAY(path = "/menu/instant_pay"),
    FIND_BLOCKS(path = "/menu/find_blocks"),
    MY_SCHEDULE(path = "/menu/my_schedule"),
    FIND_ZONES(path = "/menu/find_zones"),

    HELP(path = "/route/help"),
    TAX_INFO(path = "/tax-information"),
    SEATTLE_DASHBOARD(path = "/seattle-dashboard"),
    BASIC_INFO(path = "/account/basic-info"),
    DRIVING_INFO(path = "/account/driving-info"),
    PAYMENT_INFO(path = "/account/bank-info"),
    BIO(path = "/account/bio"),
    PASSWORD(path = "/account/password"),
    CONTACT_INFO(path = "/account/contact-info"),

    PROP22(path = "/certifications/prop22"),
    PHARMACY(path = "/certifications/pharmacy"),
    ONBOARDING(path = "/certifications/onboarding"),
    BLOCK_ONBOARDING(path = "/certifications/roadieblocks"),
    TALRADOR_RETURNS(path = "/certifications/returns"),
    THRESHOLD(path = "/certifications/threshold"),
    TALRADOR_XD(path = "/certifications/roadiexd"),
    MAIL_INNOVATIONS(path = "/certifications/mail-innovations"),

    NONE(path = "");

    companion object {
        /**
         * Matching is exact and case-sensitive with no trimming, so "/gig-history" returns
         * GIG_HISTORY but "/menu/" or "/Menu" fall through to NONE.
         */
        fun fromPath(path: String): DeepLinkDestination {
            // Constants are checked in declaration order and the first hit returns, so if two
            // constants ever shared a path the earlier one would win.
            for (destination in values()) {
                if (destination.path == path || destination.alternate.contains(path)) {
                    return destination
                }
            }
            return NONE
        }
    }
}
