package com.jalrador.sdk2.inquiry.shared.ui;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public final class LottieColorProvider extends LottieValueCallback<Integer> {
    LottieColorProvider(ThemeableLottieAnimationView view) {
        this.view = view;
    }

    // Looks up the themed replacement for the original value, else falls back to the frame's value
    @Override
    public Integer getValue(LottieFrameInfo<Integer> t) {
        // The overrides map is read on every frame, so changes to it take effect on the next
        // frame.
        Integer color = ThemeableLottieAnimationView.getColorOverrides(this.view).get(t != null ? t.getStartValue() : null);
        // A missing override, or one mapped to null, leaves the frame's own fallback value in
        // place.
        if (color == null) {
            color = t != null ? t.getStartValue() : null;
        }

        return color;
    }

    final ThemeableLottieAnimationView view;
}
