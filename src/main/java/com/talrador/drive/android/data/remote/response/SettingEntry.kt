/*
 * One sender setting as the API lists them: a key and its raw string value (SenderSetting reads
 * the list).
 */
package com.talrador.drive.android.data.remote.response

data class SettingEntry(val key: String, val value: String?)
