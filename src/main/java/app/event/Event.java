package app.event;

/**
 * Root of the app's event types; adds no members.
 */
public interface Event {
}
