package com.salesforce.android.smi.ui.internal.theme;

import H0.h_2;

/**
 * Spacing constants grouped by tier. Each field is h_2.l applied to the integer in its name and is
 * computed once at class load; for example, spacing24 is h_2.l(24).
 */
public final class SMIDimens {
    public static final SMIDimens INSTANCE = new SMIDimens();

    /**
     * Read through INSTANCE.getZeroDp(); the getter returns the shared static value.
     */
    private final static float zeroDp = h_2.l(0);

    private SMIDimens() {
    }

    public final float getZeroDp() {
        return zeroDp;
    }

    /**
     * Border widths are separate constants; no spacing getter returns them.
     */
    public static final class SMIDimensBorder {
        private final static float borderWidth1 = h_2.l(1);
        private final static float borderWidth3 = h_2.l(3);

        public static final SMIDimensBorder INSTANCE = new SMIDimensBorder();

        private SMIDimensBorder() {
        }

        public final float getBorderWidth1() {
            return borderWidth1;
        }

        public final float getBorderWidth3() {
            return borderWidth3;
        }
    }

    /**
     * Tiny holds only spacing4, the same argument as spacing4 in Medium and Large.
     */
    public static final class SMIDimensTiny {
        private final static float spacing4 = h_2.l(4);

        public static final SMIDimensTiny INSTANCE = new SMIDimensTiny();

        private SMIDimensTiny() {
        }

        public final float getSpacing4() {
            return spacing4;
        }
    }

    /**
     * Small has nothing below spacing20.
     */
    public static final class SMIDimensSmall {
        private final static float spacing20 = h_2.l(20);
        private final static float spacing24 = h_2.l(24);
        private final static float spacing32 = h_2.l(32);
        private final static float spacing72 = h_2.l(72);

        public static final SMIDimensSmall INSTANCE = new SMIDimensSmall();

        private SMIDimensSmall() {
        }

        public final float getSpacing20() {
            return spacing20;
        }

        public final float getSpacing24() {
            return spacing24;
        }

        public final float getSpacing32() {
            return spacing32;
        }

        public final float getSpacing72() {
            return spacing72;
        }
    }

    /**
     * Medium and Large share spacing4, 8 and 16, and Medium and XLarge share 12 and 64. Each tier
     * holds its own copy, so editing one leaves the others unchanged.
     */
    public static final class SMIDimensMedium {
        private final static float spacing2 = h_2.l(2);
        private final static float spacing4 = h_2.l(4);
        private final static float spacing8 = h_2.l(8);
        private final static float spacing12 = h_2.l(12);
        private final static float spacing16 = h_2.l(16);
        private final static float spacing64 = h_2.l(64);

        public static final SMIDimensMedium INSTANCE = new SMIDimensMedium();

        private SMIDimensMedium() {
        }

        public final float getSpacing12() {
            return spacing12;
        }

        public final float getSpacing16() {
            return spacing16;
        }

        public final float getSpacing2() {
            return spacing2;
        }

        public final float getSpacing4() {
            return spacing4;
        }

        public final float getSpacing64() {
            return spacing64;
        }

        public final float getSpacing8() {
            return spacing8;
        }
    }

    /**
     * spacing24 here matches Small and XLarge.
     */
    public static final class SMIDimensLarge {
        private final static float spacing4 = h_2.l(4);
        private final static float spacing8 = h_2.l(8);
        private final static float spacing16 = h_2.l(16);
        private final static float spacing24 = h_2.l(24);

        public static final SMIDimensLarge INSTANCE = new SMIDimensLarge();

        private SMIDimensLarge() {
        }

        public final float getSpacing16() {
            return spacing16;
        }

        public final float getSpacing24() {
            return spacing24;
        }

        public final float getSpacing4() {
            return spacing4;
        }

        public final float getSpacing8() {
            return spacing8;
        }
    }

    /**
     * Largest tier, from spacing12 up to spacing350.
     */
    public static final class SMIDimensXLarge {
        private final static float spacing12 = h_2.l(12);
        private final static float spacing24 = h_2.l(24);
        private final static float spacing48 = h_2.l(48);
        private final static float spacing64 = h_2.l(64);
        private final static float spacing96 = h_2.l(96);
        private final static float spacing128 = h_2.l(128);
        private final static float spacing256 = h_2.l(256);
        /**
         * Declared after spacing256 although smaller; the order is harmless because no field reads
         * another.
         */
        private final static float spacing240 = h_2.l(240);
        private final static float spacing350 = h_2.l(350);

        public static final SMIDimensXLarge INSTANCE = new SMIDimensXLarge();

        private SMIDimensXLarge() {
        }

        public final float getSpacing12() {
            return spacing12;
        }

        public final float getSpacing128() {
            return spacing128;
        }

        public final float getSpacing24() {
            return spacing24;
        }

        public final float getSpacing240() {
            return spacing240;
        }

        public final float getSpacing256() {
            return spacing256;
        }

        public final float getSpacing350() {
            return spacing350;
        }

        public final float getSpacing48() {
            return spacing48;
        }

        public final float getSpacing64() {
            return spacing64;
        }

        public final float getSpacing96() {
            return spacing96;
        }
    }
}
