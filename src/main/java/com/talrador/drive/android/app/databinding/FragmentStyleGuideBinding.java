/*
 * Wraps the fragment_style_guide layout, whose root must be a ScrollView; no child views are
 * looked up, so the binding exposes only the root.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrador.drive.android.app.R;

public final class FragmentStyleGuideBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private FragmentStyleGuideBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStyleGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStyleGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_style_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStyleGuideBinding bind(@NonNull View rootView) {
        // Without this check a null argument would pass the cast below, which accepts null, and
        // produce a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root of any class other than ScrollView throws ClassCastException here.
        return new FragmentStyleGuideBinding((ScrollView) rootView);
    }
}
