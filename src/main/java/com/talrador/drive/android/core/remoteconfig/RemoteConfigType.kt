/*
 * Enumerates the four value kinds that remote configuration may take.
 */
package com.talrador.drive.android.core.remoteconfig

/**
 * Types that are allowed to be remotely configured.
 */
enum class RemoteConfigType {
    BOOLEAN,
    INT,
    FLOAT,
    STRING,
}
