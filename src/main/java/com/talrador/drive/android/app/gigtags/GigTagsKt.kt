/*
 * Renders a wrapping row of descriptor chips, one for each entry in tags, in list order. Each
 * string is matched exactly against three known labels to pick an icon and a label resource.
 * Anything else, including a known label in different case, falls through to the delicate chip.
 * Every chip passes its label string-resource id, not the original string, to the shared onClick.
 */
package com.talrador.drive.android.app.gigtags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R

/**
 * FlowRow needs the experimental layout opt-in; chips wrap onto new lines with 4dp gaps both
 * across and down.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GigTags(
    modifier: Modifier = Modifier,
    tags: List<String>,
    onClick: (labelRes: Int) -> Unit
) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // An empty list leaves the row empty, and duplicate strings give duplicate chips.
        for (label in tags) {
            when (label) {
                "Irregular Shape" -> {
                    // The caller's modifier goes only to the row; each chip gets a plain Modifier.
                    ItemDescriptorChip(
                        modifier = Modifier,
                        borderColorRes = R.color.border_color,
                        iconTintRes = R.color.fuchsia,
                        iconRes = R.drawable.outline_light_up,
                        labelRes = R.string.item_descriptor_irregular,
                        onClick = onClick
                    )
                }

                "Heavy" -> {
                    ItemDescriptorChip(
                        modifier = Modifier,
                        borderColorRes = R.color.border_color,
                        iconTintRes = R.color.fuchsia,
                        iconRes = R.drawable.weight,
                        labelRes = R.string.item_descriptor_heavy,
                        onClick = onClick
                    )
                }

                "Bulky" -> {
                    ItemDescriptorChip(
                        modifier = Modifier,
                        borderColorRes = R.color.border_color,
                        iconTintRes = R.color.fuchsia,
                        iconRes = R.drawable.box,
                        labelRes = R.string.item_descriptor_bulky,
                        onClick = onClick
                    )
                }

                else -> {
                    // Catch-all: any unmatched string, such as "heavy" in lower case, shows the
                    // delicate label with the irregular-shape icon.
                    ItemDescriptorChip(
                        modifier = Modifier,
                        borderColorRes = R.color.border_color,
                        iconTintRes = R.color.fuchsia,
                        iconRes = R.drawable.outline_light_up,
                        labelRes = R.string.item_descriptor_delicate,
                        onClick = onClick
                    )
                }
            }
        }
    }
}
