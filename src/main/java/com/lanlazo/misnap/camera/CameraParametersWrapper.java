package com.lanlazo.misnap.camera;

import java.util.List;

/**
 * The sizes and modes a frame generator offers: preview and picture sizes, flash and focus modes.
 */
public class CameraParametersWrapper {
    public final List<CameraSize> previewSizes;
    public final List<CameraSize> pictureSizes;
    public final List<String> flashModes;
    public final List<String> focusModes;

    public CameraParametersWrapper(List<CameraSize> previewSizes, List<CameraSize> pictureSizes,
            List<String> flashModes, List<String> focusModes) {
        this.previewSizes = previewSizes;
        this.pictureSizes = pictureSizes;
        this.flashModes = flashModes;
        this.focusModes = focusModes;
    }
}
