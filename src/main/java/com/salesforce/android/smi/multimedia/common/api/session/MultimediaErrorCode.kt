package com.salesforce.android.smi.multimedia.common.api.session

/**
 * Multimedia specific error codes.
 */
enum class MultimediaErrorCode(val code: Int) {
    /**
     * General errors uncategorized, catch-all
     */
    General(1000),

    /**
     * Telecom errors are assigned a 2000 series error code.
     */
    Telecom(2000),

    /**
     * Errors originating from a multimedia provider are assigned
     * a 3000 series error code.
     */
    MultimediaProvider(3000)
}
