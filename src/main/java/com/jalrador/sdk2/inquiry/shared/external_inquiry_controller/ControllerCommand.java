/*
 * Commands are implementations of a marker interface; the nested command here is CancelRequest, an
 * immutable value carrying a force flag.
 */
package com.jalrador.sdk2.inquiry.shared.external_inquiry_controller;

public interface ControllerCommand {
    public final class CancelRequest implements ControllerCommand {
        private final boolean force;

        public CancelRequest(boolean force) {
            this.force = force;
        }

        public final boolean getForce() {
            return this.force;
        }

        @Override
        public boolean equals(Object other) {
            // Two requests are equal exactly when their force flags match.
            if (this == other) {
                return true;
            } else if (!(other instanceof ControllerCommand.CancelRequest)) {
                return false;
            } else {
                ControllerCommand.CancelRequest request = (ControllerCommand.CancelRequest)other;
                return this.force == request.force;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same single field that equals compares, so equal requests always share a
            // hash.
            return Boolean.hashCode(this.force);
        }

        @Override
        public String toString() {
            return "CancelRequest(force=" + this.force + ')';
        }
    }
}
