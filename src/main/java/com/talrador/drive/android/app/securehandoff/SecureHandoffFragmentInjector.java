package com.talrador.drive.android.app.securehandoff;

import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

/**
 * Sets the injected {@link HomeContract} on a {@link SecureHandoffFragment}.
 */
public abstract class SecureHandoffFragmentInjector implements MembersInjector {

    /**
     * Stores homeView in the fragment's homePresenter field with no null check, so null is stored
     * as given.
     */
    public static void injectHomeSharedState(SecureHandoffFragment fragment, HomeContract homeView) {
        fragment.homePresenter = homeView;
    }
}
