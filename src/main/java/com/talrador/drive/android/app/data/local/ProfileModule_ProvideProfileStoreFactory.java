/*
 * Produces a ProfileStore from the stored ProfileModule with no other inputs. get calls the static
 * helper, which calls the module and rejects a null result with the message shown.
 */
package com.talrador.drive.android.app.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileModule_ProvideProfileStoreFactory implements Factory<ProfileStore> {
  private final ProfileModule profileModule;

  public ProfileModule_ProvideProfileStoreFactory(ProfileModule profileModule) {
    this.profileModule = profileModule;
  }

  @Override
  public ProfileStore get() {
    // The module method runs anew on each get; no result is kept here.
    return provideProfileStore(profileModule);
  }

  public static ProfileModule_ProvideProfileStoreFactory create(ProfileModule profileModule) {
    return new ProfileModule_ProvideProfileStoreFactory(profileModule);
  }

  public static ProfileStore provideProfileStore(ProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideProfileStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
