package app.steps.image;

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.g_2;

/**
 * Builds a component seeded with a numeric value. Any Number subtype is accepted.
 */
public interface NumberComponentBinding {
    UiComponent createComponent(Number initialState);

    g_2 getController();
}
