/*
 * Supplies GetCurrentProfileUseCase to Dagger by asking
 * ProfileUseCaseFactory.createGetCurrentProfileUseCase to build it from the ProfileRepository and
 * a Context. The static method does nothing beyond passing the arguments and checking the result
 * for null.
 */
package app.profile.di;

import android.content.Context;

import com.talrador.drive.android.app.data.repositories.ProfileRepository;
import com.talrador.drive.android.app.domain.profile.GetCurrentProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GetCurrentProfileUseCaseFactory implements Factory<GetCurrentProfileUseCase> {
    public static GetCurrentProfileUseCase provideGetCurrentProfileUseCase(ProfileUseCaseFactory instance, ProfileRepository profileRepository, Context context) {
        // Unscoped: every injection gets a new use case from ProfileUseCaseFactory.
        return Preconditions.checkNotNullFromProvides(instance.createGetCurrentProfileUseCase(profileRepository, context));
    }
}
