/*
 * Holds a provider of the Android injector for BaseDialogFragment and is built through create or
 * the constructor. injectMembers takes the fragment instance but assigns nothing and does not call
 * the provider.
 */
package com.talrador.drive.android.app;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseDialogFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseDialogFragment<VB>> {
  // Kept for the life of the injector; it is consulted only when a caller asks it for a value.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  // The type parameter VB only fixes the ViewBinding type of the fragment the injector serves.
  public static <VB extends ViewBinding> MembersInjector<BaseDialogFragment<VB>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseDialogFragment_MembersInjector<VB>(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<VB> instance) {
  }
}
