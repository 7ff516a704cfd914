package app.steps.image;

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.j_2;

import java.util.Set;

/**
 * The initial state is a Set, so duplicate string values collapse into one.
 */
public interface SetComponentBinding {
    UiComponent createComponent(Set<String> initialState);

    j_2 getController();
}
