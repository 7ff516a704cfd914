/*
 * Holds fixed service addresses for the web views, the GraphQL HTTP and WebSocket endpoints,
 * analytics, scheduling, tracking and other APIs. They are compile-time constants, so the values
 * are copied into each place that references them. Changing one therefore takes effect only after
 * the code that uses it is rebuilt.
 */
package com.talrador.drive.android.app

object TalradorApiConstants {
    const val CAG = "https://send.delivery.example/sign-up"
    const val DRIVE_URL = "https://drive.delivery.example/webview"
    const val ANALYTICS_URL = "https://user-behavior-api.delivery.example"
    const val GRAPH_QL_URL = "https://drive-server.delivery.example/graphql"
    /**
     * Same host and path as GRAPH_QL_URL, but using the WebSocket scheme.
     */
    const val GRAPH_QL_WSS = "wss://drive-server.delivery.example/graphql"
    const val SCHEDULER_APP_URL = "https://schedule.delivery.example"
    const val SCHEDULER_URL = "https://scheduling-api.delivery.example"
    const val TRACKING_SERVER_URL = "https://tracking.delivery.example/track"
    const val FEATURE_BUCKET_URL = "https://www.delivery.example"
    const val WEB_SERVICE_URL = "https://api.delivery.example"

    /**
     * This is the forgot password link.
     */
    const val FORGOT_PASSWORD = "https://drive.delivery.example/forgot-password"
}
