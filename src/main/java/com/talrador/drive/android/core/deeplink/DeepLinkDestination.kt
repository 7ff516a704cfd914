/*
 * Enumerates deep link destinations, each with a primary path and an optional list of alternate
 * paths for the same place, with alternate defaulting to an empty list. Constants are grouped by
 * path prefix, such as /account and /certifications.
 */
package com.talrador.drive.android.core.deeplink

/**
 * Stores all of the possible deeplink type destinations
 */
enum class DeepLinkDestination(val path: String, val alternate: List<String> = listOf()) {
    GIG_HISTORY("/menu/gig_history", listOf("/gig-history")),
    MENU("/menu"),
    DASHBOARD("/dashboard"),
    BROWSE_GIGS("/map"),
    SETTINGS("/menu/settings"),
    FAQS("/menu/help"),
    EDIT_ACCOUNT("/menu/edit_account"),
    HOW_TOS("/menu/how_tos", listOf("/how-tos")),
    UPDATES("/menu/updates", listOf("/updates")),
    ABOUT("/menu/about"),
    SEND_FEEDBACK("/menu/send_feedback"),
    PROMOS("/menu/promotions", listOf("/promotions")),
    INSTANT_PAY("/menu/instant_pay"),
    FIND_BLOCKS("/menu/find_blocks"),
    MY_SCHEDULE("/menu/my_schedule"),
    FIND_ZONES("/menu/find_zones"),
    PROFILE_DASHBOARD("/menu/profile"),
    HELP("/route/help"),
    TAX_INFO("/tax-information"),
    SEATTLE_DASHBOARD("/seattle-dashboard"),

    // Account segment
    BASIC_INFO("/account/basic-info"),
    /**
     * DRIVING_INFO's primary path is under /account while its alternate is under /menu.
     */
    DRIVING_INFO("/account/driving-info", listOf("/menu/driving_info")),
    PAYMENT_INFO("/account/bank-info"),
    BIO("/account/bio"),
    PASSWORD("/account/password"),
    CONTACT_INFO("/account/contact-info"),

    // Certifications
    PROP22("/certifications/prop22"),
    PHARMACY("/certifications/pharmacy"),
    ONBOARDING("/certifications/onboarding"),
    BLOCK_ONBOARDING("/certifications/roadieblocks"),
    /**
     * Unlike the others, this path ends in a query string prefix, ?token=, rather than a bare
     * path.
     */
    MENU_BLOCK_ONBOARDING("/blocks-onboarding?token="),
    TALRADOR_RETURNS("/certifications/returns"),
    THRESHOLD("/certifications/threshold"),
    TALRADOR_XD("/certifications/roadiexd"),
    MAIL_INNOVATIONS("/certifications/mail-innovations"),
    /**
     * NONE has an empty path and no alternates.
     */
    NONE(""),
    ;

    /**
     * The empty companion lets extension functions be declared on DeepLinkDestination.Companion.
     */
    companion object
}
