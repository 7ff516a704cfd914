/*
 * Lays out a list of tags as StopTag chips that wrap onto new rows when the width runs out. The
 * chips keep list order, and every one gets the same onClick, which is called with that chip's own
 * certification.
 */
package com.talrador.drive.android.app.gigtags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.data.model.DeliveryCertification

@Composable
fun GigTagList(
    tags: List<StopTagType>,
    onClick: (DeliveryCertification) -> Unit
) {
    // Padding is 16dp on the sides and top and none at the bottom, with 4dp gaps between chips
    // both across and down.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 16.dp, 16.dp, 0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        tags.forEach { tag ->
            StopTag(
                borderColor = tag.borderColor,
                icon = tag.icon,
                strRes = tag.strRes,
                certification = tag.cert,
                onClick = onClick
            )
        }
    }
}
