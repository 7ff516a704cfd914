/*
 * Creates address input components from initial values, one each for city, state, two lines and
 * postal code plus a hidden flag given as a Boolean, and exposes TextControllers named after those
 * text fields and a TwoStateViewController.
 */
package app.steps.image;

import com.squareup.workflow1.ui.TextController;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.TwoStateViewController;

public interface InputAddressBinding {
    InputAddressComponent createCity(String initialState);

    InputAddressComponent createHidden(Boolean initialState);

    InputAddressComponent createLine1(String initialState);

    InputAddressComponent createLine2(String initialState);

    InputAddressComponent createPostalCode(String initialState);

    InputAddressComponent createState(String initialState);

    TextController getCityFactory();

    TwoStateViewController getController();

    TextController getLine1Factory();

    TextController getLine2Factory();

    TextController getPostalCodeFactory();

    TextController getStateFactory();
}
