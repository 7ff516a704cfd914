/*
 * Marker subtype of UiEvent; it adds no members and only narrows the type.
 */
package app.event;

public interface ViewEvent extends UiEvent {
}
