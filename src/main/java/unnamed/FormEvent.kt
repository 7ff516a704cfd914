/*
 * One-off events of the manual ID form: Submitted once every field passed and the ID was saved.
 */
package unnamed

sealed class FormEvent {
    data class Submitted(val submission: IdSubmission) : FormEvent()
}
