/*
 * Renders an order's bag status as composables. AnimatedBagStatus passes drawBagInfo as the
 * content of AnimatedVisibilityKt.f, with visibility driven by the view model's order state.
 * drawBagInfo draws a status banner and then one of four card bodies, chosen by flags on
 * OrderUiState: drawTitledBlock, drawHeaderBanner, drawBagSummary or drawShippingLabel. The last
 * two nest drawBorderedText and drawBagLabel. Every function folds its parameters into a `dirty`
 * bit field derived from `changed`, tests it against a mask before any layout work, and ends by
 * handing itself, with the same arguments, to `startedComposer.j()?.a`.
 */
package com.talrador.drive.android.app.photo

import A0.b
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.e_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.K_2
import androidx.compose.foundation.layout.L_2
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.f_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.c_2
import androidx.compose.ui.g_2
import androidx.compose.ui.graphics.G_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.J_2
import androidx.compose.ui.text.font.v_2
import com.talrador.drive.android.app.data.repositories.OrderUiState
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel

/**
 * Entry point for the bag status area. It reads the view model's order state holder once, then
 * reads the holder's current value twice through readBagState: once here for the visibility flag
 * and once inside the content lambda. The content therefore sees the value current when the lambda
 * runs, not a copy taken at this call. Both lambdas given to EnterExitTransitionKt.C and .G return
 * their `fullHeight` argument unchanged.
 */
fun AnimatedBagStatus(viewModel: MessageAndBarcodeViewModel, composer: Composer?, changed: Int) {
    // `composer` must be non-null. The `!!` throws NullPointerException otherwise, and every
    // function in this file follows the same rule.
    val startedComposer = composer!!.g(1896118119)
    // Only the holder is kept here, not its value, so the readBagState calls below each read
    // whatever value it holds at that moment.
    val orderState = viewModel.orderInformationState
    AnimatedVisibilityKt.f(
        readBagState(orderState).getIsVisible(),
        null,
        EnterExitTransitionKt.C(null, { fullHeight: Int -> fullHeight }, 1, null),
        EnterExitTransitionKt.G(null, { fullHeight: Int -> fullHeight }, 1, null),
        null,
        androidx.compose.runtime.internal.b.d(-1883635825, true, { _: e_2, contentComposer: Composer?, _: Int ->
            drawBagInfo(readBagState(orderState), contentComposer, 0)
        }, startedComposer, 54),
        startedComposer,
        200064,
        18
    )
    // Re-runs this group with the same arguments on recomposition.
    startedComposer.j()?.a { nextComposer, _ ->
        AnimatedBagStatus(viewModel, nextComposer, r0_2.a(changed or 1))
    }
}

/**
 * Draws the status banner and picks the card body for one OrderUiState. It is called only from the
 * content lambda of AnimatedBagStatus, which passes 0 for `changed`. The state's flags are tested
 * in a fixed order: getIsVisible, then getIsError, then getIsVerified, then getHasBagOrder.
 */
fun drawBagInfo(state: OrderUiState, composer: Composer?, changed: Int) {
    val startedComposer = composer!!.g(-171235204)
    // Bits 1–3 of `changed` (mask 0xe) describe `state`. When they are all zero, the result of
    // Q(state) fills them with 4 or 2. For example, with changed = 0, Q returning false gives
    // dirty = 2 and Q returning true gives dirty = 4.
    val dirty = if ((changed and 0xe) == 0) (if (startedComposer.Q(state)) 4 else 2) or changed else changed
    // 0xb keeps bits 0, 1 and 3. Only dirty = 2 (bit 1 alone) reaches h(). Continuing the example,
    // dirty = 4 gives 4 and 0xb = 0, so the body always runs. dirty = 2 gives 2, and then h()
    // decides between H() and the body.
    if ((dirty and 0xb) == 2 && startedComposer.h()) {
        startedComposer.H()
    } else {
        // An invisible state draws nothing at all: no column, no banner, no card.
        if (!state.getIsVisible()) {
            // This path returns before the trailing registration at the end of the function, so it
            // must register the same lambda itself. Removing it would leave this path without the
            // re-run hook that every other path gets.
            startedComposer.j()?.a { nextComposer, _ ->
                drawBagInfo(state, nextComposer, r0_2.a(changed or 1))
            }
            return
        }
        val modifier = g_2.a
        // The outer column's modifier. The banner box and the chosen card are both emitted inside
        // the node block that follows.
        val columnModifier = SizeKt.y(modifier, null, false, 3, null)
        val verticalArrangement = Arrangement.a.g()
        val alignment = c_2.a
        // The node blocks in this file share one shape: a policy, a key hash from f_2.a, locals
        // from n(), a modifier from ComposedModifierKt.e, then either G(constructor) or o(), then
        // the updater steps. Each block is later paired with one r() call, so adding or removing a
        // block means adjusting the r() calls to match.
        val columnPolicy = androidx.compose.foundation.layout.g_2.a(verticalArrangement, alignment.k(), startedComposer, 0)
        val columnKeyHash = f_2.a(startedComposer, 0)
        val columnLocals = startedComposer.n()
        val columnMaterialized = ComposedModifierKt.e(startedComposer, columnModifier)
        val nodeFactory = ComposeUiNode.Companion
        val columnConstructor = nodeFactory.a()
        // f_2.c() runs only when i() returns null. Otherwise the block goes straight on to D().
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        // e() selects between passing the constructor to G and calling o(). Only the G path uses
        // the constructor fetched just above.
        if (startedComposer.e()) {
            startedComposer.G(columnConstructor)
        } else {
            startedComposer.o()
        }
        val columnUpdater = f1_2.a(startedComposer)
        f1_2.b(columnUpdater, columnPolicy, nodeFactory.c())
        f1_2.b(columnUpdater, columnLocals, nodeFactory.e())
        val columnSetKeyHash = nodeFactory.b()
        // The key hash is written through p and k only when the updater's e() is true or its
        // stored y() differs from columnKeyHash. An unchanged hash skips both calls.
        if (columnUpdater.e() || columnUpdater.y() != columnKeyHash) {
            columnUpdater.p(columnKeyHash)
            columnUpdater.k(columnKeyHash, columnSetKeyHash)
        }
        f1_2.b(columnUpdater, columnMaterialized, nodeFactory.d())
        // The banner's colour comes from state.getBannerColorRes() and is resolved through b.a, so
        // each state chooses its own banner colour. The modifier chain is built inside out: the
        // SizeKt calls first, then BackgroundKt.d over them.
        val bannerBackground = BackgroundKt.d(SizeKt.y(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null), b.a(state.getBannerColorRes(), startedComposer, 0), null, 2, null)
        val horizontalPadding = 16f
        val startPadding = H0.h_2.l(horizontalPadding)
        val verticalPadding = 4f
        // The four padding values are passed in the order 16, 4, 16, 4, so the same 16 and 4 each
        // appear twice.
        val bannerModifier = PaddingKt.l(bannerBackground, startPadding, H0.h_2.l(verticalPadding), H0.h_2.l(horizontalPadding), H0.h_2.l(verticalPadding))
        val boxPolicy = BoxKt.h(alignment.h(), false)
        val boxKeyHash = f_2.a(startedComposer, 0)
        val boxLocals = startedComposer.n()
        val boxMaterialized = ComposedModifierKt.e(startedComposer, bannerModifier)
        val boxConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(boxConstructor)
        } else {
            startedComposer.o()
        }
        val boxUpdater = f1_2.a(startedComposer)
        f1_2.b(boxUpdater, boxPolicy, nodeFactory.c())
        f1_2.b(boxUpdater, boxLocals, nodeFactory.e())
        val boxSetKeyHash = nodeFactory.b()
        if (boxUpdater.e() || boxUpdater.y() != boxKeyHash) {
            boxUpdater.p(boxKeyHash)
            boxUpdater.k(boxKeyHash, boxSetKeyHash)
        }
        f1_2.b(boxUpdater, boxMaterialized, nodeFactory.d())
        // The status string comes from state.getBagOrderStatusRes() and is upper-cased with
        // Kotlin's `uppercase()`, which uses invariant-locale rules rather than the device locale.
        val statusText = A0.h_2.a(state.getBagOrderStatusRes(), startedComposer, 0).uppercase()
        val statusColor = b.a(2131101158, startedComposer, 0)
        // This gives the status text its own padding of 16, separate from the banner's 16, 4, 16,
        // 4.
        val statusModifier = PaddingKt.m(modifier, 0.0f, 0.0f, H0.h_2.l(horizontalPadding), 0.0f, 11, null)
        val fontWeights = v_2.x0
        val statusFontFamily = androidx.compose.ui.text.font.i_2.a(androidx.compose.ui.text.font.l_2.b(2131296271, fontWeights.e(), 0, 0, 12, null))
        val statusWeight = fontWeights.e()
        val statusSize = H0.v_2.g(13)
        val statusLineHeight = H0.v_2.g(16)
        val statusSpacing = H0.v_2.g(2)
        val statusStyle = J_2(0L, statusSize, statusWeight, null, null, statusFontFamily, null, statusSpacing, null, null, null, 0L, null, null, null, 0, 0, statusLineHeight, null, null, null, 0, 0, null, 16645977, null)
        TextKt.b(statusText, statusModifier, statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, startedComposer, 48, 0, 65528)
        // Pairs with the banner box's node block. The branch content below is therefore emitted
        // after that box, still inside the column.
        startedComposer.r()
        // An error wins over verification: a state with both getIsError() and getIsVerified() true
        // shows the titled block. Each branch sits between an R call with its own integer key and
        // a matching L(), and the nested pair in the last branch keeps the same balance.
        if (state.getIsError()) {
            startedComposer.R(756573961)
            // The details string becomes the header and the address becomes the body.
            drawTitledBlock(state.getDetails(), state.getAddress(), startedComposer, 0)
            startedComposer.L()
        } else if (state.getIsVerified()) {
            startedComposer.R(756675765)
            // A verified state shows only the details string. Address, barcode and label code are
            // not drawn in this branch.
            drawHeaderBanner(state.getDetails(), startedComposer, 0)
            startedComposer.L()
        } else {
            startedComposer.R(756748770)
            // Only reached when the state is neither an error nor verified. getHasBagOrder() then
            // chooses the bag summary over the shipping label.
            if (state.getHasBagOrder()) {
                startedComposer.R(1548432934)
                // The barcode string is shown as the bag identifier, and getBagSize() is the count
                // used for the plural text.
                drawBagSummary(state.getBarcode(), state.getBagSize(), startedComposer, 0)
                startedComposer.L()
            } else {
                startedComposer.R(1548435335)
                // The arguments map as: address to `address`, details to `recipientName`, then
                // barcode and label code in their own positions.
                drawShippingLabel(state.getAddress(), state.getDetails(), state.getBarcode(), state.getLabelCode(), startedComposer, 0)
                startedComposer.L()
            }
            // Pairs with the R call that opened the third branch, after the inner R/L pair has
            // closed.
            startedComposer.L()
        }
        // Pairs with the outer column's node block, the last node open in this function.
        startedComposer.r()
    }
    // Both the skipped path and the full drawing path arrive here. Only the invisible case above
    // returns earlier.
    startedComposer.j()?.a { nextComposer, _ ->
        drawBagInfo(state, nextComposer, r0_2.a(changed or 1))
    }
}

/**
 * Shows a card with a title, a plural count of bags and the bag identifier inside a bordered box.
 * `bagCount` both selects the plural form and fills the format argument of getQuantityString. The
 * count and the identifier sit in two boxes of one row, and both boxes get the same
 * L_2.b(rowScope, modifier, 1.0f, …) modifier.
 */
fun drawBagSummary(bagIdentifier: String, bagCount: Int, composer: Composer?, changed: Int) {
    val startedComposer = composer!!.g(1594927057)
    // `bagIdentifier` uses bits 1–3 (values 4 or 2), and `bagCount` uses bits 4–6 (values 32 or
    // 16) from c(bagCount).
    var dirty = if ((changed and 0xe) == 0) changed or (if (startedComposer.Q(bagIdentifier)) 4 else 2) else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (startedComposer.c(bagCount)) 32 else 16
    }
    // 0x5b keeps bits 0, 1, 3, 4 and 6, and 18 is 2 + 16. For example, both parameters reporting
    // "same" give dirty = 18, which passes to h(). A changed bagCount gives 2 + 32 = 34, and 34
    // and 0x5b = 2 ≠ 18, so the body runs.
    if ((dirty and 0x5b) == 18 && startedComposer.h()) {
        startedComposer.H()
    } else {
        val modifier = g_2.a
        // The card modifier is built the same way in drawHeaderBanner, drawShippingLabel and
        // drawTitledBlock: the SizeKt calls, a BackgroundKt.d layer, then padding of 16.
        val cardModifier = PaddingKt.i(BackgroundKt.d(SizeKt.y(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null), b.a(2131101153, startedComposer, 0), null, 2, null), H0.h_2.l(16f))
        val arrangement = Arrangement.a
        val horizontalArrangement = arrangement.f()
        val alignment = c_2.a
        val rowPolicy = K_2.b(horizontalArrangement, alignment.l(), startedComposer, 0)
        val rowKeyHash = f_2.a(startedComposer, 0)
        val rowLocals = startedComposer.n()
        val rowMaterialized = ComposedModifierKt.e(startedComposer, cardModifier)
        val nodeFactory = ComposeUiNode.Companion
        val rowConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(rowConstructor)
        } else {
            startedComposer.o()
        }
        val rowUpdater = f1_2.a(startedComposer)
        f1_2.b(rowUpdater, rowPolicy, nodeFactory.c())
        f1_2.b(rowUpdater, rowLocals, nodeFactory.e())
        val rowSetKeyHash = nodeFactory.b()
        if (rowUpdater.e() || rowUpdater.y() != rowKeyHash) {
            rowUpdater.p(rowKeyHash)
            rowUpdater.k(rowKeyHash, rowSetKeyHash)
        }
        f1_2.b(rowUpdater, rowMaterialized, nodeFactory.d())
        val rowScope = M_2.a
        // The column's modifier takes no parameter data, so it is identical on every call.
        val columnModifier = SizeKt.h(SizeKt.y(modifier, null, false, 3, null), 0.0f, 1, null)
        val columnPolicy = androidx.compose.foundation.layout.g_2.a(arrangement.g(), alignment.k(), startedComposer, 0)
        val columnKeyHash = f_2.a(startedComposer, 0)
        val columnLocals = startedComposer.n()
        val columnMaterialized = ComposedModifierKt.e(startedComposer, columnModifier)
        val columnConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(columnConstructor)
        } else {
            startedComposer.o()
        }
        val columnUpdater = f1_2.a(startedComposer)
        f1_2.b(columnUpdater, columnPolicy, nodeFactory.c())
        f1_2.b(columnUpdater, columnLocals, nodeFactory.e())
        val columnSetKeyHash = nodeFactory.b()
        if (columnUpdater.e() || columnUpdater.y() != columnKeyHash) {
            columnUpdater.p(columnKeyHash)
            columnUpdater.k(columnKeyHash, columnSetKeyHash)
        }
        f1_2.b(columnUpdater, columnMaterialized, nodeFactory.d())
        // The title text comes from A0.h_2.a and not from a parameter. For that reason the flags
        // passed with it to TextKt.b are a constant 48 rather than bits forwarded from `dirty`.
        val title = A0.h_2.a(2131952064, startedComposer, 0)
        val noPadding = 0f
        val titleModifier = PaddingKt.l(modifier, H0.h_2.l(noPadding), H0.h_2.l(noPadding), H0.h_2.l(noPadding), H0.h_2.l(19f))
        val titleColor = b.a(2131099691, startedComposer, 0)
        val fontWeights = v_2.x0
        val titleFontFamily = androidx.compose.ui.text.font.i_2.a(androidx.compose.ui.text.font.l_2.b(2131296271, fontWeights.e(), 0, 0, 12, null))
        val titleWeight = fontWeights.e()
        val titleSize = H0.v_2.g(22)
        val titleLineHeight = H0.v_2.g(27)
        val titleSpacing = H0.v_2.e(0.25)
        TextKt.b(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            J_2(0L, titleSize, titleWeight, null, null, titleFontFamily, null, titleSpacing, null, null, null, 0L, null, null, null, 0, 0, titleLineHeight, null, null, null, 0, 0, null, 16645977, null),
            startedComposer, 48, 0, 65528)
        val countRowModifier = SizeKt.h(modifier, 0.0f, 1, null)
        val centerVertically = alignment.i()
        // This row gets the alignment from i() and the flag 48, unlike the outer row, which gets
        // l() and 0.
        val countRowPolicy = K_2.b(arrangement.f(), centerVertically, startedComposer, 48)
        val countRowKeyHash = f_2.a(startedComposer, 0)
        val countRowLocals = startedComposer.n()
        val countRowMaterialized = ComposedModifierKt.e(startedComposer, countRowModifier)
        val countRowConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(countRowConstructor)
        } else {
            startedComposer.o()
        }
        val countRowUpdater = f1_2.a(startedComposer)
        f1_2.b(countRowUpdater, countRowPolicy, nodeFactory.c())
        f1_2.b(countRowUpdater, countRowLocals, nodeFactory.e())
        val countRowSetKeyHash = nodeFactory.b()
        if (countRowUpdater.e() || countRowUpdater.y() != countRowKeyHash) {
            countRowUpdater.p(countRowKeyHash)
            countRowUpdater.k(countRowKeyHash, countRowSetKeyHash)
        }
        f1_2.b(countRowUpdater, countRowMaterialized, nodeFactory.d())
        // Same L_2.b arguments as the identifier box below, so the count box and the identifier
        // box are set up identically apart from their box alignment.
        val countBoxModifier = L_2.b(rowScope, modifier, 1.0f, false, 2, null)
        val countBoxPolicy = BoxKt.h(alignment.h(), false)
        val countBoxKeyHash = f_2.a(startedComposer, 0)
        val countBoxLocals = startedComposer.n()
        val countBoxMaterialized = ComposedModifierKt.e(startedComposer, countBoxModifier)
        val countBoxConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(countBoxConstructor)
        } else {
            startedComposer.o()
        }
        val countBoxUpdater = f1_2.a(startedComposer)
        f1_2.b(countBoxUpdater, countBoxPolicy, nodeFactory.c())
        f1_2.b(countBoxUpdater, countBoxLocals, nodeFactory.e())
        val countBoxSetKeyHash = nodeFactory.b()
        if (countBoxUpdater.e() || countBoxUpdater.y() != countBoxKeyHash) {
            countBoxUpdater.p(countBoxKeyHash)
            countBoxUpdater.k(countBoxKeyHash, countBoxSetKeyHash)
        }
        f1_2.b(countBoxUpdater, countBoxMaterialized, nodeFactory.d())
        // Plural text for the number of bags.
        val quantityString = (startedComposer.l(AndroidCompositionLocals_androidKt.g()) as Context).resources
            .getQuantityString(2131820600, bagCount, bagCount)
        // The quantity text is resolved from the Context read through startedComposer.l and is not
        // tied to `dirty`, so its TextKt.b call passes flags 0.
        val countColor = b.a(2131099691, startedComposer, 0)
        val countFontFamily = androidx.compose.ui.text.font.i_2.a(androidx.compose.ui.text.font.l_2.b(2131296271, fontWeights.c(), 0, 0, 12, null))
        val countWeight = fontWeights.c()
        val countSize = H0.v_2.g(18)
        val countLineHeight = H0.v_2.g(22)
        val countSpacing = H0.v_2.e(0.15)
        TextKt.b(quantityString, null, countColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            J_2(0L, countSize, countWeight, null, null, countFontFamily, null, countSpacing, null, null, null, 0L, null, null, null, 0, 0, countLineHeight, null, null, null, 0, 0, null, 16645977, null),
            startedComposer, 0, 0, 65530)
        // Pairs with the count box's node block, so the identifier box that follows is a sibling
        // in the same row.
        startedComposer.r()
        val identifierBoxModifier = L_2.b(rowScope, modifier, 1.0f, false, 2, null)
        // This box takes alignment f(), while the count box takes h().
        val identifierBoxPolicy = BoxKt.h(alignment.f(), false)
        val identifierBoxKeyHash = f_2.a(startedComposer, 0)
        val identifierBoxLocals = startedComposer.n()
        val identifierBoxMaterialized = ComposedModifierKt.e(startedComposer, identifierBoxModifier)
        val identifierBoxConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(identifierBoxConstructor)
        } else {
            startedComposer.o()
        }
        val identifierBoxUpdater = f1_2.a(startedComposer)
        f1_2.b(identifierBoxUpdater, identifierBoxPolicy, nodeFactory.c())
        f1_2.b(identifierBoxUpdater, identifierBoxLocals, nodeFactory.e())
        val identifierBoxSetKeyHash = nodeFactory.b()
        if (identifierBoxUpdater.e() || identifierBoxUpdater.y() != identifierBoxKeyHash) {
            identifierBoxUpdater.p(identifierBoxKeyHash)
            identifierBoxUpdater.k(identifierBoxKeyHash, identifierBoxSetKeyHash)
        }
        f1_2.b(identifierBoxUpdater, identifierBoxMaterialized, nodeFactory.d())
        // `dirty and 0xe` passes bagIdentifier's own bits straight through as the first-parameter
        // bits of drawBorderedText. The 0 for `defaults` means the given identifier is always
        // used, never the empty default.
        drawBorderedText(bagIdentifier, startedComposer, dirty and 0xe, 0)
        // The four r() calls pair, innermost first, with the identifier box, the count row, the
        // column and the outer card row.
        startedComposer.r()
        startedComposer.r()
        startedComposer.r()
        startedComposer.r()
    }
    // Receives the original `changed`, not `dirty`, with bit 0 set before it goes through r0_2.a.
    startedComposer.j()?.a { nextComposer, _ ->
        drawBagSummary(bagIdentifier, bagCount, nextComposer, r0_2.a(changed or 1))
    }
}

/**
 * Draws an image and a text in a bordered, padded box; drawBagSummary uses it for the bag
 * identifier. Bit 0 of `defaults` replaces `text` with the empty string. Otherwise `text` must be
 * non-null, because the display call applies `!!` to it.
 */
fun drawBorderedText(text: String?, composer: Composer?, changed: Int, defaults: Int) {
    var dirty = changed
    val startedComposer = composer!!.g(-677060714)
    // Only bit 0 of `defaults` is read; any other bits are ignored.
    val textDefaulted = defaults and 1
    var displayText = text
    // With the default bit set, `text` is not compared at all, and the parameter bits are forced
    // to 6.
    if (textDefaulted != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (startedComposer.Q(text)) 4 else 2) or changed
    }
    // Same test as drawBagInfo: only first-parameter bits equal to 2, with bit 0 clear, reach h().
    if ((dirty and 0xb) == 2 && startedComposer.h()) {
        startedComposer.H()
    } else {
        if (textDefaulted != 0) {
            // The empty default is set only on this path. On the H() path displayText keeps the
            // incoming `text`.
            displayText = ""
        }
        val modifier = g_2.a
        val wrappedModifier = SizeKt.A(modifier, null, false, 3, null)
        val borderWidth = H0.h_2.l(1f)
        val borderColor = androidx.compose.ui.graphics.F_2.b.c()
        val spacing = 4f
        // The border is 1 wide, and the spacing value 4 serves both as the corner size given to
        // c0.h_2.c and as the vertical padding. The horizontal padding is 8.
        val borderedModifier = PaddingKt.j(BorderKt.f(wrappedModifier, borderWidth, borderColor, c0.h_2.c(H0.h_2.l(spacing))), H0.h_2.l(8f), H0.h_2.l(spacing))
        val alignment = c_2.a
        val boxPolicy = BoxKt.h(alignment.f(), false)
        val boxKeyHash = f_2.a(startedComposer, 0)
        val boxLocals = startedComposer.n()
        val boxMaterialized = ComposedModifierKt.e(startedComposer, borderedModifier)
        val nodeFactory = ComposeUiNode.Companion
        val boxConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(boxConstructor)
        } else {
            startedComposer.o()
        }
        val boxUpdater = f1_2.a(startedComposer)
        f1_2.b(boxUpdater, boxPolicy, nodeFactory.c())
        f1_2.b(boxUpdater, boxLocals, nodeFactory.e())
        val boxSetKeyHash = nodeFactory.b()
        if (boxUpdater.e() || boxUpdater.y() != boxKeyHash) {
            boxUpdater.p(boxKeyHash)
            boxUpdater.k(boxKeyHash, boxSetKeyHash)
        }
        f1_2.b(boxUpdater, boxMaterialized, nodeFactory.d())
        val centerVertically = alignment.i()
        // Inner row inside the bordered box, holding the image and the text side by side in that
        // order.
        val rowPolicy = K_2.b(Arrangement.a.f(), centerVertically, startedComposer, 48)
        val rowKeyHash = f_2.a(startedComposer, 0)
        val rowLocals = startedComposer.n()
        val rowMaterialized = ComposedModifierKt.e(startedComposer, modifier)
        val rowConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(rowConstructor)
        } else {
            startedComposer.o()
        }
        val rowUpdater = f1_2.a(startedComposer)
        f1_2.b(rowUpdater, rowPolicy, nodeFactory.c())
        f1_2.b(rowUpdater, rowLocals, nodeFactory.e())
        val rowSetKeyHash = nodeFactory.b()
        if (rowUpdater.e() || rowUpdater.y() != rowKeyHash) {
            rowUpdater.p(rowKeyHash)
            rowUpdater.k(rowKeyHash, rowSetKeyHash)
        }
        f1_2.b(rowUpdater, rowMaterialized, nodeFactory.d())
        // The image's tint is built from the same b.a value used for the text colour below.
        val painter = A0.e_2.c(2131231123, startedComposer, 0)
        val tint = G_2.a_2.b(G_2.b, b.a(2131099691, startedComposer, 0), 0, 2, null)
        // No content description is passed for this image, unlike the one in drawBagLabel.
        ImageKt.a(painter, null, BackgroundKt.d(modifier, b.a(2131101153, startedComposer, 0), null, 2, null), null, null, 0.0f, tint,
            startedComposer, 56, 56)
        // Uses the same spacing of 4 as the border's corners and padding.
        N_2.a(SizeKt.u(modifier, H0.h_2.l(spacing)), startedComposer, 6)
        // A null displayText here throws NullPointerException. That happens when `text` is null
        // and bit 0 of `defaults` is clear. The string goes through n_2.E1 with 4 before display,
        // so what is shown can differ from `text`.
        TextKt.b(kotlin.text.n_2.E1(displayText!!, 4), null, b.a(2131099691, startedComposer, 0), 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, androidx.compose.material3.F_2.a.c(startedComposer, androidx.compose.material3.F_2.b).b(),
            startedComposer, 0, 0, 65530)
        // Pairs with the inner row's node block; the next r() pairs with the bordered box's.
        startedComposer.r()
        startedComposer.r()
    }
    // Passes displayText and the same `defaults`. When defaulted, displayText is already the empty
    // string and the default bit still applies on the next run.
    startedComposer.j()?.a { nextComposer, _ ->
        drawBorderedText(displayText, nextComposer, r0_2.a(changed or 1), defaults)
    }
}

/**
 * Shows a single header string in the common card layout; used for verified states. The header's
 * own parameter bits are forwarded to its TextKt.b call.
 */
fun drawHeaderBanner(header: String, composer: Composer?, changed: Int) {
    val startedComposer = composer!!.g(2054404034)
    // Only one parameter is tracked, so only mask 0xe and the values 4 or 2 are used.
    val dirty = if ((changed and 0xe) == 0) changed or (if (startedComposer.Q(header)) 4 else 2) else changed
    if ((dirty and 0xb) == 2 && startedComposer.h()) {
        startedComposer.H()
    } else {
        val modifier = g_2.a
        val cardModifier = PaddingKt.i(BackgroundKt.d(SizeKt.y(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null), b.a(2131101153, startedComposer, 0), null, 2, null), H0.h_2.l(16f))
        val arrangement = Arrangement.a
        val horizontalArrangement = arrangement.f()
        val alignment = c_2.a
        val rowPolicy = K_2.b(horizontalArrangement, alignment.l(), startedComposer, 0)
        val rowKeyHash = f_2.a(startedComposer, 0)
        val rowLocals = startedComposer.n()
        val rowMaterialized = ComposedModifierKt.e(startedComposer, cardModifier)
        val nodeFactory = ComposeUiNode.Companion
        val rowConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(rowConstructor)
        } else {
            startedComposer.o()
        }
        val rowUpdater = f1_2.a(startedComposer)
        f1_2.b(rowUpdater, rowPolicy, nodeFactory.c())
        f1_2.b(rowUpdater, rowLocals, nodeFactory.e())
        val rowSetKeyHash = nodeFactory.b()
        if (rowUpdater.e() || rowUpdater.y() != rowKeyHash) {
            rowUpdater.p(rowKeyHash)
            rowUpdater.k(rowKeyHash, rowSetKeyHash)
        }
        f1_2.b(rowUpdater, rowMaterialized, nodeFactory.d())
        // The column gets L_2.b with 1.0f inside the card row, the same setup as drawTitledBlock
        // and the recipient column of drawShippingLabel.
        val columnModifier = L_2.b(M_2.a, modifier, 1.0f, false, 2, null)
        val columnPolicy = androidx.compose.foundation.layout.g_2.a(arrangement.g(), alignment.k(), startedComposer, 0)
        val columnKeyHash = f_2.a(startedComposer, 0)
        val columnLocals = startedComposer.n()
        val columnMaterialized = ComposedModifierKt.e(startedComposer, columnModifier)
        val columnConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(columnConstructor)
        } else {
            startedComposer.o()
        }
        val columnUpdater = f1_2.a(startedComposer)
        f1_2.b(columnUpdater, columnPolicy, nodeFactory.c())
        f1_2.b(columnUpdater, columnLocals, nodeFactory.e())
        val columnSetKeyHash = nodeFactory.b()
        if (columnUpdater.e() || columnUpdater.y() != columnKeyHash) {
            columnUpdater.p(columnKeyHash)
            columnUpdater.k(columnKeyHash, columnSetKeyHash)
        }
        f1_2.b(columnUpdater, columnMaterialized, nodeFactory.d())
        val headerColor = b.a(2131099691, startedComposer, 0)
        val noPadding = 0f
        // A bottom-only padding of 19, matching the title and name texts elsewhere in this file.
        val headerModifier = PaddingKt.l(modifier, H0.h_2.l(noPadding), H0.h_2.l(noPadding), H0.h_2.l(noPadding), H0.h_2.l(19f))
        val fontWeights = v_2.x0
        val headerFontFamily = androidx.compose.ui.text.font.i_2.a(androidx.compose.ui.text.font.l_2.b(2131296271, fontWeights.e(), 0, 0, 12, null))
        val headerWeight = fontWeights.e()
        val headerSize = H0.v_2.g(22)
        val headerLineHeight = H0.v_2.g(27)
        val headerSpacing = H0.v_2.e(0.25)
        // `(dirty and 0xe) or 0x30` forwards header's bits unchanged and adds the same 48 (0x30)
        // that drawBagSummary passes as a constant for its title.
        TextKt.b(header, headerModifier, headerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            J_2(0L, headerSize, headerWeight, null, null, headerFontFamily, null, headerSpacing, null, null, null, 0L, null, null, null, 0, 0, headerLineHeight, null, null, null, 0, 0, null, 16645977, null),
            startedComposer, (dirty and 0xe) or 0x30, 0, 65528)
        // Pairs, in order, with the column block and then the card row block.
        startedComposer.r()
        startedComposer.r()
    }
    // Uses the original `changed` rather than `dirty`, like every other function here.
    startedComposer.j()?.a { nextComposer, _ ->
        drawHeaderBanner(header, nextComposer, r0_2.a(changed or 1))
    }
}

/**
 * Shows a two-column card. On the left are the recipient name and address; on the right, aligned
 * with j(), are a caption, the formatted barcode and, only for a non-empty `labelCode`, a
 * drawBagLabel box. Each of the four string parameters gets its own three-bit slot in `dirty`.
 */
fun drawShippingLabel(address: String, recipientName: String, barcode: String, labelCode: String, composer: Composer?, changed: Int) {
    var dirty = changed
    val startedComposer = composer!!.g(-360720246)
    // Slots run left to right through the parameters: 0xe, 0x70, 0x380 and 0x1c00, each holding 2
    // or 4 scaled by 1, 8, 64 or 512.
    if ((changed and 0xe) == 0) {
        dirty = (if (startedComposer.Q(address)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (startedComposer.Q(recipientName)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (startedComposer.Q(barcode)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (startedComposer.Q(labelCode)) 2048 else 1024
    }
    // 1170 is 2 + 16 + 128 + 1024, meaning all four slots report "same". For example, a changed
    // barcode gives 2 + 16 + 256 + 1024 = 1298, and masked with 0x16db that is 1042, so the body
    // runs.
    if ((dirty and 0x16db) == 1170 && startedComposer.h()) {
        startedComposer.H()
    } else {
        val modifier = g_2.a
        val cardModifier = PaddingKt.i(BackgroundKt.d(SizeKt.y(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null), b.a(2131101153, startedComposer, 0), null, 2, null), H0.h_2.l(16f))
        val arrangement = Arrangement.a
        val horizontalArrangement = arrangement.f()
        val alignment = c_2.a
        val rowPolicy = K_2.b(horizontalArrangement, alignment.l(), startedComposer, 0)
        val rowKeyHash = f_2.a(startedComposer, 0)
        val rowLocals = startedComposer.n()
        val rowMaterialized = ComposedModifierKt.e(startedComposer, cardModifier)
        val nodeFactory = ComposeUiNode.Companion
        val rowConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(rowConstructor)
        } else {
            startedComposer.o()
        }
        val rowUpdater = f1_2.a(startedComposer)
        f1_2.b(rowUpdater, rowPolicy, nodeFactory.c())
        f1_2.b(rowUpdater, rowLocals, nodeFactory.e())
        val rowSetKeyHash = nodeFactory.b()
        if (rowUpdater.e() || rowUpdater.y() != rowKeyHash) {
            rowUpdater.p(rowKeyHash)
            rowUpdater.k(rowKeyHash, rowSetKeyHash)
        }
        f1_2.b(rowUpdater, rowMaterialized, nodeFactory.d())
        val rowScope = M_2.a
        // Both columns use L_2.b with 1.0f on the same rowScope, so they are set up identically
        // apart from their alignment.
        val recipientColumnModifier = L_2.b(rowScope, modifier, 1.0f, false, 2, null)
        val recipientColumnPolicy = androidx.compose.foundation.layout.g_2.a(arrangement.g(), alignment.k(), startedComposer, 0)
        val recipientColumnKeyHash = f_2.a(startedComposer, 0)
        val recipientColumnLocals = startedComposer.n()
        val recipientColumnMaterialized = ComposedModifierKt.e(startedComposer, recipientColumnModifier)
        val recipientColumnConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(recipientColumnConstructor)
        } else {
            startedComposer.o()
        }
        val recipientColumnUpdater = f1_2.a(startedComposer)
        f1_2.b(recipientColumnUpdater, recipientColumnPolicy, nodeFactory.c())
        f1_2.b(recipientColumnUpdater, recipientColumnLocals, nodeFactory.e())
        val recipientColumnSetKeyHash = nodeFactory.b()
        if (recipientColumnUpdater.e() || recipientColumnUpdater.y() != recipientColumnKeyHash) {
            recipientColumnUpdater.p(recipientColumnKeyHash)
            recipientColumnUpdater.k(recipientColumnKeyHash, recipientColumnSetKeyHash)
        }
        f1_2.b(recipientColumnUpdater, recipientColumnMaterialized, nodeFactory.d())
        val noPadding = 0f
        val nameModifier = PaddingKt.l(modifier, H0.h_2.l(noPadding), H0.h_2.l(noPadding), H0.h_2.l(noPadding), H0.h_2.l(19f))
        val nameColor = b.a(2131099691, startedComposer, 0)
        val fontWeights = v_2.x0
        val nameFontFamily = androidx.compose.ui.text.font.i_2.a(androidx.compose.ui.text.font.l_2.b(2131296271, fontWeights.e(), 0, 0, 12, null))
        val nameWeight = fontWeights.e()
        val nameSize = H0.v_2.g(22)
        val nameLineHeight = H0.v_2.g(27)
        val nameSpacing = H0.v_2.e(0.25)
        // `(dirty shr 3) and 0xe` moves recipientName's slot down into the first-parameter slot of
        // TextKt.b. For example, 32 shr 3 = 4.
        TextKt.b(recipientName, nameModifier, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            J_2(0L, nameSize, nameWeight, null, null, nameFontFamily, null, nameSpacing, null, null, null, 0L, null, null, null, 0, 0, nameLineHeight, null, null, null, 0, 0, null, 16645977, null),
            startedComposer, ((dirty shr 3) and 0xe) or 0x30, 0, 65528)
        val addressColor = b.a(2131099691, startedComposer, 0)
        val addressFontFamily = androidx.compose.ui.text.font.i_2.a(androidx.compose.ui.text.font.l_2.b(2131296271, fontWeights.c(), 0, 0, 12, null))
        val addressWeight = fontWeights.c()
        val addressSize = H0.v_2.g(18)
        val addressLineHeight = H0.v_2.g(22)
        val addressSpacing = H0.v_2.e(0.15)
        // Address is the first parameter, so its slot is forwarded as is with `dirty and 0xe`.
        TextKt.b(address, null, addressColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            J_2(0L, addressSize, addressWeight, null, null, addressFontFamily, null, addressSpacing, null, null, null, 0L, null, null, null, 0, 0, addressLineHeight, null, null, null, 0, 0, null, 16645977, null),
            startedComposer, dirty and 0xe, 0, 65530)
        // Pairs with the recipient column's node block. The barcode column that follows is its
        // sibling in the card row.
        startedComposer.r()
        val barcodeColumnModifier = L_2.b(rowScope, modifier, 1.0f, false, 2, null)
        val endAlignment = alignment.j()
        // This column takes the alignment from j() with flag 48, while the recipient column takes
        // k() with 0.
        val barcodeColumnPolicy = androidx.compose.foundation.layout.g_2.a(arrangement.g(), endAlignment, startedComposer, 48)
        val barcodeColumnKeyHash = f_2.a(startedComposer, 0)
        val barcodeColumnLocals = startedComposer.n()
        val barcodeColumnMaterialized = ComposedModifierKt.e(startedComposer, barcodeColumnModifier)
        val barcodeColumnConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(barcodeColumnConstructor)
        } else {
            startedComposer.o()
        }
        val barcodeColumnUpdater = f1_2.a(startedComposer)
        f1_2.b(barcodeColumnUpdater, barcodeColumnPolicy, nodeFactory.c())
        f1_2.b(barcodeColumnUpdater, barcodeColumnLocals, nodeFactory.e())
        val barcodeColumnSetKeyHash = nodeFactory.b()
        if (barcodeColumnUpdater.e() || barcodeColumnUpdater.y() != barcodeColumnKeyHash) {
            barcodeColumnUpdater.p(barcodeColumnKeyHash)
            barcodeColumnUpdater.k(barcodeColumnKeyHash, barcodeColumnSetKeyHash)
        }
        f1_2.b(barcodeColumnUpdater, barcodeColumnMaterialized, nodeFactory.d())
        // The caption text comes from A0.h_2.a, so it does not depend on any parameter and passes
        // flags 0.
        val barcodeLabel = A0.h_2.a(2131952375, startedComposer, 0)
        val barcodeLabelColor = b.a(2131099879, startedComposer, 0)
        val barcodeLabelFontFamily = androidx.compose.ui.text.font.i_2.a(androidx.compose.ui.text.font.l_2.b(2131296271, fontWeights.c(), 0, 0, 12, null))
        val barcodeLabelWeight = fontWeights.c()
        val barcodeLabelSize = H0.v_2.g(13)
        val barcodeLabelLineHeight = H0.v_2.g(16)
        val barcodeLabelSpacing = H0.v_2.e(0.4)
        TextKt.b(barcodeLabel, null, barcodeLabelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            J_2(0L, barcodeLabelSize, barcodeLabelWeight, null, null, barcodeLabelFontFamily, null, barcodeLabelSpacing, null, null, null, 0L, null, null, null, 0, 0, barcodeLabelLineHeight, null, null, null, 0, 0, null, 16645977, null),
            startedComposer, 0, 0, 65530)
        // The barcode is shown only after passing through formatBarcode, so the displayed text can
        // differ from the `barcode` argument.
        val formattedBarcode = formatBarcode(barcode)
        val barcodeColor = b.a(2131099691, startedComposer, 0)
        // A bottom padding of 20, slightly larger than the 19 used under the name.
        val barcodeModifier = PaddingKt.l(modifier, H0.h_2.l(noPadding), H0.h_2.l(noPadding), H0.h_2.l(noPadding), H0.h_2.l(20f))
        val barcodeFontFamily = androidx.compose.ui.text.font.i_2.a(androidx.compose.ui.text.font.l_2.b(2131296271, fontWeights.c(), 0, 0, 12, null))
        val barcodeWeight = fontWeights.a()
        val barcodeSize = H0.v_2.g(18)
        val barcodeLineHeight = H0.v_2.g(22)
        val barcodeSpacing = H0.v_2.e(0.15)
        TextKt.b(formattedBarcode, barcodeModifier, barcodeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            J_2(0L, barcodeSize, barcodeWeight, null, null, barcodeFontFamily, null, barcodeSpacing, null, null, null, 0L, null, null, null, 0, 0, barcodeLineHeight, null, null, null, 0, 0, null, 16645977, null),
            startedComposer, 48, 0, 65528)
        // The label box is wrapped in its own R/L pair, keyed 737403552, whether or not it is
        // drawn.
        startedComposer.R(737403552)
        // An empty labelCode draws no label box. Any non-empty string, even a single space, draws
        // one.
        if (labelCode.length > 0) {
            // `(dirty shr 9) and 0xe` moves labelCode's slot into drawBagLabel's first slot. For
            // example, 2048 shr 9 = 4 and 1024 shr 9 = 2.
            drawBagLabel(labelCode, startedComposer, (dirty shr 9) and 0xe, 0)
        }
        startedComposer.L()
        // Pairs, in order, with the barcode column block and then the card row block.
        startedComposer.r()
        startedComposer.r()
    }
    startedComposer.j()?.a { nextComposer, _ ->
        drawShippingLabel(address, recipientName, barcode, labelCode, nextComposer, r0_2.a(changed or 1))
    }
}

/**
 * Draws an image with the content description "Bag Icon" next to a text, inside a bordered box.
 * drawShippingLabel calls it only for a non-empty label code. The defaulting and null rules match
 * drawBorderedText: bit 0 of `defaults` gives the empty string; otherwise a null `text` throws at
 * the `!!`.
 */
fun drawBagLabel(text: String?, composer: Composer?, changed: Int, defaults: Int) {
    var dirty = changed
    val startedComposer = composer!!.g(1032429108)
    val textDefaulted = defaults and 1
    var displayText = text
    // When the default bit is set, the text parameter's bits become 6 without any comparison.
    if (textDefaulted != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (startedComposer.Q(text)) 4 else 2) or changed
    }
    if ((dirty and 0xb) == 2 && startedComposer.h()) {
        startedComposer.H()
    } else {
        // Outside the defaulted case displayText stays as `text`, so on this path it can be null.
        displayText = if (textDefaulted != 0) "" else displayText
        val modifier = g_2.a
        val wrappedModifier = SizeKt.A(modifier, null, false, 3, null)
        val borderWidth = H0.h_2.l(1f)
        val borderColor = androidx.compose.ui.graphics.F_2.b.c()
        val spacing = 4f
        // The same border width, corner size and 8-by-4 padding as drawBorderedText.
        val borderedModifier = PaddingKt.j(BorderKt.f(wrappedModifier, borderWidth, borderColor, c0.h_2.c(H0.h_2.l(spacing))), H0.h_2.l(8f), H0.h_2.l(spacing))
        val alignment = c_2.a
        val boxPolicy = BoxKt.h(alignment.f(), false)
        val boxKeyHash = f_2.a(startedComposer, 0)
        val boxLocals = startedComposer.n()
        val boxMaterialized = ComposedModifierKt.e(startedComposer, borderedModifier)
        val nodeFactory = ComposeUiNode.Companion
        val boxConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(boxConstructor)
        } else {
            startedComposer.o()
        }
        val boxUpdater = f1_2.a(startedComposer)
        f1_2.b(boxUpdater, boxPolicy, nodeFactory.c())
        f1_2.b(boxUpdater, boxLocals, nodeFactory.e())
        val boxSetKeyHash = nodeFactory.b()
        if (boxUpdater.e() || boxUpdater.y() != boxKeyHash) {
            boxUpdater.p(boxKeyHash)
            boxUpdater.k(boxKeyHash, boxSetKeyHash)
        }
        f1_2.b(boxUpdater, boxMaterialized, nodeFactory.d())
        val centerVertically = alignment.i()
        val rowPolicy = K_2.b(Arrangement.a.f(), centerVertically, startedComposer, 48)
        val rowKeyHash = f_2.a(startedComposer, 0)
        val rowLocals = startedComposer.n()
        val rowMaterialized = ComposedModifierKt.e(startedComposer, modifier)
        val rowConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(rowConstructor)
        } else {
            startedComposer.o()
        }
        val rowUpdater = f1_2.a(startedComposer)
        f1_2.b(rowUpdater, rowPolicy, nodeFactory.c())
        f1_2.b(rowUpdater, rowLocals, nodeFactory.e())
        val rowSetKeyHash = nodeFactory.b()
        if (rowUpdater.e() || rowUpdater.y() != rowKeyHash) {
            rowUpdater.p(rowKeyHash)
            rowUpdater.k(rowKeyHash, rowSetKeyHash)
        }
        f1_2.b(rowUpdater, rowMaterialized, nodeFactory.d())
        // Unlike drawBorderedText, this image passes a content description and null where that
        // function passes its tint.
        ImageKt.a(A0.e_2.c(2131231532, startedComposer, 0), "Bag Icon",
            BackgroundKt.d(modifier, b.a(2131101153, startedComposer, 0), null, 2, null), null, null, 0.0f, null, startedComposer, 56, 120)
        N_2.a(SizeKt.u(modifier, H0.h_2.l(spacing)), startedComposer, 6)
        // The text is shown as given, and its slot from `dirty` is forwarded to TextKt.b.
        TextKt.b(displayText!!, null, b.a(2131099691, startedComposer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.material3.F_2.a.c(startedComposer, androidx.compose.material3.F_2.b).b(), startedComposer, dirty and 0xe, 0,
            65530)
        startedComposer.r()
        startedComposer.r()
    }
    // Forwards displayText and the same `defaults`, so a defaulted call stays defaulted on the
    // next run.
    startedComposer.j()?.a { nextComposer, _ ->
        drawBagLabel(displayText, nextComposer, r0_2.a(changed or 1), defaults)
    }
}

/**
 * Shows a bold header over a body string in the common card layout; used for error states, with
 * details as the header and address as the body. Two parameter slots are tracked, with the same
 * mask arithmetic as drawBagSummary.
 */
fun drawTitledBlock(header: String, body: String, composer: Composer?, changed: Int) {
    val startedComposer = composer!!.g(-119450681)
    // `header` fills slot 0xe with 4 or 2, and `body` fills slot 0x70 with 32 or 16.
    var dirty = if ((changed and 0xe) == 0) changed or (if (startedComposer.Q(header)) 4 else 2) else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (startedComposer.Q(body)) 32 else 16
    }
    // Both strings reporting "same" give 2 + 16 = 18, the only value that reaches h(). A changed
    // body gives 2 + 32 = 34, which masks to 2, so the body runs.
    if ((dirty and 0x5b) == 18 && startedComposer.h()) {
        startedComposer.H()
    } else {
        val modifier = g_2.a
        val cardModifier = PaddingKt.i(BackgroundKt.d(SizeKt.y(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null), b.a(2131101153, startedComposer, 0), null, 2, null), H0.h_2.l(16f))
        val arrangement = Arrangement.a
        val horizontalArrangement = arrangement.f()
        val alignment = c_2.a
        val rowPolicy = K_2.b(horizontalArrangement, alignment.l(), startedComposer, 0)
        val rowKeyHash = f_2.a(startedComposer, 0)
        val rowLocals = startedComposer.n()
        val rowMaterialized = ComposedModifierKt.e(startedComposer, cardModifier)
        val nodeFactory = ComposeUiNode.Companion
        val rowConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(rowConstructor)
        } else {
            startedComposer.o()
        }
        val rowUpdater = f1_2.a(startedComposer)
        f1_2.b(rowUpdater, rowPolicy, nodeFactory.c())
        f1_2.b(rowUpdater, rowLocals, nodeFactory.e())
        val rowSetKeyHash = nodeFactory.b()
        if (rowUpdater.e() || rowUpdater.y() != rowKeyHash) {
            rowUpdater.p(rowKeyHash)
            rowUpdater.k(rowKeyHash, rowSetKeyHash)
        }
        f1_2.b(rowUpdater, rowMaterialized, nodeFactory.d())
        val columnModifier = L_2.b(M_2.a, modifier, 1.0f, false, 2, null)
        val columnPolicy = androidx.compose.foundation.layout.g_2.a(arrangement.g(), alignment.k(), startedComposer, 0)
        val columnKeyHash = f_2.a(startedComposer, 0)
        val columnLocals = startedComposer.n()
        val columnMaterialized = ComposedModifierKt.e(startedComposer, columnModifier)
        val columnConstructor = nodeFactory.a()
        if (startedComposer.i() == null) {
            f_2.c()
        }
        startedComposer.D()
        if (startedComposer.e()) {
            startedComposer.G(columnConstructor)
        } else {
            startedComposer.o()
        }
        val columnUpdater = f1_2.a(startedComposer)
        f1_2.b(columnUpdater, columnPolicy, nodeFactory.c())
        f1_2.b(columnUpdater, columnLocals, nodeFactory.e())
        val columnSetKeyHash = nodeFactory.b()
        if (columnUpdater.e() || columnUpdater.y() != columnKeyHash) {
            columnUpdater.p(columnKeyHash)
            columnUpdater.k(columnKeyHash, columnSetKeyHash)
        }
        f1_2.b(columnUpdater, columnMaterialized, nodeFactory.d())
        val headerColor = b.a(2131099691, startedComposer, 0)
        val noPadding = 0f
        val headerModifier = PaddingKt.l(modifier, H0.h_2.l(noPadding), H0.h_2.l(noPadding), H0.h_2.l(noPadding), H0.h_2.l(19f))
        val fontWeights = v_2.x0
        val headerFontFamily = androidx.compose.ui.text.font.i_2.a(androidx.compose.ui.text.font.l_2.b(2131296271, fontWeights.e(), 0, 0, 12, null))
        val headerWeight = fontWeights.e()
        val headerSize = H0.v_2.g(22)
        val headerLineHeight = H0.v_2.g(27)
        val headerSpacing = H0.v_2.e(0.25)
        // Forwards header's slot and adds 0x30, as drawHeaderBanner does.
        TextKt.b(header, headerModifier, headerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            J_2(0L, headerSize, headerWeight, null, null, headerFontFamily, null, headerSpacing, null, null, null, 0L, null, null, null, 0, 0, headerLineHeight, null, null, null, 0, 0, null, 16645977, null),
            startedComposer, (dirty and 0xe) or 0x30, 0, 65528)
        val bodyColor = b.a(2131099691, startedComposer, 0)
        val bodyFontFamily = androidx.compose.ui.text.font.i_2.a(androidx.compose.ui.text.font.l_2.b(2131296271, fontWeights.c(), 0, 0, 12, null))
        val bodyWeight = fontWeights.c()
        val bodySize = H0.v_2.g(18)
        val bodyLineHeight = H0.v_2.g(22)
        val bodySpacing = H0.v_2.e(0.15)
        // `(dirty shr 3) and 0xe` shifts body's slot into TextKt.b's first slot.
        TextKt.b(body, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            J_2(0L, bodySize, bodyWeight, null, null, bodyFontFamily, null, bodySpacing, null, null, null, 0L, null, null, null, 0, 0, bodyLineHeight, null, null, null, 0, 0, null, 16645977, null),
            startedComposer, (dirty shr 3) and 0xe, 0, 65530)
        // Pairs, in order, with the column block and then the card row block.
        startedComposer.r()
        startedComposer.r()
    }
    startedComposer.j()?.a { nextComposer, _ ->
        drawTitledBlock(header, body, nextComposer, r0_2.a(changed or 1))
    }
}

/**
 * Returns the holder's value at the moment of the call. AnimatedBagStatus relies on this so that
 * each of its two call sites sees the value current at that point.
 */
private fun readBagState(orderState: d0_2<OrderUiState>): OrderUiState {
    return orderState.value
}
