/*
 * Source form of the order card the scanner shows over the camera (BagLabelComposablesKt.kt holds
 * the same composables as compiler output, with Composer/$changed calls, and stays out of the
 * build). The card slides up while the view model's order state is visible and shows a status
 * banner, then, by precedence: an error block, a verified header, a bag summary, or the shipping
 * label with its bag label code.
 */
package com.talrador.drive.android.app.photo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.repositories.OrderUiState
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel

/** 22 sp heading of the card blocks. */
private val headingStyle = TextStyle(
    fontSize = 22.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = FontFamily(Font(R.font.inter_bold, FontWeight.Bold)),
    letterSpacing = 0.25.sp,
    lineHeight = 27.sp
)

/** 18 sp body of the card blocks. */
private val bodyStyle = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = FontFamily(Font(R.font.inter_bold, FontWeight.Medium)),
    letterSpacing = 0.15.sp,
    lineHeight = 22.sp
)

/**
 * The order state is read when the visibility is decided, and the content shows the last visible
 * value, so the card keeps its content while it slides out.
 */
@Composable
fun AnimatedBagStatus(messageViewModel: MessageAndBarcodeViewModel) {
    val orderState = messageViewModel.orderInformationStateFlow
    val lastVisibleState = remember { mutableStateOf(orderState.value) }
    if (orderState.value.isVisible) lastVisibleState.value = orderState.value
    AnimatedVisibility(
        visible = orderState.value.isVisible,
        enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight }),
        exit = slideOutVertically(targetOffsetY = { fullHeight -> fullHeight })
    ) {
        drawBagInfo(lastVisibleState.value)
    }
}

/** Nothing is laid out while the state is not visible. An error wins over verified, verified over the bag choice. */
@Composable
fun drawBagInfo(state: OrderUiState) {
    if (!state.isVisible) return
    Column(modifier = Modifier.wrapContentHeight()) {
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .background(colorResource(state.bannerColorRes))
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(state.messageRes).uppercase(),
                modifier = Modifier.padding(end = 16.dp),
                color = colorResource(R.color.secure_handoff_icon_color),
                style = TextStyle(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.inter_bold, FontWeight.Bold)),
                    letterSpacing = 2.sp,
                    lineHeight = 16.sp
                )
            )
        }
        when {
            state.isError -> drawTitledBlock(state.details, state.address)
            state.isVerified -> drawHeaderBanner(state.details)
            state.hasBagOrder -> drawBagSummary(state.barcode, state.bagSize)
            else -> drawShippingLabel(state.address, state.details, state.barcode, state.labelCode)
        }
    }
}

private val cardModifier
    @Composable get() = Modifier.fillMaxWidth().wrapContentHeight()
        .background(colorResource(R.color.secure_handoff_background))
        .padding(16.dp)

/** Title, the bag count in words and the bag identifier's last four characters in a bordered box. */
@Composable
fun drawBagSummary(bagIdentifier: String, bagCount: Int) {
    Row(modifier = cardModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            Text(
                text = stringResource(R.string.bag_label_h_2),
                modifier = Modifier.padding(bottom = 19.dp),
                color = colorResource(R.color.secure_handoff),
                style = headingStyle
            )
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    Text(
                        text = LocalContext.current.resources.getQuantityString(R.plurals.active_route, bagCount, bagCount),
                        color = colorResource(R.color.secure_handoff),
                        style = bodyStyle
                    )
                }
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    drawBorderedText(bagIdentifier)
                }
            }
        }
    }
}

/** The text's last four characters after a bag icon, in a thin rounded border. */
@Composable
fun drawBorderedText(text: String? = "") {
    Box(
        modifier = Modifier.wrapContentSize()
            .border(1.dp, Color.Black, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.bag_label),
                contentDescription = null,
                modifier = Modifier.background(colorResource(R.color.secure_handoff_background)),
                colorFilter = ColorFilter.tint(colorResource(R.color.secure_handoff))
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = text!!.takeLast(4),
                color = colorResource(R.color.secure_handoff),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun drawHeaderBanner(header: String) {
    Row(modifier = cardModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = header,
                modifier = Modifier.padding(bottom = 19.dp),
                color = colorResource(R.color.secure_handoff),
                style = headingStyle
            )
        }
    }
}

/** Recipient and address on the left; the barcode label, the formatted barcode and, when there is one, the bag label code on the right. */
@Composable
fun drawShippingLabel(address: String, recipientName: String, barcode: String, labelCode: String) {
    Row(modifier = cardModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = recipientName,
                modifier = Modifier.padding(bottom = 19.dp),
                color = colorResource(R.color.secure_handoff),
                style = headingStyle
            )
            Text(text = address, color = colorResource(R.color.secure_handoff), style = bodyStyle)
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            Text(
                text = stringResource(R.string.bag_label_h_2_2),
                color = colorResource(R.color.secure_handoff_finished_2),
                style = TextStyle(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.inter_bold, FontWeight.Medium)),
                    letterSpacing = 0.4.sp,
                    lineHeight = 16.sp
                )
            )
            Text(
                text = formatBarcode(barcode),
                modifier = Modifier.padding(bottom = 20.dp),
                color = colorResource(R.color.secure_handoff),
                style = bodyStyle
            )
            if (labelCode.isNotEmpty()) {
                drawBagLabel(labelCode)
            }
        }
    }
}

/** A bag icon and the label code, in a thin rounded border. */
@Composable
fun drawBagLabel(text: String? = "") {
    Box(
        modifier = Modifier.wrapContentSize()
            .border(1.dp, Color.Black, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.bag_label_image_kt),
                contentDescription = "Bag Icon",
                modifier = Modifier.background(colorResource(R.color.secure_handoff_background))
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = text!!,
                color = colorResource(R.color.secure_handoff),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/** On an error the details are the header and the address the body. */
@Composable
fun drawTitledBlock(header: String, body: String) {
    Row(modifier = cardModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = header,
                modifier = Modifier.padding(bottom = 19.dp),
                color = colorResource(R.color.secure_handoff),
                style = headingStyle
            )
            Text(text = body, color = colorResource(R.color.secure_handoff), style = bodyStyle)
        }
    }
}
