/*
 * Builds the Compose UI of a barcode scanning screen: a header with the scan count and a close
 * icon, two height-capped lists of barcode cards split by scan type, and an optional QR button.
 * ScannerScreen reads label items and the badge count from MessageAndBarcodeViewModel.
 * ScanningRowStatus flattens each item's gigRelatedBarcodes and keeps those whose scanType is in
 * the section's list, and ScanTypeBarcodeItem then picks a card for each entry by its type. Cards
 * show only the short form from formatBarcode, while clicks send the full barcode plus the entry's
 * list index as text back up through onBarcodeClicked. The other composables render single label
 * states, badges and plain barcode lists on their own.
 */
package com.talrador.drive.android.app.photo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.repositories.ScanType
import com.talrador.drive.android.app.data.repositories.ScanState
import com.talrador.drive.android.app.data.repositories.GigBarcodesStates
import com.talrador.drive.android.app.data.repositories.ScanState.AmazonLabelState
import com.talrador.drive.android.app.data.repositories.ScanState.AmazonState
import com.talrador.drive.android.app.data.repositories.ScanState.MailInnovationsState
import com.talrador.drive.android.app.data.repositories.ScanState.NormalState
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import java.util.Locale

/**
 * Lays out one card per GigBarcodesStates entry, two per row with 16dp gaps in both directions.
 * The layout direction is forced to right-to-left for the FlowRow and everything inside it, so the
 * first barcode lands at the right edge and rows fill leftward. Every card is drawn with the
 * single scanType passed in, not with a type taken from each entry.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ScanTypeBarcodes(
    scanType: ScanType, barcodes: List<GigBarcodesStates>,
    onBarcodeClicked: (String, String) -> Unit
) {
    val layoutDirection = LayoutDirection.Rtl
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachRow = 2
        ) {
            // index is the entry's position in barcodes and becomes the index a clickable card
            // reports; with three entries, the third card starts a second row and reports "2" when
            // tapped.
            barcodes.forEachIndexed { index, scanState ->
                ScanTypeBarcodeItem(scanType, scanState.barcode, index, onBarcodeClicked)
            }
        }
    }
}

/**
 * Full-screen green column holding the count header, the pending and confirmed sections, and the
 * QR button when amazonLabelKey is non-empty. Each section is capped at half the screen height, so
 * screenHeightDp 800 gives each list at most 400dp. With the headers added, the content can run
 * taller than the screen, and the column itself has no scroll.
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun ScannerScreen(
    barcodeViewModel: MessageAndBarcodeViewModel,
    onBarcodeClicked: (String, String) -> Unit,
    amazonLabelKey: String, qrAmazonClickListener: () -> Unit, onClose: () -> Unit
) {
    // Types shown under "Needs Scanning"; vScanStyles below holds their confirmed counterparts for
    // "Already Scanned". A barcode appears in a section only when its scanType equals one of the
    // listed types.
    val scanStyles = listOf(
        ScanType.REQUIRED, ScanType.OPTIONAL
    )

    val vScanStyles = listOf(
        ScanType.REQUIRED_CONFIRMED,
        ScanType.OPTIONAL_CONFIRMED
    )

    // screenHeightDp is an Int, so the halving below is integer division: 801 becomes 400dp.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.green))
            .fillMaxSize()
    ) {
        ScanCountHeader(
            barcodeViewModel = barcodeViewModel,
            onClose = onClose
        )
        SectionHeader("Needs Scanning")
        ScanningRowStatus((screenHeight / 2).dp,barcodeViewModel,scanStyles,onBarcodeClicked)
        SectionHeader("Already Scanned")
        ScanningRowStatus((screenHeight / 2).dp,barcodeViewModel,vScanStyles,onBarcodeClicked)
        if(amazonLabelKey.isNotEmpty()){
            QrAmazonButton(qrAmazonClickListener)
        }
    }
}

/**
 * Right-aligned row showing "<count> <scans>" followed by a close icon, where tapping the icon
 * only calls onClose. The count is collected from badgeCountFlow as Compose state, so the text
 * recomposes on each emission. The scans string is lowercased with Locale.ROOT so the device
 * locale's casing rules do not change it; a resource of "Scans" with a count of 5 shows "5 scans".
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun ScanCountHeader(barcodeViewModel: MessageAndBarcodeViewModel, onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = 0.dp, top = 24.dp, end = 12.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val count by barcodeViewModel.badgeCountFlow.collectAsState()
        val scansText = stringResource(R.string.scans).lowercase(Locale.ROOT)
        Text(
            text = "$count ${scansText}",
            style = TextStyle(
                color = colorResource(id = R.color.almost_white),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.body_font)),
                letterSpacing = 0.15.sp,
                lineHeight = 22.sp
            )
        )
        Spacer(modifier = Modifier.width(12.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_close_24),
            contentDescription = "Notification",
            modifier = Modifier
                .clickable {
                    onClose()
                },
            tint = colorResource(id = R.color.almost_white)
        )
    }
}

/**
 * Emits a bag badge and an order-count text with no wrapping layout, so the caller's container
 * arranges the two. numOfOrders is passed twice to getQuantityString: once to choose the plural
 * form for the current locale and once as the value for the format placeholder.
 */
@Composable
fun MailTagSummary(mailTagState: MailInnovationsState) {
    BagIdentifierBadge(mailTagState.identifier)
    val resources = LocalContext.current.resources
    val countText = resources.getQuantityString(
        R.plurals.orders_and_stops_count,
        mailTagState.numOfOrders,
        mailTagState.numOfOrders
    )
    Text(
        text = countText,
        color = colorResource(id = R.color.lighter_grey),
        style = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.body_font)),
            letterSpacing = 0.4.sp,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    )
}

/**
 * Shows a bag icon tinted near-white on a green backing, followed by at most the first four
 * characters of bagIdentifier. "ABCD1234" shows "ABCD", and a shorter id is shown whole. The 1dp
 * border uses a transparent color, so nothing visible is drawn; the padding supplies the 8dp by
 * 4dp inset.
 */
@Composable
fun BagIdentifierBadge(bagIdentifier: String) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .border(1.dp, Color.Transparent, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.bag_icon),
                contentDescription = null,
                modifier = Modifier
                    .background(colorResource(id = R.color.green)),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.almost_white))
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = bagIdentifier.take(4),
                color = colorResource(id = R.color.almost_white),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Dark card for a MISSING barcode, showing formatBarcode's short form together with a
 * forward-arrow icon. At 46% of the available width, two cards fit side by side with a 16dp gap in
 * a two-per-row FlowRow. The Box stacks its children, so the arrow is centered on top of the text
 * rather than placed beside it.
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun MissingBarcodeCard(
    barcode: String,
    qrAmazonIndex: Int,
    onBarcodeClicked: (String, String) -> Unit
) {

    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(0.46f),
        shape = RoundedCornerShape(4.dp), // Rounded corners
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.almost_black),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(colorResource(R.color.almost_black)),
            contentAlignment = Alignment.Center
        ) {
            // Only the text is clickable. Because clickable follows padding in the chain, the tap
            // area lies inside the 10dp and 8dp insets. The click sends the full barcode, not the
            // short form, plus the index as a string, for example ("rrma1234abcd", "0").
            Text(
                text = formatBarcode(barcode),
                color = colorResource(id = R.color.almost_white),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.body_font)),
                    letterSpacing = 0.25.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 27.sp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp)
                    .clickable {
                        onBarcodeClicked(barcode, qrAmazonIndex.toString())
                    }
            )
            Icon(
                painter = painterResource(id = R.drawable.keyboard_arrow_forward_24px),
                contentDescription = "Centered Icon",
                modifier = Modifier.wrapContentSize(),
                tint = colorResource(id = R.color.almost_white)
            )
        }
    }
}

/**
 * Order number in the title font and recipient name in smaller grey text. They are emitted without
 * a container, so the caller's layout decides how the two are placed.
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun NormalLabelSummary(normalLabelSet: NormalState) {
    Text(
        text = normalLabelSet.orderNumber,
        color = colorResource(id = R.color.almost_white),
        style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.title_font)),
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    )
    Text(
        text = normalLabelSet.recipientName,
        color = colorResource(id = R.color.lighter_grey),
        style = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.body_font)),
            letterSpacing = 0.4.sp,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    )
}

/**
 * Check icon on a light grey area. Because padding comes before background in the modifier chain,
 * the outer 16dp ring stays unpainted and only the inner area is grey.
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun VerifiedCheckIcon() {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(16.dp)
            .background(colorResource(id = R.color.light_greyish)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.round_check_24px),
            contentDescription = "verified check",
            modifier = Modifier.wrapContentSize(),
            tint = colorResource(id = R.color.almost_white)
        )
    }

}

/**
 * Fills all the space it is offered with grey and centers the "none scanning" message. The Text's
 * textAlign parameter of Center overrides the Left set in its style. The 11dp end padding shifts
 * the centered text slightly toward the start side.
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun EmptyStateMessage() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp)
            .background(colorResource(id = R.color.light_greyish)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.orders_have_none_scanning),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 0.dp, top = 0.dp, end = 11.dp, bottom = 0.dp),
            color = colorResource(id = R.color.medium_grey),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.body_font)),
                letterSpacing = 0.25.sp,
                textAlign = TextAlign.Left,
                lineHeight = 18.sp
            )
        )
    }
}

/**
 * Uses the same right-to-left, two-per-row flow as ScanTypeBarcodes, but takes plain strings and
 * draws every one as a scanned card, so none of its items can be clicked.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ScannedBarcodeFlow(barcodes: List<String>) {
    val layoutDirection = LayoutDirection.Rtl
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachRow = 2
        ) {
            barcodes.forEach { barcode ->
                ScannedBarcodeCard(barcode)
            }
        }
    }
}

/**
 * Clickable card that ScanTypeBarcodeItem uses for every type other than SCANNED and MISSING.
 * Unlike MissingBarcodeCard, it has no arrow icon and takes 45% of the width. The click sends the
 * full barcode and the index as a string.
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun ScanningBarcodeCard(
    barcode: String,
    qrAmazonIndex: Int,
    onBarcodeClicked: (String, String) -> Unit
) {
    // Both colors are resolved once here, so the card container and the inner Box share the same
    // background.
    val containerColor = colorResource(id = R.color.scanning_card_background)
    val textColor = colorResource(id = R.color.almost_white)
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(0.45f),
        shape = RoundedCornerShape(4.dp), // Rounded corners
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(containerColor),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = formatBarcode(barcode),
                color = textColor,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.body_font)),
                    letterSpacing = 0.25.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 27.sp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp)
                    .clickable {
                        onBarcodeClicked(barcode, qrAmazonIndex.toString())
                    }
            )
        }
    }
}

/**
 * Section title in upper case with wide letter spacing. Locale.ROOT keeps the result the same on
 * every device locale, so "Needs Scanning" shows as "NEEDS SCANNING".
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun SectionHeader(header: String) {
    Text(
        text = header.uppercase(Locale.ROOT),
        color = colorResource(id = R.color.almost_white),
        style = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.title_font)),
            letterSpacing = 2.sp,
            lineHeight = 16.sp
        ),
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
    )
}

/**
 * Non-clickable grey box showing the short barcode in light grey, used for the SCANNED type; it
 * takes no index and no click callback.
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode",
    showBackground = false,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun ScannedBarcodeCard(
    barcode: String
) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .fillMaxWidth(.44f)
            .background(colorResource(R.color.light_greyish)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = formatBarcode(barcode),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
            color = colorResource(id = R.color.light_grey),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.body_font)),
                letterSpacing = 0.25.sp,
                textAlign = TextAlign.Center,
                lineHeight = 27.sp
            )
        )
    Icon(
        painter = painterResource(id = R.drawable.round_check_24px),
        contentDescription = "verified check",
        modifier = Modifier.wrapContentSize(),
        tint = colorResource(id = R.color.almost_white)
    )
}
}

/**
 * Vertical list of barcode cards for one section, capped at columnHeight. It calls getLabelItems
 * directly during composition, flattens every item's gigRelatedBarcodes into one list, and keeps
 * the entries whose scanType is in columnRowScanTypes, in their original order. The list is
 * rebuilt on each recomposition rather than remembered.
 */
@Composable
fun ScanningRowStatus(
    columnHeight: Dp,
    barcodeViewModel: MessageAndBarcodeViewModel,
    columnRowScanTypes: List<ScanType>,
    onBarcodeClicked: (String, String) -> Unit
) {
    // For example, two items holding [REQUIRED, OPTIONAL] and [OPTIONAL_CONFIRMED] give "Needs
    // Scanning" two cards indexed 0 and 1, and give "Already Scanned" one card indexed 0.
    val mScanStyles = barcodeViewModel.getLabelItems().flatMap { it.gigRelatedBarcodes }.filter { it.scanType in columnRowScanTypes }
    val scrollState = rememberScrollState()
    LazyColumn(
        modifier = Modifier
            .verticalScroll(scrollState)
            .heightIn(max = columnHeight)
    ) {
        // gigId is the item key, so it must be unique within the filtered list, because LazyColumn
        // rejects a repeated key. Keys also let Compose keep each card's state when entries move.
        // index counts within this section's filtered list only and starts again at 0 in the other
        // section.
        itemsIndexed(mScanStyles, key = { _, item -> item.gigId }) { index, item ->
            ScanTypeBarcodeItem(
                item.scanType,
                item.barcode,
                index,
                onBarcodeClicked
            )
        }
    }
}

/**
 * Picks the card by type. SCANNED gets the plain card with no click, MISSING gets the arrow card,
 * and any other type gets the scanning card. Only the last two receive index and onBarcodeClicked.
 */
@Composable
fun ScanTypeBarcodeItem(
    scanType: ScanType,
    barcode: String,
    index: Int,
    onBarcodeClicked: (String, String) -> Unit
) {
    when (scanType) {
        ScanType.SCANNED -> ScannedBarcodeCard(barcode)
        ScanType.MISSING -> MissingBarcodeCard(barcode, index, onBarcodeClicked)
        else -> ScanningBarcodeCard(barcode, index, onBarcodeClicked)
    }
}

/**
 * Short display form made of the first four characters in upper case: "abc12345" gives "ABC1",
 * "ab" gives "AB" and "" gives "". A lowercase "rrma" prefix is skipped by splitting on "rrma" and
 * using the first four characters of the piece after the first match, so "rrma1234xyz" gives
 * "1234". Split cuts at every occurrence, so "rrmaabrrmacd" gives "AB" and "rrma" alone gives "".
 * The check is case-sensitive, so "RRMA1234" gives "RRMA".
 */
fun formatBarcode(barcode: String): String {
    val prefix = barcode.take(4)
    val adjustedPrefix = if(prefix == "rrma") barcode.split("rrma")[1].take(4) else prefix
    return adjustedPrefix.uppercase(Locale.ROOT)
}

/**
 * Barcode in the title font and recipient in smaller grey text, emitted with no container. The
 * barcode is shown in full rather than through formatBarcode.
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun AmazonLabelTagSummary(amazonLabelTagState: AmazonLabelState) {
    Text(
        text = amazonLabelTagState.barcode,
        color = colorResource(id = R.color.almost_white),
        style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.title_font)),
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    )
    Text(
        text = amazonLabelTagState.recipient,
        color = colorResource(id = R.color.lighter_grey),
        style = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.body_font)),
            letterSpacing = 0.4.sp,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    )
}

/**
 * Header row with a QR bag icon and label, followed by a full-width orange pill button reading
 * "QR" whose click calls qrAmazonClickListener directly. The button's 32dp side padding comes
 * before fillMaxWidth, so the button fills the width left inside that inset.
 */
@Composable
fun QrAmazonButton(qrAmazonClickListener: () -> Unit) {
    Column(
        modifier = Modifier
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.qr_code_bag),
                contentDescription = "question mark",
                tint = colorResource(id = R.color.almost_white)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.qr_amazon_bag_header),
                color = colorResource(id = R.color.almost_white),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Button(
            onClick = qrAmazonClickListener,
            modifier = Modifier
                .padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 0.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.strong_orange)
            )
        ) {
            Text("QR")
        }
    }
}

/**
 * Uses the same two-text layout as AmazonLabelTagSummary, showing amazonSet's barcode in full and
 * its recipientName below in grey.
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode",
    showBackground = true,
    showSystemUi = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun AmazonSetSummary(amazonSet: AmazonState) {
    Text(
        text = amazonSet.barcode,
        color = colorResource(id = R.color.almost_white),
        style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.title_font)),
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    )
    Text(
        text = amazonSet.recipientName,
        color = colorResource(id = R.color.lighter_grey),
        style = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.body_font)),
            letterSpacing = 0.4.sp,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    )
}
