package com.lanlazo.misnap.events;

/**
 * Asks for a text of the capture screens to be read aloud (posted on the default EventBus), after
 * an optional delay.
 */
public class TextToSpeechEvent {
    public final int stringResId;
    public final int delayMs;

    public TextToSpeechEvent(int stringResId) {
        this(stringResId, 0);
    }

    public TextToSpeechEvent(int stringResId, int delayMs) {
        this.stringResId = stringResId;
        this.delayMs = delayMs;
    }
}
