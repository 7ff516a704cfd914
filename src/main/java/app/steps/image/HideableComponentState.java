package app.steps.image;

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

import java.util.List;

/**
 * A component with children whose hidden flag is a TalnoTiaBoolean.
 */
public interface HideableComponentState {
    List<UiComponent> getChildren();

    TalnoTiaBoolean getHidden();
}
