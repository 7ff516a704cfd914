/*
 * Fills the Android injector field of a BaseFragment. injectMembers asks the stored provider for a
 * DispatchingAndroidInjector and hands it to the DaggerFragment injector helper, so the fragment
 * ends up with the same injector field a plain DaggerFragment would get.
 */
package com.talrador.drive.android.app;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseFragment<VB>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BaseFragment<VB>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseFragment_MembersInjector<VB>(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VB> instance) {
    // The provider is asked again on each injectMembers call, so whether fragments share one
    // injector depends on that provider.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
