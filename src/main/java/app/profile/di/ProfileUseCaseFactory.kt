/*
 * Builds GetCurrentProfileUseCase, supplying the Braze instance for the given context and the
 * Default coroutine dispatcher.
 */
package app.profile.di

import android.content.Context
import com.braze.Braze
import com.talrador.drive.android.app.data.repositories.ProfileRepository
import com.talrador.drive.android.app.domain.profile.GetCurrentProfileUseCase
import kotlinx.coroutines.Dispatchers

class ProfileUseCaseFactory {

    fun createGetCurrentProfileUseCase(
        profileRepository: ProfileRepository,
        context: Context
    ): GetCurrentProfileUseCase {
        // Arguments are passed by position, so their order must match the constructor.
        return GetCurrentProfileUseCase(
            profileRepository,
            context,
            Braze.getInstance(context),
            Dispatchers.Default
        )
    }

}
