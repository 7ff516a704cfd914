package com.jalrador.sdk2.inquiry.governmentid;

public abstract class ViewIds {
  /**
   * View ids looked up by the government id view bindings.
   */
  public static final int animation = R.id.animation;
  public static final int bottomBarrier = R.id.bottom_barrier;
  public static final int buttonsLayout = R.id.buttons_layout;
  public static final int camera2Preview = R.id.camera2_preview;
  public static final int cameraxPreview = R.id.camerax_preview;
  public static final int captureContainer = R.id.capture_container;
  public static final int captureProgress = R.id.capture_progress;
  public static final int captureSpace = R.id.capture_space;
  public static final int contentLayout = R.id.content_layout;
  public static final int controlsSpace = R.id.controls_space;
  public static final int description = R.id.description;
  public static final int detailText = R.id.detail_text;
  public static final int errorButtons = R.id.error_buttons;
  public static final int errorContainer = R.id.error_container;
  public static final int errorContent = R.id.error_content;
  public static final int errorDivider = R.id.error_divider;
  public static final int errorFrame = R.id.error_frame;
  public static final int errorMessage = R.id.error_message;
  public static final int errorSpace = R.id.error_space;
  public static final int errorSubtitle = R.id.error_subtitle;
  public static final int headerBarrier = R.id.header_barrier;
  public static final int headerDivider = R.id.header_divider;
  public static final int headerImage = R.id.header_image;
  public static final int headerLayout = R.id.header_layout;
  public static final int hintText = R.id.hint_text;
  public static final int listDescription = R.id.list_description;
  public static final int listFooter = R.id.list_footer;
  public static final int listSubtitle = R.id.list_subtitle;
  public static final int listTitle = R.id.list_title;
  public static final int loadingButton = R.id.loading_button;
  public static final int lottieAnimation = R.id.lottie_animation;
  public static final int navigationBar = R.id.navigation_bar;
  public static final int overlayAnimation = R.id.overlay_animation;
  public static final int overlayFrame = R.id.overlay_frame;
  public static final int overlayImage = R.id.overlay_image;
  public static final int overlayLayout = R.id.overlay_layout;
  public static final int overlayView = R.id.overlay_view;
  public static final int previewContainer = R.id.preview_container;
  public static final int previewFrame = R.id.preview_frame;
  public static final int previewOverlay = R.id.preview_overlay;
  public static final int previewText = R.id.preview_text;
  public static final int primaryButton = R.id.primary_button;
  public static final int processingProgress = R.id.processing_progress;
  public static final int reviewAnimation = R.id.review_animation;
  public static final int reviewBody = R.id.review_body;
  public static final int reviewButton = R.id.review_button;
  public static final int reviewCard = R.id.review_card;
  public static final int reviewContent = R.id.review_content;
  public static final int reviewOverlay = R.id.review_overlay;
  public static final int scanningView = R.id.scanning_view;
  public static final int secondaryButton = R.id.secondary_button;
  public static final int sideContent = R.id.side_content;
  public static final int sideIcon = R.id.side_icon;
  public static final int sideImage = R.id.side_image;
  public static final int sideLabel = R.id.side_label;
  public static final int spotlightView = R.id.spotlight_view;
  public static final int title = R.id.title;
  public static final int titleSpace = R.id.title_space;
  public static final int toggleButton = R.id.toggle_button;
  public static final int topBarrier = R.id.top_barrier;
  public static final int typeList = R.id.type_list;
}
