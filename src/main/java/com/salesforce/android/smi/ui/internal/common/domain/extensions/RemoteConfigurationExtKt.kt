package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

/**
 * This function provides information to check if the `RemoteConfiguration` object contains hidden
 * pre-chat fields. These hidden pre-chat fields are defined within the "forms" property.
 *
 * @return `true` if the `RemoteConfiguration` has hidden pre-chat fields; `false` otherwise.
 */
internal fun RemoteConfiguration.isHiddenPreChatEnabled(): Boolean =
    this.takeIf { it.hasPreChatForms() }
        ?.forms?.firstOrNull()
        ?.hiddenFormFields?.isNotEmpty() ?: false

/**
 * Check if the `RemoteConfiguration` contains only hidden pre-chat fields.
 *
 * @return `true` if `RemoteConfiguration` contains only hidden pre-chat fields and no visible
 * pre-chat content, `false` otherwise.
 */
internal fun RemoteConfiguration.isOnlyHiddenPreChatEnabled(): Boolean =
    !hasAnyPreChatContent() && isHiddenPreChatEnabled()

/**
 * This function provides information to check if the `RemoteConfiguration` object contains one or
 * more pre-chat forms, represented by a list of `PreChatConfiguration` objects.
 *
 * @return `true` if the `RemoteConfiguration` object contains one or more pre-chat forms; `false`
 * otherwise.
 */
internal fun RemoteConfiguration.hasPreChatForms(): Boolean = forms.isNotEmpty()

/**
 * This function provides information to check if the first pre-chat form of the
 * `RemoteConfiguration` object contains one or more pre-chat form fields, represented by a list
 * of `PreChatField` objects.
 *
 * @return `true` if the `RemoteConfiguration` object contains one or more pre-chat form fields;
 * `false` otherwise.
 */
internal fun RemoteConfiguration.isPreChatEnabled(): Boolean =
    this.takeIf { it.hasPreChatForms() }
        ?.forms?.firstOrNull()?.formFields?.isNotEmpty() ?: false

/**
 * This function provides information to check if this `RemoteConfiguration` object contains one or
 * more pre-chat form fields and/or has terms and conditions enabled. If so, this indicates to the
 * caller that this configuration expects the caller to display some UI with which the end user can
 * fill in values. Hidden fields do not factor into this logic as they cannot be manipulated by the
 * end user.
 *
 * @return `true` if the `RemoteConfiguration` object contains visible pre-chat content;
 * `false` otherwise.
 */
internal fun RemoteConfiguration.hasAnyPreChatContent(): Boolean =
    isPreChatRequired() || (hasPreChatForms() && isPreChatEnabled())

/**
 * This function provides information to check if terms and conditions are enabled in the
 * `RemoteConfiguration` object.
 *
 * @return `true` if terms and conditions are present and enabled; `false` otherwise.
 */
internal fun RemoteConfiguration.isPreChatRequired(): Boolean =
    termsAndConditions?.isTermsAndConditionsEnabled ?: false
