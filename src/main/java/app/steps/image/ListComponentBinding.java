package app.steps.image;

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.i_2;

import java.util.List;

/**
 * Builds a list component whose initial elements may be of any type.
 */
public interface ListComponentBinding {
    i_2 getController();

    UiComponent createComponent(List<? extends Object> initialState);
}
