/*
 * The failure reasons that AcceptTackOnUseCase assigns to a failed tack-on submission.
 */
package com.talrador.drive.android.app.poto

enum class PotoErrorState {
    ROUTE_ID_WRONG,
    ALREADY_GOT_ANSWER,
    TIMED_OUT,
    UNKNOWN,
    GIG_DETAILS;
}
