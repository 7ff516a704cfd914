/*
 * Builds a Compose screen for a secure handoff: a fixed-height card whose upper half shows a QR
 * code and whose lower half shows a name and two numbered steps. SecureHandoffScreen observes the
 * view model's qrCodeFlow and recomposes whenever it emits. While that value is null it shows a
 * placeholder image; once a value arrives it shows the QR bitmap and the name. StepLabel composes
 * NumberBadge to draw each step. A CloseButton and a round avatar are layered over the two halves.
 */
package com.talrador.drive.android.app.compose.securehandoffs

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.securehandoff.ViewModelSecureHandoffQr

/**
 * The icon is centred in a 32dp circle. Because clip comes before clickable, the ripple is bounded
 * by the circle rather than the square box.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(color = colorResource(id = R.color.grey_100))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier.size(18.dp),
            tint = colorResource(id = R.color.secondary_500)
        )
    }
}

/**
 * backgroundColor and textColor are color resource ids, not color values; both are resolved with
 * colorResource. size is in dp, so the default 18f gives an 18dp circle. The number is shown via
 * toString, so a negative value keeps its minus sign.
 */
@Composable
fun NumberBadge(
    number: Int,
    backgroundColor: Int,
    textColor: Int,
    modifier: Modifier = Modifier,
    size: Float = 18f
) {
    Box(
        modifier = modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(color = colorResource(id = backgroundColor)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = number.toString(),
            style = bodyStyle,
            color = colorResource(id = textColor),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Lays out a badge, a gap of spacing dp and the label in one row. A long label is ellipsized
 * rather than wrapped. labelColor's default calls colorResource, so it is resolved in composition
 * each time the caller omits it.
 */
@Composable
fun StepLabel(
    number: Int,
    backgroundColor: Int,
    textColor: Int,
    label: String,
    modifier: Modifier = Modifier,
    badgeSize: Float = 18f,
    labelColor: Color = colorResource(id = R.color.secondary_500),
    spacing: Float = 8f
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 16.dp)
    ) {
        NumberBadge(
            number = number,
            backgroundColor = backgroundColor,
            textColor = textColor,
            size = badgeSize
        )

        Spacer(modifier = Modifier.width(spacing.dp))

        Text(
            text = label,
            style = titleStyle,
            color = labelColor,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun SecureHandoffScreen(
    viewModel: ViewModelSecureHandoffQr,
    modifier: Modifier = Modifier,
    qrPlaceholderRes: Int,
    onClose: () -> Unit
) {
    // collectAsState subscribes to the flow for as long as this composable is in composition. A
    // null value means no QR data is available yet.
    val qrCode = viewModel.qrCodeFlow.collectAsState()
    // With the height fixed at 592dp, the two weight(1f) halves in the Column split it equally,
    // about 296dp each. That split puts the avatar's centre on the seam between the halves.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .height(592.dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Upper half: the QR code, or the placeholder while none is available
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(color = colorResource(id = 2131100899))
            ) {
                // The placeholder and the QR bitmap share the same 172dp centred frame, so
                // swapping between them does not shift the layout.
                if (qrCode.value == null) {
                    Image(
                        painter = painterResource(id = qrPlaceholderRes),
                        contentDescription = null,
                        modifier = Modifier
                            .width(172.dp)
                            .height(172.dp)
                            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                            .align(Alignment.Center)
                    )
                } else {
                    // This branch dereferences qr with !!, so it relies on every non-null emission
                    // carrying a bitmap. FillWidth scales that bitmap to the 172dp width.
                    Image(
                        bitmap = qrCode.value!!.qr!!.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .width(172.dp)
                            .height(172.dp)
                            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
            // Lower half: name and handoff steps
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(color = colorResource(id = 2131101153))
            ) {
                // The column is anchored to the bottom of the lower half, with 48dp of bottom
                // padding, which keeps the text clear of the avatar that overlaps the top of this
                // half.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 48.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Log.d("use_case_test_compose", qrCode.value?.name.toString())
                    // An empty string is shown while no value has arrived, so the text slot keeps
                    // its padding but renders nothing.
                    Text(
                        qrCode.value?.name ?: "",
                        modifier = Modifier.padding(16.dp),
                        style = captionStyle,
                        color = colorResource(R.color.secondary_500)
                    )
                    // Both steps use the same badge background and text colors; only the number
                    // and the label differ.
                    StepLabel(
                        number = 1,
                        backgroundColor = 2131100832,
                        textColor = 2131100823,
                        label = stringResource(id = 2131953416)
                    )
                    StepLabel(
                        number = 2,
                        backgroundColor = 2131100832,
                        textColor = 2131100823,
                        label = stringResource(id = 2131952538)
                    )
                }
            }
        }
        // The button is declared after the Column inside the Box, so it draws on top. Because
        // padding follows align, it sits 24dp in from the top-right corner.
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(24.dp),
            onClick = { onClose() }
        )
        // The image is centred in the 592dp box, so it straddles both halves. It reads
        // qrCodeFlow.value directly rather than the collected state, and falls back to an empty
        // model when that value is null. Its border uses the same color resource as the lower
        // half. The placeholder and error share one drawable, so loading, a missing avatar and a
        // failed load all show the same image.
        AsyncImage(
            model = viewModel.qrCodeFlow.value?.profileAvatar ?: "",
            contentDescription = "Load Avatar",
            modifier = Modifier
                .size(108.dp)
                .align(Alignment.Center)
                .clip(CircleShape)
                .border(width = 3.dp, color = colorResource(id = 2131101153), shape = CircleShape),
            placeholder = painterResource(id = 2131231120),
            error = painterResource(id = 2131231120),
            contentScale = ContentScale.Crop
        )
    }
}
