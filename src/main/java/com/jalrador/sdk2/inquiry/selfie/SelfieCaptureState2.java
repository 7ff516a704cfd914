/*
 * Adds camera timing and properties to the selfie state, plus helpers; all helpers except
 * shouldAutoCapture forward to SelfieState2's.
 */
package com.jalrador.sdk2.inquiry.selfie;

import com.jalrador.sdk2.camera.CameraProperties;

public interface SelfieCaptureState2 extends SelfieState2 {

    boolean isCameraRunning();
    
    long getCaptureStartMillis();

    long getTimeoutMillis();

    CameraProperties getCameraProperties();

    abstract class SelfieCaptureStateUtils {

        /**
         * An inactive state always gets true: the config is fetched first but read only when
         * active. Active with manual capture disabled gives false. Active with both flags on, a
         * start 1000 ms ago and a delay of 3000 ms gives false, since 1000 <= 3000; at 3500 ms
         * elapsed it gives true.
         */
        public static boolean shouldAutoCapture(SelfieCaptureState2 $this) {
            PoseConfig config = $this.getCurrentPoseConfig();
            if ($this.isActive() && !config.getManualCaptureEnabled()) {
                return false;
            }

            //noinspection RedundantIf
            if ($this.isActive() && config.getAutoCaptureEnabled() && System.currentTimeMillis() - $this.getCaptureStartMillis() <= config.getManualCaptureDelayMs()) {
                return false;
            }

            return true;
        }

        public static Selfie.Pose firstPose(SelfieCaptureState2 $this) {
            return SelfieState2.SelfieStateUtils.firstPose($this);
        }

        public static Selfie.Pose lastPose(SelfieCaptureState2 $this) {
            return SelfieState2.SelfieStateUtils.lastPose($this);
        }

        public static PoseConfig getPoseConfig(SelfieCaptureState2 $this) {
            return SelfieState2.SelfieStateUtils.getPoseConfig($this);
        }
    }
}
