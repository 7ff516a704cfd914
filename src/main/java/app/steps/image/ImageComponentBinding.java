/*
 * Builds a UI component from an initial bitmap and exposes a BitmapController.
 */
package app.steps.image;

import android.graphics.Bitmap;

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.BitmapController;

public interface ImageComponentBinding {
    UiComponent createComponent(Bitmap initialState);

    BitmapController getController();
}
