package com.lanlazo.misnap.misnapworkflow_UX2.ui.animation;

import android.widget.ImageView;

/**
 * Shows a sequence of drawable frames on an ImageView, one after the other at the given frames per
 * second, from the first frame again after the last (written from MiSnapAnimation, its caller).
 */
public class FrameSequenceAnimation {
    private final ImageView view;
    private final int[] frames;
    private final long frameMillis;
    private int index;

    public FrameSequenceAnimation(ImageView view, int[] frames, int fps) {
        this.view = view;
        this.frames = frames;
        this.frameMillis = 1000L / Math.max(1, fps);
        showNext();
    }

    private void showNext() {
        if (frames.length == 0) {
            return;
        }
        view.setImageResource(frames[index]);
        index = (index + 1) % frames.length;
        if (frames.length > 1) {
            view.postDelayed(this::showNext, frameMillis);
        }
    }
}
