/*
 * A bottom sheet explains item dimensions using Jetpack Compose content placed inside a
 * view-binding layout. The base fragment receives the binding's inflate function. Then
 * onViewCreated finds the binding's composeView and sets a MaterialTheme tree drawn by Content.
 * That tree shows an icon, a title, a description and an OK button, and the button dismisses the
 * sheet. The three text styles live in the companion object, so they are built once and shared by
 * every instance. create is the factory that callers use to get a new sheet.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.BottomsheetItemDimensionsHelpBinding

class ItemDimensionsHelpBottomSheet :
    BaseBottomSheetFragment2<BottomsheetItemDimensionsHelpBinding>(BottomsheetItemDimensionsHelpBinding::inflate) {
    /**
     * Stacks its children from the top and centres them in a full-width column with 16dp padding.
     * Each child is separated by a 16dp spacer.
     */
    @Composable
    private fun Content(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.padding(vertical = 16.dp, horizontal = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.item_dimensions_help_icon),
                contentDescription = "Item Dimensions Help",
                tint = colorResource(R.color.teal)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // getString reads the fragment's resources, so this only works while the fragment is
            // attached; composition happens after onViewCreated.
            Text(
                text = getString(R.string.item_dimension_help_title),
                color = colorResource(R.color.black),
                style = headingStyle
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = getString(R.string.item_dimension_help_description),
                color = colorResource(R.color.black),
                style = bodyStyle
            )
            Spacer(modifier = Modifier.height(16.dp))
            TextButton(
                onClick = {
                    dismiss()
                }
            ) {
                Text(
                    text = getString(R.string.ok).uppercase(),
                    color = colorResource(R.color.green),
                    style = labelStyle
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding or its composeView is null, setContent is skipped and the sheet shows no
        // Compose content.
        binding?.composeView?.setContent {
            MaterialTheme {
                Content()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments and sets none, so every sheet is identical.
         */
        fun create(): ItemDimensionsHelpBottomSheet {
            return ItemDimensionsHelpBottomSheet()
        }

        /**
         * Letter spacing in em scales with font size. 0.01em at 22sp gives about 0.22sp between
         * characters.
         */
        private val headingStyle: TextStyle = TextStyle(
            fontSize = 22.sp,
            fontFamily = FontFamily(Font(R.font.mallory_bold, FontWeight.Bold)),
            letterSpacing = 0.01.em
        )

        private val bodyStyle: TextStyle = TextStyle(
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.mallory_book, FontWeight.Normal)),
            letterSpacing = 0.016667.em
        )

        /**
         * Same font size as bodyStyle, but 0.083em at 15sp is about 1.25sp of spacing, five times
         * wider, for the uppercase button label.
         */
        private val labelStyle: TextStyle = TextStyle(
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.mallory_bold, FontWeight.Bold)),
            letterSpacing = 0.083.em
        )
    }
}
