/*
 * Contract for presenters that attach and detach a view of type T.
 */
package com.talrador.drive.android.app

interface BasePresenter<in T> {
    fun takeView(view: T)

    fun dropView()
}
