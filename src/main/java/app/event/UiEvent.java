/*
 * Marker subtype of Event that declares no members; ClickEvent and ViewEvent extend it.
 */
package app.event;

public interface UiEvent extends Event {
}
