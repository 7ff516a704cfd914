package com.salesforce.android.smi.ui.internal.common.component

/**
 * What [PermissionGate]'s content can call: [onClick] requests the permission and reports the
 * result through the gate's onGranted or onDenied.
 */
internal class PermissionGateScope(
    val onClick: () -> Unit,
)
