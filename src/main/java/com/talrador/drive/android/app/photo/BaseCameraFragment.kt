package com.talrador.drive.android.app.photo

/**
 * The camera fragment base as ScannerPhotoFragment names it: its Hilt base over [PhotoFragment].
 */
typealias BaseCameraFragment<VB> = HiltPhotoFragmentBase<VB>
