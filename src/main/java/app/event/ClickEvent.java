/*
 * Marker subtype of UiEvent; it declares no members of its own.
 */
package app.event;

public interface ClickEvent extends UiEvent {
}
