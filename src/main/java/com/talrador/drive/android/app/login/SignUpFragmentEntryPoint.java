package com.talrador.drive.android.app.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * On FragmentComponent. HiltSignUpFragmentBase casts the component to this type and calls inject,
 * so that name must match.
 */
@OriginatingElement(
    topLevelClass = SignUpFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SignUpFragmentEntryPoint {
  void inject(SignUpFragment fragment);
}
