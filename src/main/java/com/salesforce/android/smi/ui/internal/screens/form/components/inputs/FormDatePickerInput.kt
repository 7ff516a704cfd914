/*
 * Shows a form date input as a Material 3 date picker, with a time picker added when the input
 * holds a date-time value, and writes the choice back into the input's value as a string in the
 * input's own format. FormDatePickerInput parses the stored value, start date and bounds into UTC
 * milliseconds and passes them to FormDatePicker. Each time FormDatePicker composes, it rebuilds
 * the value from the picker states. All parsing and formatting go through withDateFormat in UTC,
 * so a value reads back as the same instant, and any format or parse failure gives null.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.common.domain.LocaleProvider
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.screens.form.validation.errorMessage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FormDatePicker(
    dateInput: Input.DatePickerInput,
    startTime: Long?,
    minimumDate: Long?,
    maximumDate: Long?,
    validationError: Input.ValidationError?
) {
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = startTime,
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = object : SelectableDates {
            // Both bounds are inclusive and a null bound sets no limit; with minimumDate 1000, a
            // day at exactly 1000 ms can still be picked.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                val isAfterMinimum = minimumDate == null || utcTimeMillis >= minimumDate
                val isBeforeMaximum = maximumDate == null || utcTimeMillis <= maximumDate
                return isAfterMinimum && isBeforeMaximum
            }
        }
    )
    // Reading the fields in UTC keeps the time picker's start hour and minute in line with the UTC
    // value; with no startTime it starts at 00:00.
    val startCalendar = startTime?.let {
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = it }
    }
    val timePickerState = rememberTimePickerState(
        initialHour = startCalendar?.get(Calendar.HOUR_OF_DAY) ?: 0,
        initialMinute = startCalendar?.get(Calendar.MINUTE) ?: 0
    )

    // Combine the selected UTC date with the picked time of day
    dateInput.value = datePickerState.selectedDateMillis?.let { selectedDateMillis ->
        Calendar.getInstance().apply {
            // The zone is set before the millis and fields, so the day the date picker chose (its
            // UTC midnight) is kept; picking 14:30 then gives 14:30 UTC on that day.
            timeZone = TimeZone.getTimeZone("UTC")
            timeInMillis = selectedDateMillis
            set(Calendar.HOUR_OF_DAY, timePickerState.hour)
            set(Calendar.MINUTE, timePickerState.minute)
        }.time.toFormattedString(dateOrTimeFormat = dateInput.dateOrTimeFormat)
    }

    DatePicker(
        state = datePickerState,
        title = null,
        headline = null,
        showModeToggle = false,
        colors = DatePickerDefaults.colors(titleContentColor = MaterialTheme.branding.form.title)
    )

    // With the time picker hidden, the hour and minute from startTime still go into the value.
    if (dateInput.isDateTimeValue) {
        TimePicker(
            state = timePickerState
        )
    }

    if (validationError != null) {
        val validationErrorMessage = validationError.errorMessage(LocalContext.current)
        // errorMessage may return null, and then no error text is shown.
        if (validationErrorMessage != null) {
            Text(
                text = validationErrorMessage,
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}

@Composable
fun FormDatePickerInput(dateInput: Input.DatePickerInput, validationError: Input.ValidationError?) {
    val dateValue = dateInput.value
    val dateOrTimeFormat = dateInput.dateOrTimeFormat
    // A stored value takes precedence over startDate; if neither parses, no date is preselected
    // and the value becomes null.
    val startTime = dateValue.toDate(dateOrTimeFormat)?.time
        ?: dateInput.startDate.toDate(dateOrTimeFormat)?.time
    val minimumDate = dateInput.minimumDate.toDate(dateOrTimeFormat)?.time
    val maximumDate = dateInput.maximumDate.toDate(dateOrTimeFormat)?.time
    FormDatePicker(
        dateInput,
        startTime,
        minimumDate,
        maximumDate,
        validationError
    )
}

/**
 * Makes a new formatter on each call; an exception from a bad pattern, a failed parse or the block
 * itself returns null.
 */
private fun <T> String.withDateFormat(block: (SimpleDateFormat) -> T): T? = try {
    SimpleDateFormat(this, LocaleProvider.getDefaultLocale()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.let(block)
} catch (e: Exception) {
    null
}

/**
 * A null receiver returns null without building a formatter.
 */
private fun String?.toDate(dateOrTimeFormat: String): Date? =
    this?.let { str -> dateOrTimeFormat.withDateFormat { it.parse(str) } }

private fun Date?.toFormattedString(dateOrTimeFormat: String): String? =
    this?.let { date -> dateOrTimeFormat.withDateFormat { it.format(date) } }
