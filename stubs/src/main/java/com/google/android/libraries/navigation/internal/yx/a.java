/*
 * Stand-in for the navigation SDK's string flag (xj.c declares one): its name and the value used when nothing sets it.
 */
package com.google.android.libraries.navigation.internal.yx;

public final class a {
    public final String name;
    public final String defaultValue;

    public a(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
