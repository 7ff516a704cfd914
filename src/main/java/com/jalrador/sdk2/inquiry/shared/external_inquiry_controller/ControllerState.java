/*
 * Defines four controller states, Pending, TakePhoto, Review and Prompt, each a stateless
 * singleton reached through INSTANCE behind a private constructor. With no fields, equals reduces
 * to a type check and hashCode returns a fixed constant per class, so any two objects of the same
 * state compare equal and hash alike. toString returns the bare state name. Since only the private
 * constructors create them, comparing against INSTANCE with == gives the same answer as equals.
 */
package com.jalrador.sdk2.inquiry.shared.external_inquiry_controller;

public interface ControllerState {
    public final class Pending implements ControllerState {
        public static final ControllerState.Pending INSTANCE = new ControllerState.Pending();

        private Pending() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                // Any other Pending counts as equal; the ternary is just an instanceof test.
                return !(other instanceof ControllerState.Pending) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            // A fixed constant is enough because a fieldless Pending has nothing else to hash.
            return -1611120582;
        }

        @Override
        public String toString() {
            return "Pending";
        }
    }

    public final class TakePhoto implements ControllerState {
        public static final ControllerState.TakePhoto INSTANCE = new ControllerState.TakePhoto();

        private TakePhoto() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                // Same type test as Pending: any TakePhoto equals any other.
                return !(other instanceof ControllerState.TakePhoto) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            // Constant hash, consistent with the type-only equals above.
            return -1776980018;
        }

        @Override
        public String toString() {
            return "TakePhoto";
        }
    }

    public final class Review implements ControllerState {
        public static final ControllerState.Review INSTANCE = new ControllerState.Review();

        private Review() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                // Equality depends only on the object being a Review.
                return !(other instanceof ControllerState.Review) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            // Constant hash matching the type-only equals.
            return 5529685;
        }

        @Override
        public String toString() {
            return "Review";
        }
    }

    public final class Prompt implements ControllerState {
        public static final ControllerState.Prompt INSTANCE = new ControllerState.Prompt();

        private Prompt() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                // Equality depends only on the object being a Prompt.
                return !(other instanceof ControllerState.Prompt) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            // Constant hash matching the type-only equals.
            return -39927199;
        }

        @Override
        public String toString() {
            return "Prompt";
        }
    }
}
