/*
 * Holds one untracked composable lambda, keyed by a fixed integer and wrapping
 * LoginComposableLambda. getContent returns that same shared instance.
 */
package com.talrador.drive.android.app.login;

import kotlin.jvm.functions.Function2;

public final class LoginComposables {

    public static final LoginComposables INSTANCE = new LoginComposables();

    public static Function2 contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(329274951, false, LoginComposableLambda.INSTANCE);

    public final Function2 getContent() {
        return contentLambda;
    }
}
