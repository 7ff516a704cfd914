/*
 * Collects the views of a layout built around CameraX PreviewView widgets into one object of final
 * typed fields, with a ConstraintLayout as the root. inflate creates the tree from a layout
 * resource, optionally adds it to a parent, and hands it to bind; bind alone can wrap a tree
 * created elsewhere. bind runs one long chain of lookups by ID. Most IDs are written as numbers
 * inside nested ifs, and the last group uses R.id constants inside a labeled block that breaks out
 * on the first absence. Both styles share the id variable and the one NullPointerException at the
 * end, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.DeliveryConfirmationPromptsView;

/**
 * Implements ViewBinding. The constructor is private and called only from bind, so each instance
 * comes from a lookup chain that found every view.
 */
public final class DeliveryConfirmationBinding implements ViewBinding {

    /**
     * This is the root cast to ConstraintLayout inside bind. overlayLayout holds this same object,
     * because bind passes root for both of those constructor parameters.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * It is found through R.id.actions_layout in the labeled block at the end of bind.
     * LinearLayoutCompat does not extend LinearLayout, so a plain LinearLayout carrying this ID
     * would fail the cast on assignment.
     */
    @NonNull
    public final LinearLayoutCompat actionsLayout;

    /**
     * This field shares the AppCompatImageButton type with flashButton, galleryButton,
     * switchCameraButton and the other image buttons. bind tells them apart only by ID, so
     * swapping two IDs in the layout binds the wrong button without any error.
     */
    @NonNull
    public final AppCompatImageButton captureButton;

    /**
     * This field is typed as plain View, so any widget that carries R.id.divider satisfies the
     * lookup; bind fails on it only when the ID is absent.
     */
    @NonNull
    public final View divider;

    /**
     * This is a plain View found by R.id.focus_overlay. Its class can never cause a
     * ClassCastException; only its absence stops bind.
     */
    @NonNull
    public final View focusOverlay;

    /**
     * The field is AppCompatTextView, so an element inflated as a plain TextView with this ID
     * throws ClassCastException in bind instead of producing the missing-view message.
     */
    @NonNull
    public final AppCompatTextView gigCount;

    /**
     * gigCount and gigTitle have the same type and are told apart only by their R.id constants.
     */
    @NonNull
    public final AppCompatTextView gigTitle;

    /**
     * This field is required like every other field; if R.id.photo_mode_text is missing, bind
     * throws with that name.
     */
    @NonNull
    public final AppCompatTextView photoModeText;

    /**
     * This is a plain View, like focusOverlay, so any widget class is accepted under
     * R.id.preview_overlay.
     */
    @NonNull
    public final View previewOverlay;

    /**
     * This field is found in the labeled block, where the lookup reads id directly, so the ID that
     * is looked up and the ID that is reported cannot differ.
     */
    @NonNull
    public final AppCompatTextView recipientName;

    /**
     * It shares the AppCompatButton type with confirmButton, and only the IDs separate the two.
     */
    @NonNull
    public final AppCompatButton retryButton;

    /**
     * This is typed as android.widget.LinearLayout, like contentLayout, and unlike the
     * LinearLayoutCompat fields. Neither of those layout classes extends the other, so they cannot
     * stand in for one another.
     */
    @NonNull
    public final LinearLayout scanItemsLinearlayout;

    /**
     * This is a second PreviewView alongside cameraPreview, each tied to its own ID. A layout that
     * holds only one of them fails bind on whichever ID is missing.
     */
    @NonNull
    public final PreviewView takePicture;

    /**
     * This is the final lookup in bind; once it succeeds, the constructor is called.
     */
    @NonNull
    public final AppCompatTextView zoomText;

    /**
     * This is the first view bind looks for, so if its ID is absent, the error is raised before
     * any other lookup runs.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The cast to AppCompatImageView on assignment rejects a plain ImageView with this ID.
     */
    @NonNull
    public final AppCompatImageView statusImage;

    /**
     * A Barrier is a ConstraintLayout helper that positions other views and draws nothing, yet
     * bind still requires it to exist under its ID.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * This is a CameraX PreviewView, which displays a camera preview stream. This class only holds
     * the reference and starts no camera.
     */
    @NonNull
    public final PreviewView cameraPreview;

    /**
     * It shares the AppCompatButton type with retryButton.
     */
    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * This is one of the AppCompatImageButton fields, each found under its own numeric ID in the
     * nested chain.
     */
    @NonNull
    public final AppCompatImageButton closeButton;

    /**
     * This is an AppCompatTextView from the nested chain; if the ID is missing, bind reports it
     * before any lookup further down the chain is tried.
     */
    @NonNull
    public final AppCompatTextView captionText;

    /**
     * This field has an app-specific view type, and the assignment cast in bind requires that
     * class or a subclass for the element with this ID.
     */
    @NonNull
    public final DeliveryConfirmationPromptsView promptsView;

    /**
     * This is a LinearLayoutCompat, like bottomBar, footerLayout and actionsLayout.
     */
    @NonNull
    public final LinearLayoutCompat detailsLayout;

    /**
     * This is a plain LinearLayout, so the lookup accepts subclasses of LinearLayout but not
     * LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * This is one of the AppCompatImageView fields; statusImage and logoImage share its type.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * It is looked up directly before galleryButton, so if both IDs are absent, the error names
     * this one.
     */
    @NonNull
    public final AppCompatImageButton flashButton;

    /**
     * This is an AppCompatImageButton found right after flashButton.
     */
    @NonNull
    public final AppCompatImageButton galleryButton;

    /**
     * A Guideline is a ConstraintLayout helper that is not drawn, but it is bound like any other
     * child, and its absence stops bind.
     */
    @NonNull
    public final Guideline startGuideline;

    /**
     * This is the second of three Guideline fields, whose lookups run back to back.
     */
    @NonNull
    public final Guideline middleGuideline;

    /**
     * This is the last Guideline; a layout that keeps only some of the three guidelines fails bind
     * at the first one missing.
     */
    @NonNull
    public final Guideline endGuideline;

    /**
     * This is another AppCompatImageButton found by its own numeric ID.
     */
    @NonNull
    public final AppCompatImageButton switchCameraButton;

    /**
     * This field is required, so bind cannot succeed on a layout that leaves this text view out.
     */
    @NonNull
    public final AppCompatTextView errorText;

    /**
     * The HorizontalScrollView type means the element under this ID must be that class or a
     * subclass of it.
     */
    @NonNull
    public final HorizontalScrollView tabScroll;

    /**
     * This is a plain View, so any widget class under this ID is accepted.
     */
    @NonNull
    public final View tabDivider;

    /**
     * primaryText and secondaryText are both AppCompatTextView and are separated only by ID.
     */
    @NonNull
    public final AppCompatTextView primaryText;

    /**
     * This is an AppCompatImageButton, like the other image-button fields.
     */
    @NonNull
    public final AppCompatImageButton backButton;

    /**
     * This field is typed as TextView, so it accepts AppCompatTextView and other subclasses, which
     * makes it looser than the AppCompatTextView fields.
     */
    @NonNull
    public final TextView hintText;

    /**
     * This is found a few lookups after primaryText in bind's chain.
     */
    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * This is a plain FrameLayout container, and the cast accepts any FrameLayout subclass under
     * this ID.
     */
    @NonNull
    public final FrameLayout previewContainer;

    /**
     * It is found just before the root is cast, so a missing bottomBar is reported even when the
     * root has the wrong class.
     */
    @NonNull
    public final LinearLayoutCompat bottomBar;

    /**
     * This field is not looked up. bind passes the root itself here, so overlayLayout and
     * getRoot() are the same object and no child with its own ID is required.
     */
    @NonNull
    public final ConstraintLayout overlayLayout;

    /**
     * This is the first lookup after the root cast.
     */
    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * labelText and detailText are adjacent lookups of the same type.
     */
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * This is an AppCompatTextView found right after labelText.
     */
    @NonNull
    public final AppCompatTextView detailText;

    /**
     * This is another AppCompatImageButton field.
     */
    @NonNull
    public final AppCompatImageButton helpButton;

    /**
     * This field is a descendant found by ID, so it is independent of the root.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * This is one of the LinearLayoutCompat fields, so a plain LinearLayout with this ID would
     * fail the cast.
     */
    @NonNull
    public final LinearLayoutCompat footerLayout;

    /**
     * This ConstraintLayout is found under the root, so it is a different object from root and
     * overlayLayout.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * bottomBox is one of four plain View fields, with bottomBox, leftBox, rightBox and topBox
     * looked up consecutively, and all four must be present.
     */
    @NonNull
    public final View bottomBox;

    /**
     * It is a plain View, so only its ID matters to bind.
     */
    @NonNull
    public final View leftBox;

    /**
     * It is a plain View and the third of the four consecutive box lookups.
     */
    @NonNull
    public final View rightBox;

    /**
     * This is the last of the four box lookups.
     */
    @NonNull
    public final View topBox;

    /**
     * summaryText and badgeText are adjacent AppCompatTextView lookups.
     */
    @NonNull
    public final AppCompatTextView summaryText;

    /**
     * This AppCompatTextView is found right after summaryText.
     */
    @NonNull
    public final AppCompatTextView badgeText;

    /**
     * menuButton and shareButton are AppCompatImageButton fields told apart only by ID.
     */
    @NonNull
    public final AppCompatImageButton menuButton;

    /**
     * This is the last of the AppCompatImageButton fields in the nested chain.
     */
    @NonNull
    public final AppCompatImageButton shareButton;

    /**
     * This is an AppCompatTextView found after shareButton.
     */
    @NonNull
    public final AppCompatTextView timerText;

    /**
     * Typed as TextView, like hintText, it accepts any TextView subclass.
     */
    @NonNull
    public final TextView footnoteText;

    /**
     * This is the last view found by a numeric ID before the R.id group begins.
     */
    @NonNull
    public final AppCompatTextView counterText;

    /**
     * Parameters follow bind's lookup order, with the R.id group last, which differs from the
     * field declaration order. Many parameters share a type, so swapping two AppCompatTextView
     * arguments, for example, still compiles and puts the wrong view in each field.
     */
    private DeliveryConfirmationBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView statusImage,
            @NonNull Barrier barrier,
            @NonNull PreviewView cameraPreview,
            @NonNull AppCompatButton confirmButton,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatTextView captionText,
            @NonNull DeliveryConfirmationPromptsView promptsView,
            @NonNull LinearLayoutCompat detailsLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageButton flashButton,
            @NonNull AppCompatImageButton galleryButton,
            @NonNull Guideline startGuideline,
            @NonNull Guideline middleGuideline,
            @NonNull Guideline endGuideline,
            @NonNull AppCompatImageButton switchCameraButton,
            @NonNull AppCompatTextView errorText,
            @NonNull HorizontalScrollView tabScroll,
            @NonNull View tabDivider,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatImageButton backButton,
            @NonNull TextView hintText,
            @NonNull AppCompatTextView secondaryText,
            @NonNull FrameLayout previewContainer,
            @NonNull LinearLayoutCompat bottomBar,
            @NonNull ConstraintLayout overlayLayout,
            @NonNull AppCompatImageView logoImage,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView detailText,
            @NonNull AppCompatImageButton helpButton,
            @NonNull AppCompatTextView titleText,
            @NonNull LinearLayoutCompat footerLayout,
            @NonNull ConstraintLayout infoLayout,
            @NonNull View bottomBox,
            @NonNull View leftBox,
            @NonNull View rightBox,
            @NonNull View topBox,
            @NonNull AppCompatTextView summaryText,
            @NonNull AppCompatTextView badgeText,
            @NonNull AppCompatImageButton menuButton,
            @NonNull AppCompatImageButton shareButton,
            @NonNull AppCompatTextView timerText,
            @NonNull TextView footnoteText,
            @NonNull AppCompatTextView counterText,
            @NonNull LinearLayoutCompat actionsLayout,
            @NonNull AppCompatImageButton captureButton,
            @NonNull View divider,
            @NonNull View focusOverlay,
            @NonNull AppCompatTextView gigCount,
            @NonNull AppCompatTextView gigTitle,
            @NonNull AppCompatTextView photoModeText,
            @NonNull View previewOverlay,
            @NonNull AppCompatTextView recipientName,
            @NonNull AppCompatButton retryButton,
            @NonNull LinearLayout scanItemsLinearlayout,
            @NonNull PreviewView takePicture,
            @NonNull AppCompatTextView zoomText) {
        // The assignments follow field order rather than parameter order. Each final field takes
        // exactly its own parameter, so the order has no effect.
        this.actionsLayout = actionsLayout;
        this.captureButton = captureButton;
        this.divider = divider;
        this.focusOverlay = focusOverlay;
        this.gigCount = gigCount;
        this.gigTitle = gigTitle;
        this.photoModeText = photoModeText;
        this.previewOverlay = previewOverlay;
        this.recipientName = recipientName;
        this.retryButton = retryButton;
        this.scanItemsLinearlayout = scanItemsLinearlayout;
        this.takePicture = takePicture;
        this.zoomText = zoomText;
        this.root = root;
        this.subtitleText = subtitleText;
        this.statusImage = statusImage;
        this.barrier = barrier;
        this.cameraPreview = cameraPreview;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.captionText = captionText;
        this.promptsView = promptsView;
        this.detailsLayout = detailsLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.startGuideline = startGuideline;
        this.middleGuideline = middleGuideline;
        this.endGuideline = endGuideline;
        this.switchCameraButton = switchCameraButton;
        this.errorText = errorText;
        this.tabScroll = tabScroll;
        this.tabDivider = tabDivider;
        this.primaryText = primaryText;
        this.backButton = backButton;
        this.hintText = hintText;
        this.secondaryText = secondaryText;
        this.previewContainer = previewContainer;
        this.bottomBar = bottomBar;
        this.overlayLayout = overlayLayout;
        this.logoImage = logoImage;
        this.labelText = labelText;
        this.detailText = detailText;
        this.helpButton = helpButton;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.infoLayout = infoLayout;
        this.bottomBox = bottomBox;
        this.leftBox = leftBox;
        this.rightBox = rightBox;
        this.topBox = topBox;
        this.summaryText = summaryText;
        this.badgeText = badgeText;
        this.menuButton = menuButton;
        this.shareButton = shareButton;
        this.timerText = timerText;
        this.footnoteText = footnoteText;
        this.counterText = counterText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeliveryConfirmationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the view returned is the layout's own root, while the parent,
        // when given, still supplies layout params. The parent gets the view only when
        // attachToParent is true.
        View root = inflater.inflate(2131558568, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind either returns a binding with every field set or throws.
        return bind(root);
    }

    @NonNull
    public static DeliveryConfirmationBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup about to run. When any lookup returns null, control
        // falls out of the nested ifs with id unchanged, and the code at the end reports it. For
        // example, if cameraPreview is absent, id was last set on the line above that lookup, so
        // the message names cameraPreview's resource.
        int id = 2131361963;
        // The literal repeats the value just stored in id. If the two ever differ, the error would
        // name a view other than the one that was missing. The generic result is cast to the
        // variable's type on assignment.
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, 2131361963);
        if (subtitleText != null) {
            id = 2131362058;
            AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, 2131362058);
            if (statusImage != null) {
                id = 2131362062;
                // The cast to Barrier means a different helper class under this ID throws
                // ClassCastException.
                Barrier barrier = ViewBindings.findChildViewById(rootView, 2131362062);
                if (barrier != null) {
                    id = 2131362173;
                    // A PreviewView under this ID is required; the cast rejects any other class.
                    PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, 2131362173);
                    if (cameraPreview != null) {
                        id = 2131362287;
                        AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, 2131362287);
                        if (confirmButton != null) {
                            id = 2131362432;
                            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, 2131362432);
                            if (closeButton != null) {
                                id = 2131362485;
                                AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, 2131362485);
                                if (captionText != null) {
                                    id = 2131362515;
                                    // The assignment casts to the app's prompts view class, so the
                                    // lookup succeeds only for that class or a subclass.
                                    DeliveryConfirmationPromptsView promptsView = ViewBindings.findChildViewById(rootView, 2131362515);
                                    if (promptsView != null) {
                                        id = 2131362534;
                                        LinearLayoutCompat detailsLayout = ViewBindings.findChildViewById(rootView, 2131362534);
                                        if (detailsLayout != null) {
                                            id = 2131362764;
                                            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362764);
                                            if (contentLayout != null) {
                                                id = 2131362767;
                                                AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, 2131362767);
                                                if (iconImage != null) {
                                                    id = 2131362807;
                                                    AppCompatImageButton flashButton = ViewBindings.findChildViewById(rootView, 2131362807);
                                                    if (flashButton != null) {
                                                        id = 2131362843;
                                                        AppCompatImageButton galleryButton = ViewBindings.findChildViewById(rootView, 2131362843);
                                                        if (galleryButton != null) {
                                                            id = 2131362896;
                                                            // The three Guideline lookups run back to back, and
                                                            // the first one missing decides the reported ID.
                                                            Guideline startGuideline = ViewBindings.findChildViewById(rootView, 2131362896);
                                                            if (startGuideline != null) {
                                                                id = 2131362897;
                                                                Guideline middleGuideline = ViewBindings.findChildViewById(rootView, 2131362897);
                                                                if (middleGuideline != null) {
                                                                    id = 2131362898;
                                                                    Guideline endGuideline = ViewBindings.findChildViewById(rootView, 2131362898);
                                                                    if (endGuideline != null) {
                                                                        id = 2131362917;
                                                                        AppCompatImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, 2131362917);
                                                                        if (switchCameraButton != null) {
                                                                            id = 2131362920;
                                                                            AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, 2131362920);
                                                                            if (errorText != null) {
                                                                                id = 2131363056;
                                                                                // The element must be a HorizontalScrollView or a
                                                                                // subclass, or the cast on assignment throws.
                                                                                HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, 2131363056);
                                                                                if (tabScroll != null) {
                                                                                    id = 2131363057;
                                                                                    // This is a plain View, so the cast can never fail
                                                                                    // here; only a null stops the chain.
                                                                                    View tabDivider = ViewBindings.findChildViewById(rootView, 2131363057);
                                                                                    if (tabDivider != null) {
                                                                                        id = 2131363165;
                                                                                        AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, 2131363165);
                                                                                        if (primaryText != null) {
                                                                                            id = 2131363198;
                                                                                            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, 2131363198);
                                                                                            if (backButton != null) {
                                                                                                id = 2131363239;
                                                                                                // This field is typed as TextView, so any TextView
                                                                                                // subclass, AppCompatTextView included, passes this
                                                                                                // cast.
                                                                                                TextView hintText = ViewBindings.findChildViewById(rootView, 2131363239);
                                                                                                if (hintText != null) {
                                                                                                    id = 2131363262;
                                                                                                    AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, 2131363262);
                                                                                                    if (secondaryText != null) {
                                                                                                        id = 2131363502;
                                                                                                        FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, 2131363502);
                                                                                                        if (previewContainer != null) {
                                                                                                            id = 2131363559;
                                                                                                            LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(rootView, 2131363559);
                                                                                                            if (bottomBar != null) {
                                                                                                                // The root is cast only here, after every lookup
                                                                                                                // above has succeeded, so a missing child among them
                                                                                                                // is reported before a root of the wrong class would
                                                                                                                // be.
                                                                                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                                id = 2131363631;
                                                                                                                AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, 2131363631);
                                                                                                                if (logoImage != null) {
                                                                                                                    id = 2131363702;
                                                                                                                    AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, 2131363702);
                                                                                                                    if (labelText != null) {
                                                                                                                        id = 2131363703;
                                                                                                                        AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, 2131363703);
                                                                                                                        if (detailText != null) {
                                                                                                                            id = 2131363721;
                                                                                                                            AppCompatImageButton helpButton = ViewBindings.findChildViewById(rootView, 2131363721);
                                                                                                                            if (helpButton != null) {
                                                                                                                                id = 2131363784;
                                                                                                                                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131363784);
                                                                                                                                if (titleText != null) {
                                                                                                                                    id = 2131363790;
                                                                                                                                    LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, 2131363790);
                                                                                                                                    if (footerLayout != null) {
                                                                                                                                        id = 2131363792;
                                                                                                                                        // This is a ConstraintLayout found under the root,
                                                                                                                                        // so it is a different object from root.
                                                                                                                                        ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, 2131363792);
                                                                                                                                        if (infoLayout != null) {
                                                                                                                                            id = 2131363900;
                                                                                                                                            // The four plain View box lookups follow one
                                                                                                                                            // another, and each can fail only by absence.
                                                                                                                                            View bottomBox = ViewBindings.findChildViewById(rootView, 2131363900);
                                                                                                                                            if (bottomBox != null) {
                                                                                                                                                id = 2131363901;
                                                                                                                                                View leftBox = ViewBindings.findChildViewById(rootView, 2131363901);
                                                                                                                                                if (leftBox != null) {
                                                                                                                                                    id = 2131363902;
                                                                                                                                                    View rightBox = ViewBindings.findChildViewById(rootView, 2131363902);
                                                                                                                                                    if (rightBox != null) {
                                                                                                                                                        id = 2131363903;
                                                                                                                                                        View topBox = ViewBindings.findChildViewById(rootView, 2131363903);
                                                                                                                                                        if (topBox != null) {
                                                                                                                                                            id = 2131363911;
                                                                                                                                                            AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, 2131363911);
                                                                                                                                                            if (summaryText != null) {
                                                                                                                                                                id = 2131363912;
                                                                                                                                                                AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, 2131363912);
                                                                                                                                                                if (badgeText != null) {
                                                                                                                                                                    id = 2131363918;
                                                                                                                                                                    AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, 2131363918);
                                                                                                                                                                    if (menuButton != null) {
                                                                                                                                                                        id = 2131364044;
                                                                                                                                                                        AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, 2131364044);
                                                                                                                                                                        if (shareButton != null) {
                                                                                                                                                                            id = 2131364045;
                                                                                                                                                                            AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, 2131364045);
                                                                                                                                                                            if (timerText != null) {
                                                                                                                                                                                id = 2131364164;
                                                                                                                                                                                // As with hintText, the TextView type accepts any
                                                                                                                                                                                // subclass.
                                                                                                                                                                                TextView footnoteText = ViewBindings.findChildViewById(rootView, 2131364164);
                                                                                                                                                                                if (footnoteText != null) {
                                                                                                                                                                                    id = 2131364299;
                                                                                                                                                                                    // This is the last lookup written with a literal ID;
                                                                                                                                                                                    // when it succeeds, control enters the labeled
                                                                                                                                                                                    // block.
                                                                                                                                                                                    AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, 2131364299);
                                                                                                                                                                                    if (counterText != null) {
                                                                                                                                                                                        // In this labeled block, each break jumps past the
                                                                                                                                                                                        // return to the code after all the ifs, which is the
                                                                                                                                                                                        // same exit a null from the nested chain reaches, so
                                                                                                                                                                                        // one error path serves both styles. The label and
                                                                                                                                                                                        // the String declared at the end share the name
                                                                                                                                                                                        // missingId, but Java keeps labels and variables in
                                                                                                                                                                                        // separate namespaces.
                                                                                                                                                                                        missingId: {

                                                                                                                                                                                        // R.id constants are int resource IDs, like the
                                                                                                                                                                                        // literals above. id is reassigned before each
                                                                                                                                                                                        // lookup so the shared exit reports the right one.
                                                                                                                                                                                        id = R.id.actions_layout;
                                                                                                                                                                                        // The lookup reads id directly instead of repeating
                                                                                                                                                                                        // the constant, so the ID that is looked up and the
                                                                                                                                                                                        // ID that is reported always match in this block.
                                                                                                                                                                                        LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (actionsLayout == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.capture_button;
                                                                                                                                                                                        AppCompatImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (captureButton == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.divider;
                                                                                                                                                                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (divider == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.focus_overlay;
                                                                                                                                                                                        View focusOverlay = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (focusOverlay == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.gig_count;
                                                                                                                                                                                        AppCompatTextView gigCount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (gigCount == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.gig_title;
                                                                                                                                                                                        AppCompatTextView gigTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (gigTitle == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.photo_mode_text;
                                                                                                                                                                                        AppCompatTextView photoModeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (photoModeText == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.preview_overlay;
                                                                                                                                                                                        View previewOverlay = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (previewOverlay == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.recipient_name;
                                                                                                                                                                                        AppCompatTextView recipientName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (recipientName == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.retry_button;
                                                                                                                                                                                        AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (retryButton == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.scan_items_linearlayout;
                                                                                                                                                                                        LinearLayout scanItemsLinearlayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (scanItemsLinearlayout == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.take_picture;
                                                                                                                                                                                        // This is the second PreviewView lookup, separate
                                                                                                                                                                                        // from cameraPreview's, and it requires its own
                                                                                                                                                                                        // element.
                                                                                                                                                                                        PreviewView takePicture = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (takePicture == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }

                                                                                                                                                                                        id = R.id.zoom_text;
                                                                                                                                                                                        AppCompatTextView zoomText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (zoomText == null) {
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }
                                                                                                                                                                                        // root is passed twice, as the first argument and
                                                                                                                                                                                        // again in overlayLayout's position, which is why
                                                                                                                                                                                        // those two fields hold the same object.
                                                                                                                                                                                        return new DeliveryConfirmationBinding(root, subtitleText, statusImage,
                                                                                                                                                                                                barrier, cameraPreview, confirmButton, closeButton, captionText, promptsView,
                                                                                                                                                                                                detailsLayout, contentLayout, iconImage, flashButton, galleryButton,
                                                                                                                                                                                                startGuideline, middleGuideline, endGuideline, switchCameraButton, errorText,
                                                                                                                                                                                                tabScroll, tabDivider, primaryText, backButton, hintText, secondaryText,
                                                                                                                                                                                                previewContainer, bottomBar, root, logoImage, labelText, detailText,
                                                                                                                                                                                                helpButton, titleText, footerLayout, infoLayout, bottomBox, leftBox,
                                                                                                                                                                                                rightBox, topBox, summaryText, badgeText, menuButton, shareButton,
                                                                                                                                                                                                timerText, footnoteText, counterText, actionsLayout, captureButton, divider, focusOverlay, gigCount, gigTitle, photoModeText, previewOverlay, recipientName, retryButton, scanItemsLinearlayout, takePicture, zoomText);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached on any null lookup, from either the nested ifs or a break.
        // getResourceName turns id into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked NullPointerException, so neither bind nor inflate declares it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
