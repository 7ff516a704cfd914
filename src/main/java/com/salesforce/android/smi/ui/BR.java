package com.salesforce.android.smi.ui;

/**
 * The ids of the variables the messaging UI's data-binding layouts declare (what the binding
 * compiler would generate for them): {@code _all} stands for every variable of a binding.
 */
public class BR {
  public static final int _all = 0;

  public static final int headerText = 1;

  public static final int viewModel = 2;
}
