package com.salesforce.android.smi.common;

public final class R {
}
