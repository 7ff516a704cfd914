/*
 * The attributes of one driver action as the API returns them: display locations and button type
 * as raw strings (ActionAttributes maps them).
 */
package com.talrador.drive.android.data.remote.response

import com.talrador.drive.android.app.data.model.ActionValidation

data class RemoteActionAttributes(
    val label: String? = null,
    val key: String? = null,
    val initialValue: String? = null,
    val validations: List<ActionValidation?>? = null,
    val header: String? = null,
    val description: String? = null,
    val displayLocations: List<String?>? = null,
    val buttonType: String? = null,
    val index: Int? = null,
    val docLink: String? = null,
    val buttonLabel: String? = null,
)
