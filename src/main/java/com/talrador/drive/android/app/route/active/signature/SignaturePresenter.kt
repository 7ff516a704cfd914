/*
 * Holds the signature view from takeView until dropView, and releases its single subscription
 * through disposeDisposable, which does nothing while none is set. Its stores and API client are
 * field-injected, so they can be used only after Dagger has injected them.
 */
package com.talrador.drive.android.app.route.active.signature

import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.RouteStore
import api.TalradorApi

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class SignaturePresenter @Inject constructor() : SignatureContract.Presenter {

  @Inject
  lateinit var routeStore: RouteStore
  @Inject
  lateinit var webService: TalradorApi
  @Inject
  lateinit var preferenceStore: PreferenceStore

  var signatureView: SignatureContract.View? = null
  private var disposable: Disposable? = null

  override fun takeView(view: SignatureContract.View) {
    this.signatureView = view
  }

  override fun disposeDisposable() {
    disposable?.dispose()
  }

  override fun dropView() {
    signatureView = null
  }
}
