package app.error;

import app.event.Event;

/**
 * An event that reports an error; adds no members.
 */
public interface ErrorEvent extends Event {
}
