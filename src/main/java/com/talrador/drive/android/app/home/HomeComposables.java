/*
 * Holds two composable lambdas created once when the class loads, each wrapping a preview
 * singleton; the themed preview renders the plain home-screen lambda inside MaterialTheme,
 * reaching it through getHomeScreenLambda.
 */
package com.talrador.drive.android.app.home;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class HomeComposables {
    public static final HomeComposables INSTANCE = new HomeComposables();
    public static Function2 homeScreenLambda = ComposableLambdaKt.composableLambdaInstance(127552656, false, HomeScreenPreviewLambda.INSTANCE);
    public static Function2 themedPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-566740804, false, ThemedHomePreviewLambda.INSTANCE);

    public final Function2 getHomeScreenLambda() {
        return homeScreenLambda;
    }

    public final Function2 getThemedPreviewLambda() {
        return themedPreviewLambda;
    }
}
