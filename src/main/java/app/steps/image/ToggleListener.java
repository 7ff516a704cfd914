/*
 * Callback receiving a boolean state when something is toggled.
 */
package app.steps.image;

public interface ToggleListener {
    void onToggled(boolean state);
}
