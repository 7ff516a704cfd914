/*
 * Fetches the tags for an id and keeps only their names.
 */
package com.talrador.drive.android.app.gigtags

class GetItemDescriptorsUseCase(private val repository: GigTagRepository) {
    suspend operator fun invoke(id: Int): List<String>? {
        return try {
            repository.fetchTags(id)
                .map {
                    it.name
                }
        } catch (e: Exception) {
            // Any exception becomes null, so a failure is told apart from an empty tag list.
            null
        }
    }
}
