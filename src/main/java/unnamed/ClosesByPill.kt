/*
 * The closes-by pill of the route card: the state's text on a rounded background in the state's
 * colours. Nothing is drawn before a colour is set.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun ClosesByPill(state: ClosesByPillState) {
    if (state.textColor == 0 || state.backgroundColor == 0) {
        return
    }
    Text(
        text = state.text,
        color = colorResource(state.textColor),
        modifier = Modifier
            .background(colorResource(state.backgroundColor), RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp)
    )
}
