package com.talrador.drive.android.app.views

/**
 * The please-wait dialog: a non-cancelable dialog with a message, shown under the tag
 * "PleaseWaitDialog". It is [MessageDialogFragment], which the base fragments show under that tag.
 */
typealias PleaseWaitDialog = MessageDialogFragment
