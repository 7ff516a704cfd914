/*
 * Holds two shared composable lambdas, both built once when the class loads. The first draws an
 * expandable section. The second renders that first lambda inside MaterialTheme, reading it
 * through getContentLambda at render time. The getters return the stored instances.
 */
package com.talrador.drive.android.app.views;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposeDialogContent {
    public static final ComposeDialogContent INSTANCE = new ComposeDialogContent();

    public static Function2 contentLambda = ComposableLambdaKt.composableLambdaInstance(-1695258716, false, ContentLambda.INSTANCE);
    public static Function2 themedContentLambda = ComposableLambdaKt.composableLambdaInstance(1886788304, false, ThemedLambda.INSTANCE);

    public final Function2 getContentLambda() {
        return contentLambda;
    }

    public final Function2 getThemedContentLambda() {
        return themedContentLambda;
    }
}
