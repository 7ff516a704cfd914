/*
 * Supplies the MembersInjector for BottomSheetDialogFragmentFull, generic over its ViewBinding
 * type VB, and its injectMembers sets no fields on the instance.
 */
package com.talrador.drive.android.app.views;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class BottomSheetDialogFragmentFull_MembersInjector<VB extends ViewBinding> implements MembersInjector<BottomSheetDialogFragmentFull<VB>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BottomSheetDialogFragmentFull_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BottomSheetDialogFragmentFull<VB>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    // The type parameter is chosen at the call site, so one create method serves every VB, and the
    // stored provider does not depend on VB.
    return new BottomSheetDialogFragmentFull_MembersInjector<VB>(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BottomSheetDialogFragmentFull<VB> instance) {
  }
}
