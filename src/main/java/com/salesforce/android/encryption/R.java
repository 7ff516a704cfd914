package com.salesforce.android.encryption;

public final class R {
}
