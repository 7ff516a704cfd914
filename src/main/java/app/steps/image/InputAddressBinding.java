package app.steps.image;

import com.squareup.workflow1.ui.l_2;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.k_2;

/**
 * Address input built as separate fields, each from its own initial value. The hidden field takes
 * a nullable Boolean, and the others take strings.
 */
public interface InputAddressBinding {
    InputAddressComponent createCity(String initialState);

    InputAddressComponent createHidden(Boolean initialState);

    InputAddressComponent createLine1(String initialState);

    InputAddressComponent createLine2(String initialState);

    InputAddressComponent createPostalCode(String initialState);

    InputAddressComponent createState(String initialState);

    l_2 getCityFactory();

    k_2 getController();

    l_2 getLine1Factory();

    l_2 getLine2Factory();

    l_2 getPostalCodeFactory();

    l_2 getStateFactory();
}
