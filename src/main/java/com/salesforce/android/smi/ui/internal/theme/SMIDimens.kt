/*
 * Named Dp sizes for the UI, grouped into nested tier objects that are reached as
 * SMIDimens.SMIDimensSmall.spacing24 and so on. Each tier is its own object, so its fields are set
 * up on first use of that tier, not with the outer object.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing constants grouped by tier. Each field is the integer in its name in dp and is computed
 * once at class load; for example, spacing24 is 24.dp.
 */
public object SMIDimens {
    /**
     * Sits on the outer object itself, outside every tier.
     */
    public val zeroDp: Dp = 0.dp

    /**
     * Border widths, kept apart from the spacing tiers.
     */
    public object SMIDimensBorder {
        public val borderWidth1: Dp = 1.dp
        public val borderWidth3: Dp = 3.dp
    }

    public object SMIDimensTiny {
        /**
         * The same name and value also appear in the medium and large tiers as separate fields, so
         * changing one leaves the others as they are.
         */
        public val spacing4: Dp = 4.dp
    }

    public object SMIDimensSmall {
        public val spacing20: Dp = 20.dp
        public val spacing24: Dp = 24.dp
        public val spacing32: Dp = 32.dp
        public val spacing72: Dp = 72.dp
    }

    public object SMIDimensMedium {
        public val spacing2: Dp = 2.dp
        public val spacing4: Dp = 4.dp
        public val spacing8: Dp = 8.dp
        public val spacing12: Dp = 12.dp
        public val spacing16: Dp = 16.dp
        public val spacing64: Dp = 64.dp
    }

    public object SMIDimensLarge {
        public val spacing4: Dp = 4.dp
        public val spacing8: Dp = 8.dp
        public val spacing16: Dp = 16.dp
        public val spacing24: Dp = 24.dp
    }

    public object SMIDimensXLarge {
        public val spacing12: Dp = 12.dp
        public val spacing24: Dp = 24.dp
        public val spacing48: Dp = 48.dp
        public val spacing64: Dp = 64.dp
        public val spacing96: Dp = 96.dp
        public val spacing128: Dp = 128.dp
        public val spacing256: Dp = 256.dp

        /**
         * These two follow spacing256, so the tier's fields are not in ascending order.
         */
        public val spacing240: Dp = 240.dp
        public val spacing350: Dp = 350.dp
    }
}
