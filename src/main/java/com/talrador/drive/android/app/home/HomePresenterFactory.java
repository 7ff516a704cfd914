/*
 * Builds a HomePresenter with its no-argument constructor; its dependencies are set afterwards
 * through member injection.
 */
package com.talrador.drive.android.app.home;

import dagger.internal.Factory;

public abstract class HomePresenterFactory implements Factory {

    public static HomePresenter newInstance() {
        return new HomePresenter();
    }
}
