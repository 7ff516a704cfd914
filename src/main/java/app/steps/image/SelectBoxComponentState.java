package app.steps.image;

import com.jalrador.sdk2.inquiry.network.dto.ui.InputSelectBoxComponentStyle;

import java.util.List;

/**
 * Read-only select box state: label, options, current selections, styles and required flag.
 */
public interface SelectBoxComponentState {
    String getLabel();

    List<String> getOptions();

    List<String> getSelectedValues();

    InputSelectBoxComponentStyle getStyles();

    boolean isRequired();
}
