package com.talrador.drive.android.app.securehandoff;

import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

/**
 * Sets the injected {@link HomeContract} on a {@link SecureHandoffFragment}.
 */
public abstract class SecureHandoffFragmentInjector implements MembersInjector {

    /**
     * Stores homePresenter in the fragment's homePresenter field with no null check, so null is stored
     * as given.
     */
    public static void injectHomePresenter(SecureHandoffFragment fragment, HomeContract homePresenter) {
        fragment.homePresenter = homePresenter;
    }
}
