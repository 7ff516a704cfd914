/*
 * Builds a GetItemDescriptorsUseCase around the given repository.
 */
package com.talrador.drive.android.app.gigtags

object GetItemDescriptorsUseCaseFactory {
    fun create(repository: GigTagRepository): GetItemDescriptorsUseCase {
        return GetItemDescriptorsUseCase(repository)
    }
}
