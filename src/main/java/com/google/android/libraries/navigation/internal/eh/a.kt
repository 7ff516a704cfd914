/*
 * Declares an empty public class a with no members or parameters.
 */
package com.google.android.libraries.navigation.internal.eh

class a
