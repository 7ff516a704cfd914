/*
 * Dagger provider helper that builds an ImageQualityServiceRepository from the image upload API,
 * Room repository and analytics manager, passed unchanged.
 */
package app.di;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.photo.data.ImageQualityServiceRepository;

import api.ImageUploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ImageQualityServiceRepositoryFactory implements Factory {
    public static ImageQualityServiceRepository provideImageQualityServiceRepository(AppModule instance,
            ImageUploadApi imageUploadApi, TalradorRoomRepository roomRepository,
            AnalyticsManager analyticsManager) {
        // Calls provideImageQualityRepository; a null result throws NullPointerException rather
        // than being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideImageQualityRepository(imageUploadApi, roomRepository, analyticsManager));
    }
}
