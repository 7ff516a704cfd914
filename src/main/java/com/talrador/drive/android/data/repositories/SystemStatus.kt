/*
 * Three states a system can report: operational, outage or resolved.
 */
package com.talrador.drive.android.data.repositories

enum class SystemStatus { OPERATIONAL, OUTAGE, RESOLVED }
