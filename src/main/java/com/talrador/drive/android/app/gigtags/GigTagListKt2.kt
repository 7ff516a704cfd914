/*
 * Lays out a list of GigTagType entries as chips that wrap onto new lines when the width runs out.
 * Every chip forwards taps to the same onClick.
 */
package com.talrador.drive.android.app.gigtags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun GigTagList(tags: List<GigTagType>, onClick: (GigTagEnum) -> Unit) {
    // A 4dp gap is kept both between chips in a row and between rows.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // An empty list draws nothing.
        tags.forEach {
            GigTagChip(
                borderColor = it.borderColor,
                tagColor = it.tagColor,
                icon = it.icon,
                strRes = it.strRes,
                gigTagEnum = it.gigTagEnum,
                onClick = onClick
            )
        }
    }
}
