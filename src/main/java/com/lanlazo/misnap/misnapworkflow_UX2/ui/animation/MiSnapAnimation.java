/*
 * Builds FrameSequenceAnimation objects for an ImageView from drawable resource IDs listed in
 * typed-array resources. createBugAnim reads bug_animation_ux2 and passes 25, while createBugStill
 * reads bug_still and passes 1. Both copy the IDs into an int array and recycle the TypedArray
 * before constructing.
 */
package com.lanlazo.misnap.misnapworkflow_UX2.ui.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.ImageView;

import com.lanlazo.misnap.misnapworkflow_UX2.R;

public class MiSnapAnimation {
    public int FPS = 30;

    public static FrameSequenceAnimation createBugAnim(ImageView view, Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.bug_animation_ux2);

        int[] res = new int[array.length()];
        for (int i = 0; i < array.length(); i++) {
            try {
                // An entry that is not a resource yields the default -1; if the call throws, the
                // stack trace is printed and the slot keeps 0.
                res[i] = array.getResourceId(i, -1);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        array.recycle();
        return new FrameSequenceAnimation(view, res, 25);
    }

    public static FrameSequenceAnimation createBugStill(ImageView view, Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.bug_still);

        int[] res = new int[array.length()];
        for (int i = 0; i < array.length(); i++) {
            try {
                res[i] = array.getResourceId(i, -1);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        array.recycle();
        return new FrameSequenceAnimation(view, res, 1);

    }
}
