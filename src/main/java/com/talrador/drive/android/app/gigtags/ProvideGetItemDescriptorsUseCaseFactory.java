/*
 * Builds a GetItemDescriptorsUseCase from a GigTagRepository through the shared factory singleton,
 * throwing if that factory returns null.
 */
package com.talrador.drive.android.app.gigtags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideGetItemDescriptorsUseCaseFactory implements Factory {

    public static GetItemDescriptorsUseCase provideGetItemDescriptorsUseCase(final GigTagRepository repository) {
        return Preconditions.checkNotNullFromProvides(GetItemDescriptorsUseCaseFactory.INSTANCE.create(repository));
    }
}
