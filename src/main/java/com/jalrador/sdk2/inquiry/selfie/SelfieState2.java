/*
 * Describes selfie capture state as poses, their configs, and current and pending positions, with
 * static helpers that derive values from any implementation.
 */
package com.jalrador.sdk2.inquiry.selfie;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface SelfieState2 {

    List getPoses();

    PoseConfigs getPoseConfigs();

    Selfie.Pose getCurrentPose();

    PoseConfig getCurrentPoseConfig();

    Selfie.Pose getPendingPose();

    boolean isActive();

    boolean isCapturing();

    abstract class SelfieStateUtils {

        /**
         * Keyed on the pending pose rather than the current one; when no pose is pending, the
         * default config is returned.
         */
        public static PoseConfig getPoseConfig(SelfieState2 $this) {
            Selfie.Pose pose = $this.getPendingPose();
            if (pose == null) {
                return PoseConfig.Companion.getDefault();
            }
            return $this.getPoseConfigs().getConfig(pose);
        }

        /**
         * Both this and lastPose return null for an empty pose list, through Kotlin's firstOrNull
         * and lastOrNull.
         */
        public static Selfie.Pose firstPose(SelfieState2 $this) {
            return (Selfie.Pose) CollectionsKt.firstOrNull($this.getPoses());
        }

        public static Selfie.Pose lastPose(SelfieState2 $this) {
            return (Selfie.Pose) CollectionsKt.lastOrNull($this.getPoses());
        }
    }
}
