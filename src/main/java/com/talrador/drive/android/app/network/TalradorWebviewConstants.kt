/*
 * Holds the addresses the app opens in web views, as compile-time string constants. Some are
 * complete addresses for forms, policies, support and scheduling pages. The rest are paths that
 * need a host placed in front of them. Most of these paths, and the schedule addresses, end with
 * an empty token query parameter, so the string is complete only once a token value is appended
 * after it.
 */
package com.talrador.drive.android.app.network

object TalradorWebviewConstants {
    const val FIND_UPS_STORE = "https://www.theupsstore.com/tools/find-a-store"
    const val TSA_REQUIRED_CERT = "https://forms.courier.example/to/b4OoC4wk"
    const val ECO_FRIENDLY_CERT = "https://forms.courier.example/to/nuntjwcX"
    const val TRAILER_REQUIRED_CERT = "https://forms.courier.example/to/KFPl98ht"
    const val PRIVACY_POLICY = "https://www.courier.example/app/privacy/"
    const val JOB_SITE_CERT = "https://forms.courier.example/to/iqIdjsok"
    const val EXTRA_EQUIPPED_CERT = "https://forms.courier.example/to/aGHQRX60"
    const val TERMS_OF_SERVICE_NO_LOGIN = "https://www.courier.example/app/tos"
    /**
     * The three lock-reason forms share one ticket form and the same persona parameter, and differ
     * only in the last parameter's value; LOCK_REASON_6 adds one more parameter set to true.
     */
    const val LOCK_REASON_6 = "https://support.courier.example/hc/en-us/requests/new?ticket_form_id=4523536897307&tf_5072069724059=driver_persona&tf_5072401746203=user_account_lock&tf_6398454561307=true"
    const val LOCK_REASON_OTHER = "https://support.courier.example/hc/en-us/requests/new?ticket_form_id=4523536897307&tf_5072069724059=driver_persona&tf_5072401746203=user_account_lock"
    /**
     * Same string as ZENDESK_TECHNICAL_ISSUE, so both constants open the identical form.
     */
    const val LOCK_REASON_NON_LOCK = "https://support.courier.example/hc/en-us/requests/new?ticket_form_id=4523536897307&tf_5072069724059=driver_persona&tf_5072401746203=end_user_technical_issue"
    const val INSTANT_PAY_INFO = "https://support.courier.example/support/s/article/How-can-I-get-Instant-Pay "
    /**
     * Uses a different host from the other ticket forms, though its query parameters follow the
     * same pattern.
     */
    const val ZENDESK_SEND_FEEDBACK = "https://helpdesk.courier.example/hc/en-us/requests/new?ticket_form_id=4523536897307&tf_5072069724059=driver_persona&tf_5072401746203=end_user_feedback"
    const val ZENDESK_TECHNICAL_ISSUE= "https://support.courier.example/hc/en-us/requests/new?ticket_form_id=4523536897307&tf_5072069724059=driver_persona&tf_5072401746203=end_user_technical_issue"
    const val ZENDESK_TRUST_SAFETY = "https://support.courier.example/support/s/contact-us-id-verification"
    /**
     * Support contact page in two variants named for environments, which differ in host and in
     * scheme.
     */
    const val SA_SUPPORT_PROD = "http://support.courier.example/support/s/contactsupport"
    const val SA_SUPPORT_QA_STG = "https://portal.courier.example/support/s/contactsupport"

    /**
     * Paths from here on are relative unless they start with a scheme, and the leading slash means
     * each one joins a host written without a trailing slash.
     */
    const val DRIVER_REGISTRATION = "/sign-up?token="
    const val RESET_PASSWORD = "/forgot-password"
    const val TERMS_OF_SERVICE = "/sign-up/terms?token="
    const val BASIC_INFO = "/account/basic-info?token="
    const val CONTACT_INFO = "/account/contact-info?token="
    const val BIO = "/account/bio?token="
    const val DRIVING_INFO = "/account/driving-info?token="
    const val PASSWORD = "/account/password?token="
    const val BANK_INFO_URL = "/account/bank-info?token="
    const val TAX_INFO_URL = "/tax-information?token="
    const val TRAILER_REQUIRED = "/certifications/trailer-hitch?token="
    const val PHARMACY = "/certifications/pharmacy?token="
    const val THRESHOLD = "/certifications/threshold?token="
    /**
     * A complete external address amid the relative paths, with no token parameter.
     */
    const val INSTANT_PAYOUTS_BANK ="https://docs.stripe.com/payouts/instant-payouts-banks"
    /**
     * Same path as BANK_INFO_URL, so instant pay setup lands on the bank info page.
     */
    const val INSTANT_PAY_SETUP = "/account/bank-info?token="
    const val DRIVER_PROFILE_URL = "/mobile-edit-account-nav?token="
    /**
     * Complete addresses on a separate schedule host that still end in a token parameter to fill.
     */
    const val MY_SCHEDULE = "https://schedule.courier.example/my-schedule?token="
    const val FIND_ZONES = "https://schedule.courier.example/find-zones?token="
    const val FIND_BLOCKS = "https://schedule.courier.example/find-blocks?token="
    const val PROP22 = "/certifications/prop22?token="
    const val ONBOARDING = "/certifications/onboarding?token="
    /**
     * Bare prefix of the account paths, with no query.
     */
    const val ACCOUNT = "/account"
    const val BLOCK_ONBOARDING = "/certifications/roadieblocks?token="
    const val PROMOS = "/promotions?token="
    const val BADGES = "/dashboard?token="
    const val GIG_HISTORY_URL = "/gig-history?token="
    const val HOW_TOS = "/how-tos?token="
    const val UPDATES = "/updates?token="
    const val TALRADOR_RETURNS = "/certifications/returns?token="
    const val SEATTLE_DASHBOARD = "/seattle-dashboard?token="
}
