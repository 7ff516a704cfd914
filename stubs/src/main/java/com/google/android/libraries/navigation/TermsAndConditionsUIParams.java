/*
 * Stand-in for the navigation SDK's TermsAndConditionsUIParams: the look of the terms dialog, as the
 * app sets it.
 */
package com.google.android.libraries.navigation;

import android.graphics.Typeface;

/**
 * These values are kept, but this stub's NavigationApi.showTermsAndConditionsDialog never reads
 * them. The SDK's terms dialog, by contrast, is drawn with the title, text and button colors,
 * typeface and sizes set here.
 */
public final class TermsAndConditionsUIParams {
    public final int titleColor;
    public final Typeface titleTypeface;
    public final int titleTextSize;
    public final int mainTextColor;
    public final int mainTextTextSize;
    public final int buttonsTextSize;
    public final int acceptButtonTextColor;
    public final int cancelButtonTextColor;

    private TermsAndConditionsUIParams(Builder b) {
        titleColor = b.titleColor;
        titleTypeface = b.titleTypeface;
        titleTextSize = b.titleTextSize;
        mainTextColor = b.mainTextColor;
        mainTextTextSize = b.mainTextTextSize;
        buttonsTextSize = b.buttonsTextSize;
        acceptButtonTextColor = b.acceptButtonTextColor;
        cancelButtonTextColor = b.cancelButtonTextColor;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int titleColor;
        private Typeface titleTypeface;
        private int titleTextSize;
        private int mainTextColor;
        private int mainTextTextSize;
        private int buttonsTextSize;
        private int acceptButtonTextColor;
        private int cancelButtonTextColor;

        public Builder setTitleColor(int v) { titleColor = v; return this; }
        public Builder setTitleTypeface(Typeface v) { titleTypeface = v; return this; }
        public Builder setTitleTextSize(int v) { titleTextSize = v; return this; }
        public Builder setMainTextColor(int v) { mainTextColor = v; return this; }
        public Builder setMainTextTextSize(int v) { mainTextTextSize = v; return this; }
        public Builder setButtonsTextSize(int v) { buttonsTextSize = v; return this; }
        public Builder setAcceptButtonTextColor(int v) { acceptButtonTextColor = v; return this; }
        public Builder setCancelButtonTextColor(int v) { cancelButtonTextColor = v; return this; }

        public TermsAndConditionsUIParams build() {
            return new TermsAndConditionsUIParams(this);
        }
    }
}
