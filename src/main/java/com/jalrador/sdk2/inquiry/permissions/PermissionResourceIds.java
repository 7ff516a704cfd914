/*
 * Two int constants, each inlined at compile time into readers.
 */
package com.jalrador.sdk2.inquiry.permissions;

public abstract class PermissionResourceIds {

    public static final int rationaleTextRes = 2131558725;

    public static final int buttonTextRes = 2131558755;
}
