/*
 * Renders a carousel of choice cards in a chat feed as a horizontal pager with a row of tappable
 * indicator dots below it. CarouselEntry picks the starting page from the first selected option in
 * the reply and builds the pager. For each page it draws a CarouselCardItem, which stacks a
 * CarouselImage above a CarouselTextColumn. The reply drives the selection state: a card holding
 * the selected option id gets a highlighted border, a faded image and a check icon, and every
 * action button is disabled once a reply exists. The dots share the PagerState with the pager and
 * scroll it when tapped, using a coroutine scope remembered by CarouselEntry.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.ImageLoaderSingleton
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensBorder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensLarge
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensMedium
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensSmall
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensTiny
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensXLarge
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller's modifier is passed to the pager, its pages, the cards and the dots. The outer
 * Column builds a fresh Modifier, so the caller's modifier does not set the carousel's fixed
 * width.
 */
@Composable
fun CarouselEntry(
    modifier: Modifier = Modifier,
    carousel: ChoicesFormat.CarouselFormat,
    reply: Message?,
    onSelection: (OptionItem) -> Unit,
    dotsActiveColor: Color = MaterialTheme.branding.carousel.carouselProgressIndicatorActive,
    dotsInActiveColor: Color = MaterialTheme.branding.carousel.carouselProgressIndicatorInActive,
    dotsSize: Dp = 11.dp
) {
    val interactionItems = carousel.items
    // Only the first selected option counts. The result is null when there is no reply or when the
    // reply content is not a selections format.
    val selectedItem = (reply?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)
        ?.selectedOptions?.firstOrNull()
    // -1 means no card was found. It stays -1 when a selected option id matches no card's
    // interaction items.
    var pageIndex = -1
    // Page 0 is used when there is no reply, or when the selected option has a null optionId.
    // Example: cards A (options x, y) and B (option z) with selected id z give pageIndex 1.
    if (selectedItem?.optionId != null) {
        // opens the carousel on the first card that holds the selected option
        for ((index, option) in interactionItems.withIndex()) {
            var itemIndex = option.interactionItems.indexOfFirst { it.optionId == selectedItem.optionId }
            if (itemIndex != -1) {
                pageIndex = index
                break
            }
        }
    } else {
        pageIndex = 0
    }

    // coerceAtLeast turns the -1 "not found" value into page 0. The trailing lambda supplies the
    // page count, and the pager reads it whenever it needs the count.
    val pagerState = rememberPagerState(
        initialPage = pageIndex.coerceAtLeast(0),
        initialPageOffsetFraction = 0f
    ) {
        // With an empty item list the count is 0, so the pager shows no pages and the dot row is
        // empty.
        interactionItems.count()
    }

    // sets up indicator dots
    val dotsScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.width(SMIDimensXLarge.spacing256),
    ) {
        Row(modifier = modifier.fillMaxWidth()) {
            HorizontalPager(
                state = pagerState,
                modifier = modifier
                    .weight(1f)
                    // exposes the pager to accessibility services as one group
                    .semantics {
                        role = Role.Button
                        isTraversalGroup = true
                    }
            ) { page ->
                // calculates card size and distance for scaling animation effect
                val pageOffset =
                    pagerState.currentPage - page + pagerState.currentPageOffsetFraction
                // pageOffset is 0 for the centred page, so it draws at full scale 1. If the
                // current page is 2 and this page is 3, with a 0 offset fraction, pageOffset is
                // -1, size is 0 and scale is 0.75. Halfway through a swipe, scale is 0.875.
                val size = 1f - abs(pageOffset)
                val scale = 0.75f + 0.25f * size

                // graphicsLayer scaling changes only how the page is drawn, not its measured size.
                // Side pages therefore shrink in place without shifting the layout. The alpha is
                // clamped because pages two or more positions away give a scale below 0.75 that
                // keeps falling.
                Box(
                    modifier = modifier
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        }
                        .alpha(scale.coerceIn(0f, 1f))
                        .clip(RoundedCornerShape(SMIDimensLarge.spacing16)) //corner radius
                ) {
                    // calls composable for carousel card items
                    CarouselCardItem(
                        imageCornerRadius = SMIDimensLarge.spacing16, //corner radius
                        modifier = modifier,
                        image = carousel.findImageByInteractionItem(interactionItems[page]),
                        item = interactionItems[page],
                        onSelection = onSelection,
                        reply = reply
                    )
                }
            }
        }

        // calls composable for indicator dots
        IndicatorDots(
            modifier = modifier,
            optionItems = interactionItems,
            pagerState = pagerState,
            dotsActiveColor = dotsActiveColor,
            dotsInActiveColor = dotsInActiveColor,
            dotsSize = dotsSize,
            scope = dotsScope
        )

    }
}

/**
 * Selection is worked out again from the reply for each card, so one carousel can highlight
 * several cards if they share the selected option id.
 */
@Composable
private fun CarouselCardItem(
    imageCornerRadius: Dp,
    modifier: Modifier,
    image: FileAsset.ImageAsset?,
    item: TitleItem.TitleItemWithInteractions,
    onSelection: (OptionItem) -> Unit,
    reply: Message?
) {

    val selectedItem = (reply?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)
        ?.selectedOptions?.firstOrNull()

    // isSelected is true when any of this card's interaction items carries the same optionId as
    // the reply's first selected option.
    val index = item.interactionItems.indexOfFirst { it.optionId == selectedItem?.optionId }
    val isSelected = index != -1

    // When the card is not selected, the border has zero width and an unspecified colour, so only
    // the selected card shows a highlight. The border uses the same rounded shape as the card so
    // it follows the corners.
    ElevatedCard(
        modifier = Modifier
            .width(SMIDimensXLarge.spacing240)
            .height(SMIDimensXLarge.spacing350)
            .padding(SMIDimensMedium.spacing8)
            .border(
                width = if (isSelected) SMIDimensBorder.borderWidth3 else SMIDimens.zeroDp,
                color = if (isSelected) MaterialTheme.branding.carousel.carouselSelectedHighlight else Color.Unspecified,
                shape = RoundedCornerShape(imageCornerRadius)
            ),
        shape = RoundedCornerShape(imageCornerRadius),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.branding.carousel.carouselBackground),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = SMIDimensTiny.spacing4
        )

    ) {
        // calls Composable for carousel images
        CarouselImage(
            modifier = modifier,
            image = image,
            isSelected = isSelected,
        )

        // calls Composable for carousel text content
        CarouselTextColumn(item, modifier, onSelection, reply)
    }
}

@Composable
private fun CarouselTextColumn(
    item: TitleItem.TitleItemWithInteractions,
    modifier: Modifier,
    onSelection: (OptionItem) -> Unit,
    reply: Message?,
) {
    // The content is arranged to the bottom, and the inner weighted Column takes all the leftover
    // height. This keeps the action button pinned at the bottom of the card whatever the length of
    // the text.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding( // offset for spacing
                start = SMIDimensMedium.spacing8,
                end = SMIDimensMedium.spacing8,
                top = SMIDimensMedium.spacing8
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fill = true makes this block span the whole remaining height, and the title and subtitle
        // are centred vertically inside it.
        Column(
            modifier = Modifier.weight(1f, fill = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // text
            Text(
                text = item.titleItem.title,
                modifier = modifier.padding(
                    bottom = SMIDimensMedium.spacing4
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
            // The subtitle is optional and is cut with an ellipsis after three lines. The title is
            // limited to a single line.
            item.titleItem.subTitle?.let { subTitle ->
                Text(
                    text = subTitle,
                    modifier = modifier,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // Only the first interaction item becomes a button. Any further options on the same card
        // are not shown.
        val itemAction = item.interactionItems.firstOrNull()
        // A card with no interaction items shows no button at all.
        itemAction?.let { action ->
            // button text
            TextButton(
                onClick = {
                    onSelection(action)
                },
                modifier = modifier,
                enabled = reply == null
            ) {
                // The text colour follows the button's enabled state. Once any reply exists, every
                // card's button uses the disabled colour and cannot send a selection again.
                Text(
                    text = action.titleItem.title,
                    color = if (reply == null)
                        MaterialTheme.branding.carousel.carouselButtonText
                    else MaterialTheme.branding.carousel.carouselButtonTextDisabled,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }

        }

    }
}

@Composable
private fun CarouselImage(
    modifier: Modifier,
    image: FileAsset.ImageAsset?,
    isSelected: Boolean
) {
    // The image area takes 60% of the card's available height, and its background colour shows
    // behind a missing or cropped image.
    Box(
        modifier = modifier
            .background(MaterialTheme.branding.carousel.carouselImageBackground)
            .fillMaxHeight(0.6f)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        val localContext = LocalContext.current
        println("image $image")
        println("file ${image?.file}")
        // The placeholder icon is shown instead when either the image asset or its file is null.
        image?.file?.also { file ->
            println("hello $file")
            println("imageLoader ${ImageLoaderSingleton.getOrCreate(localContext)}")

            val string = stringResource(id = R.string.smi_carousel_image)
            println(string)

            // ContentScale.Crop fills the full width and clips the overflow. The selected image is
            // faded to 0.2 alpha so the check icon drawn after it stands out.
            AsyncImage(
                model = file,
                contentDescription = string,
                imageLoader = ImageLoaderSingleton.getOrCreate(localContext),
                modifier = modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                alpha = if (isSelected) 0.2f else 1f
            )
        } ?: run {

            Icon(
                painter = MaterialTheme.icons.placeholderImage,
                contentDescription = stringResource(id = R.string.smi_carousel_image_placeholder),
                modifier = Modifier.size(SMIDimensSmall.spacing20),
                tint = MaterialTheme.branding.carousel.carouselButtonTextDisabled
                    .tintFor(MaterialTheme.icons.placeholderImage),
            )

        }

        // The check icon is emitted after the image inside a centre-aligned Box, so it sits on top
        // of the image in the middle of the area.
        if (isSelected) {
            Icon(
                painter = MaterialTheme.icons.check,
                contentDescription = stringResource(id = R.string.smi_carousel_image_selected),
                modifier = Modifier
                    .size(SMIDimensSmall.spacing24)
                    .background(MaterialTheme.branding.carousel.carouselSelectedIconBackground, CircleShape)
                    .padding(SMIDimensMedium.spacing4),
                tint = MaterialTheme.branding.carousel.carouselSelectedIconForeground
                    .tintFor(MaterialTheme.icons.check)
            )
        }
    }
}

/**
 * One dot is drawn per card, and each dot is also a button that jumps straight to its page.
 */
@Composable
private fun IndicatorDots(
    modifier: Modifier,
    optionItems: List<TitleItem.TitleItemWithInteractions>,
    pagerState: PagerState,
    dotsActiveColor: Color,
    dotsInActiveColor: Color,
    dotsSize: Dp,
    scope: CoroutineScope
) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // for each choice item, creates a dot and sets an active color for the selected dot
        for (i in optionItems.indices) {
            // The active dot follows pagerState.currentPage, which switches to the nearest page
            // partway through a swipe rather than at its end.
            val color =
                if (pagerState.currentPage == i) dotsActiveColor else dotsInActiveColor
            Box(
                modifier = modifier
                    .padding(SMIDimensMedium.spacing4)
                    .clip(CircleShape)
                    .size(dotsSize)
                    .background(color = color)
                    .clickable {
                        // animateScrollToPage is a suspend function, so it is launched in the
                        // scope remembered by CarouselEntry. That scope is cancelled when
                        // CarouselEntry leaves the composition, which stops any scroll still in
                        // progress.
                        scope.launch {
                            pagerState.animateScrollToPage(i)
                        }
                    }
            )
        }
    }
}
