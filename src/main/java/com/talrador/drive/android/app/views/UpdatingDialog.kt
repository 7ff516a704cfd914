package com.talrador.drive.android.app.views

/**
 * The updating dialog shown under the tag "UpdatingDialog": [SimpleDialogFragment], which
 * BaseDialogFragment shows under that tag.
 */
typealias UpdatingDialog = SimpleDialogFragment
