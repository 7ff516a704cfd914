/*
 * Supplies UpdateLicenseFragment objects that have no dependencies. get just calls newInstance,
 * and create always returns the one shared factory held by InstanceHolder, whose static field the
 * JVM initializes the first time instance() is called.
 */
package com.talrador.drive.android.app.views;

import dagger.internal.Factory;

public final class UpdateLicenseFragment_Factory implements Factory<UpdateLicenseFragment> {
  @Override
  public UpdateLicenseFragment get() {
    return newInstance();
  }

  public static UpdateLicenseFragment_Factory create() {
    return InstanceHolder.instance();
  }

  public static UpdateLicenseFragment newInstance() {
    return new UpdateLicenseFragment();
  }

  private abstract static class InstanceHolder {
    private static final UpdateLicenseFragment_Factory INSTANCE = new UpdateLicenseFragment_Factory();

    static UpdateLicenseFragment_Factory instance() {
      return INSTANCE;
    }
  }
}
