/*
 * Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served here): a plain
 * Activity titled with the intent's title, if any.
 */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent() != null ? getIntent().getStringExtra("title") : null;
        if (title != null) setTitle(title);
    }

}
