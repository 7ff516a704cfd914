package app.steps.image;

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.k_2;

/**
 * Builds a toggle component from its initial boolean state and exposes its controller.
 */
public interface ToggleComponentBinding {
    UiComponent createComponent(boolean state);

    k_2 getController();
}
