/*
 * Passes the code straight to unlockKey and returns whatever that call returns.
 */
package com.talrador.drive.android.app.route.active.key

fun unlockKeyEffect(viewModel: AccessKeyCardViewModel, code: String) =
    viewModel.unlockKey(code)
