package com.talrador.drive.android.app.views

/**
 * The views-package BaseFragment its sheets extend (LongRouteConfirmation, IndicateHandoffLocation,
 * CertificationDetail, MailInnovations): the binding bottom-sheet base [BaseFragment4].
 */
typealias BaseFragment<VB> = BaseFragment4<VB>
