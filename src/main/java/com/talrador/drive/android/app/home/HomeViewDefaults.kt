package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.views.StopTransitionView
import com.talrador.drive.android.app.views.SupportTransitionView

/*
 * The default arguments of HomeView (HomeView.DefaultImpls.*$default) in the form Kotlin callers
 * use them: a call that leaves out the defaulted arguments.
 */

fun HomeView.showStopTransition(type: StopTransitionView.Type) = showStopTransition(type, null)

fun HomeView.showSupportTransition(type: SupportTransitionView.Type) = showSupportTransition(type, null)

fun HomeView.logout() = logout(null)

fun HomeView.resetMap() = resetMap(false)

fun HomeView.pickupAttempted() = pickupAttempted(false)

fun HomeView.blockCompleted() = blockCompleted(false)

fun HomeView.startEtaTracking(stopDetail: StopDetail?) = startEtaTracking(stopDetail, false)
