/*
 * Keeps composable lambdas in fixed fields so each is created once and reused instead of rebuilt
 * on every recomposition. Three draw the photo, camera and file icons at one size, three draw
 * empty spacers of that same size, and one renders BottomSheetMenu with fixed arguments.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.icons

// Composable lambdas shared by the bottom sheet menu: option icons, matching spacers and a sample menu.
public object BottomSheetMenuSingletonsElse {
    /**
     * The tint is read from LocalContentColor when the lambda composes, so it follows the content
     * color of the calling scope. The null contentDescription means the icon itself announces no
     * label.
     */
    public val lambda1: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.photo,
            contentDescription = null,
            modifier = Modifier.size(SMIDimens.SMIDimensXLarge.spacing24),
            tint = LocalContentColor.current.tintFor(MaterialTheme.icons.photo)
        )
    }
    /**
     * This matches the icon size, so putting it in an icon's place leaves the layout unchanged.
     */
    public val lambda2: @Composable () -> Unit = {
        Spacer(Modifier.size(SMIDimens.SMIDimensXLarge.spacing24))
    }
    /**
     * Same sizing and tint rule as the photo icon, here with the camera painter.
     */
    public val lambda3: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.camera,
            contentDescription = null,
            modifier = Modifier.size(SMIDimens.SMIDimensXLarge.spacing24),
            tint = LocalContentColor.current.tintFor(MaterialTheme.icons.camera)
        )
    }
    public val lambda4: @Composable () -> Unit = {
        Spacer(Modifier.size(SMIDimens.SMIDimensXLarge.spacing24))
    }
    /**
     * Same pattern again, with the file painter.
     */
    public val lambda5: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.file,
            contentDescription = null,
            modifier = Modifier.size(SMIDimens.SMIDimensXLarge.spacing24),
            tint = LocalContentColor.current.tintFor(MaterialTheme.icons.file)
        )
    }
    public val lambda6: @Composable () -> Unit = {
        Spacer(Modifier.size(SMIDimens.SMIDimensXLarge.spacing24))
    }
    /**
     * Shows the menu forced visible with an attachment count of 3. Its callbacks do nothing, so
     * dismissing it or updating attachments changes no state.
     */
    public val lambda7: @Composable () -> Unit = {
        BottomSheetMenu(
            isActionMenuVisible = true,
            currentAttachmentsSize = 3,
            onDismiss = { },
            onAttachmentsUpdated = { },
            showSnackBar = { },
            properties = DialogProperties()
        )
    }
}
