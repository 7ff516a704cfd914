/*
 * Lists the known gig tags and maps each one to the resources that style its chip. A tag can be
 * looked up by its position in the declaration, and toGigTagType pairs it with two colour
 * resources, a drawable and a label string. The result also carries the entry itself, so the
 * resources can be traced back to their tag.
 */
package com.talrador.drive.android.app.gigtags

import com.talrador.drive.android.app.R

/**
 * Declaration order is the lookup key for fromIndex, so inserting or reordering entries changes
 * which tag every index resolves to.
 */
enum class GigTagEnum {
    CA_PAYMENT,
    RETURN_REQUIRED,
    MULTIPLE_PICKUPS,
    RETURN_POSSIBLE,
    REIMBURSE,
    EXTRA_TIP,
    TIP_POSSIBLE,
    OVER_21,
    ENCLOSED_GIG,
    TRAILER_REQUIRED,
    COLORADO_GIG,
    SEATTLE_GIG;

    companion object {
        /**
         * Lookup is by ordinal: 0 gives CA_PAYMENT, 11 gives SEATTLE_GIG, and a negative index or
         * anything from 12 up gives null instead of throwing.
         */
        fun fromIndex(index: Int): GigTagEnum? {
            return GigTagEnum.entries.getOrNull(index)
        }
    }

    fun toGigTagType(): GigTagType {
        // The when has no else branch, so adding an entry fails to compile until it is mapped
        // here. The colour pairs sort tags into three groups: the alert_red pair goes to
        // EXTRA_TIP, TIP_POSSIBLE, REIMBURSE, SEATTLE_GIG and COLORADO_GIG; the status_warning
        // pair to RETURN_REQUIRED, OVER_21, TRAILER_REQUIRED and CA_PAYMENT; and the
        // light_blue_background pair to RETURN_POSSIBLE, ENCLOSED_GIG and MULTIPLE_PICKUPS.
        return when(this) {
            EXTRA_TIP -> GigTagType(
                R.color.alert_red,
                R.color.alert_red_button_background,
                R.drawable.extra_tip,
                R.string.extra_tip,
                this
            )
            // Same colours and icon as EXTRA_TIP; only the label tells the two apart.
            TIP_POSSIBLE -> GigTagType(
                R.color.alert_red,
                R.color.alert_red_button_background,
                R.drawable.extra_tip,
                R.string.tip_possible,
                this
            )
            RETURN_REQUIRED -> GigTagType(
                R.color.status_warning_color,
                R.color.status_warning_background_color,
                R.drawable.return_possible,
                R.string.return_required,
                this
            )
            // Shares the return_possible icon with RETURN_REQUIRED but uses the blue pair, not the
            // warning pair.
            RETURN_POSSIBLE -> GigTagType(
                R.color.talrador_blue,
                R.color.light_blue_background,
                R.drawable.return_possible,
                R.string.return_possible,
                this
            )
            OVER_21 -> GigTagType(
                R.color.status_warning_color,
                R.color.status_warning_background_color,
                R.drawable.age_gate,
                R.string.over_21,
                this
            )
            ENCLOSED_GIG -> GigTagType(
                R.color.talrador_blue,
                R.color.light_blue_background,
                R.drawable.blue_box_with_arrow,
                R.string.enclosed_gig,
                this
            )
            TRAILER_REQUIRED -> GigTagType(
                R.color.status_warning_color,
                R.color.status_warning_background_color,
                R.drawable.trailer_required,
                R.string.trailer_required,
                this
            )
            CA_PAYMENT -> GigTagType(
                R.color.status_warning_color,
                R.color.status_warning_background_color,
                R.drawable.colorado_gig_banner_icon,
                R.string.ca_payment,
                this
            )
            MULTIPLE_PICKUPS -> GigTagType(
                R.color.talrador_blue,
                R.color.light_blue_background,
                R.drawable.multi_pickups_tag,
                R.string.multiple_pickups,
                this
            )
            REIMBURSE -> GigTagType(
                R.color.alert_red,
                R.color.alert_red_button_background,
                R.drawable.reimbursement,
                R.string.reimbursement,
                this
            )
            SEATTLE_GIG -> GigTagType(
                R.color.alert_red,
                R.color.alert_red_button_background,
                R.drawable.colorado_gig_banner_icon,
                R.string.seattle_minimum_wage_title,
                this
            )
            COLORADO_GIG -> GigTagType(
                R.color.alert_red,
                R.color.alert_red_button_background,
                R.drawable.color_18,
                R.string.colorado_over_18,
                this
            )
        }

    }

}
