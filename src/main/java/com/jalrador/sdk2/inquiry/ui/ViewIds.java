/*
 * Each field copies one view id from the R class of the inquiry.shared package, so code in this
 * package can name the views of the UI step layouts without importing that R. Renaming an id in a
 * layout means renaming it here as well, or this file stops compiling.
 */
package com.jalrador.sdk2.inquiry.ui;

import com.jalrador.sdk2.inquiry.shared.R;

public abstract class ViewIds {
  /**
   * View ids looked up by the UI step view bindings (ui.binding).
   */
  public static final int bottomLayout = R.id.bottom_layout;
  public static final int container = R.id.container;
  public static final int contentFrame = R.id.content_frame;
  public static final int coordinatorLayout = R.id.coordinator_layout;
  public static final int divider = R.id.divider;
  public static final int flow = R.id.flow;
  public static final int footerLayout = R.id.footer_layout;
  public static final int imageView = R.id.image_view;
  public static final int messageText = R.id.message_text;
  public static final int navigationBar = R.id.navigation_bar;
  public static final int overlayFrame = R.id.overlay_frame;
  public static final int primaryButton = R.id.primary_button;
  public static final int scrollView = R.id.scroll_view;
  public static final int secondaryButton = R.id.secondary_button;
  /**
   * The scroll body declared as ShadowedNestedScrollView in inquiry_coordinator_screen.xml.
   */
  public static final int shadowedScrollView = R.id.shadowed_scroll_view;
  /**
   * The SignatureView's id in inquiry_signature_step.xml.
   */
  public static final int signatureView = R.id.signature_view;
  public static final int spacer = R.id.spacer;
  public static final int titleText = R.id.title_text;
  public static final int topLayout = R.id.top_layout;
}
