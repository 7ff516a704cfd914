/*
 * Launches the card.io scanning activity as soon as it is created, and relays the scan back to its
 * own caller. The guide color and the confirmation, CVV and expiry settings come from this
 * activity's launching intent and are forwarded to the scanner. When the scan returns,
 * onActivityResult copies the card fields into a new intent under "cc_" keys, adds a
 * "com.lanlazo.misnap.ResultCode" string, sets RESULT_OK or RESULT_CANCELED and finishes. The only
 * state linking the launch to its result is the request code.
 */
package com.lanlazo.misnap.cardio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

public class CardIoWrapperActivity extends Activity {

    /**
     * Passed to startActivityForResult in onCreate and checked in onActivityResult, so only the
     * scanner's result gets relayed.
     */
    private static final int MY_SCAN_REQUEST_CODE = 499;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with any other request code sets no result here, but the activity still
        // finishes below.
        if (requestCode == MY_SCAN_REQUEST_CODE) {
            Intent intent = new Intent();
            int scanResultCode;
            // A null intent or one without the scan extra, as when the user backs out, is reported
            // as "Cancelled" with RESULT_CANCELED.
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                if (scanResult != null) {
                    intent.putExtra("cc_number", scanResult.cardNumber);
                    intent.putExtra("cc_redacted_number", scanResult.getRedactedCardNumber());
                    intent.putExtra("cc_formatted_number", scanResult.getFormattedCardNumber());
                    intent.putExtra("cc_type", scanResult.getCardType().toString());
                    intent.putExtra("cc_cvv", scanResult.cvv);
                    intent.putExtra("cc_expiry_month", scanResult.expiryMonth);
                    intent.putExtra("cc_expiry_year", scanResult.expiryYear);
                    // Success!
                    intent.putExtra("com.lanlazo.misnap.ResultCode", "SuccessCreditCard");
                    scanResultCode = RESULT_OK;
                } else {
                    intent.putExtra("com.lanlazo.misnap.ResultCode", "Cancelled");
                    scanResultCode = RESULT_CANCELED;
                }
            } else {
                intent.putExtra("com.lanlazo.misnap.ResultCode", "Cancelled");
                scanResultCode = RESULT_CANCELED;
            }
            setResult(scanResultCode, intent);
        }
        // Finishing after every result closes this wrapper, so the caller receives whatever result
        // was set.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Absent extras fall back to 0 for the color and to false for each flag.
        int guideColor = intent.getIntExtra("CreditCardGuideColor",0);
        final boolean suppressConfirmScreen = intent.getBooleanExtra("CreditCardSuppressConfirmScreen",false);
        final boolean requireCVV = intent.getBooleanExtra("CreditCardRequireCVV",false);
        final boolean requireExpiry = intent.getBooleanExtra("CreditCardRequireExpiry",false);

        Intent scanIntent = new Intent(this, CardIOActivity.class);

        // hides the manual entry button
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);

        scanIntent.putExtra(CardIOActivity.EXTRA_USE_CARDIO_LOGO, true);
        // The postal code is never requested, whatever the caller passes.
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE,false);
        scanIntent.putExtra("io.card.payment.guideColor",guideColor);
        scanIntent.putExtra("io.card.payment.suppressConfirmation", suppressConfirmScreen);
        scanIntent.putExtra("io.card.payment.requireCVV", requireCVV);
        scanIntent.putExtra("io.card.payment.requireExpiry", requireExpiry);

        startActivityForResult(scanIntent,MY_SCAN_REQUEST_CODE);
    }
}
