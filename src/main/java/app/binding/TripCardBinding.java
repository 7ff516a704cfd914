/*
 * Binds a large card layout whose CardView root holds dozens of children. These include text
 * views, plain, image and material buttons, Lottie animation views, nested constraint and linear
 * layouts, a constraint Barrier and two StopTransitionView instances. inflate builds the tree from
 * a layout resource and passes it to bind. bind casts the root first, then looks up each child by
 * ID in a fixed order: literal IDs first, then named R.id constants. It throws with the name of
 * the first child absent, and otherwise passes every view to the private constructor, which stores
 * them in public final fields. The root is reachable through both getRoot and cardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.StopTransitionView;

public final class TripCardBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind supplies the same CardView object for this field and for
     * cardView, so the two are interchangeable.
     */
    @NonNull
    private final CardView rootView;

    /**
     * This field is typed as plain View, so bind accepts any view class under this ID and no cast
     * can fail. Callers get only View methods unless they cast it themselves. It is declared first
     * but is the constructor's last parameter.
     */
    @NonNull
    public final View closestPickupAddressView;

    /**
     * This view is found by a named R.id constant, in the second lookup batch that bind runs after
     * all literal IDs.
     */
    @NonNull
    public final AppCompatButton actionButton;

    /**
     * This is one of three LottieAnimationView fields, each found by its own ID; the others are
     * progressAnimation and statusAnimation. Driving the wrong field animates a different view.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView bannerSubtext;

    @NonNull
    public final AppCompatTextView bannerText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatTextView captionText;

    /**
     * This is an image button, unlike the AppCompatButton fields. If the layout puts this ID on a
     * plain button, bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView extraText;

    @NonNull
    public final LinearLayoutCompat footerRow;

    @NonNull
    public final AppCompatTextView noteText;

    /**
     * panelLayout, topLayout, bottomLayout and the other ConstraintLayout fields each come from a
     * separate ID. A child missing from any one of them stops the whole bind.
     */
    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final AppCompatImageButton settingsButton;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * This has the same class as stopTransitionView below but comes from a different ID: this one
     * from a named constant, that one from a literal.
     */
    @NonNull
    public final StopTransitionView transitionView;

    @NonNull
    public final AppCompatTextView typeText;

    /**
     * bind fills this field with the same object as rootView.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout actionsRow;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView bannerCaption;

    /**
     * This is a ConstraintLayout helper. bind requires it like any visible child, so a layout
     * without it fails with the missing-view error.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatTextView detailAddressText;

    @NonNull
    public final AppCompatTextView detailCaptionText;

    @NonNull
    public final AppCompatTextView detailDateText;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final LinearLayoutCompat detailLinksLayout;

    @NonNull
    public final AppCompatImageButton detailMenuButton;

    @NonNull
    public final AppCompatTextView detailNameText;

    @NonNull
    public final AppCompatTextView detailNoteText;

    @NonNull
    public final AppCompatButton detailPrimaryButton;

    /**
     * detailRowLayout and detailLinksLayout are LinearLayoutCompat, whereas detailLayout is a
     * ConstraintLayout. Changing a container's class in the layout requires changing its type here
     * and in bind.
     */
    @NonNull
    public final LinearLayoutCompat detailRowLayout;

    @NonNull
    public final AppCompatTextView detailStatusText;

    @NonNull
    public final AppCompatTextView detailTimeText;

    @NonNull
    public final AppCompatTextView detailTitleText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageButton infoButton;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView footnoteText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final LottieAnimationView progressAnimation;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final AppCompatImageButton refreshButton;

    /**
     * line1Text to line5Text come from five IDs. All five share one type, so their order in bind
     * and in the constructor must stay aligned.
     */
    @NonNull
    public final AppCompatTextView line1Text;

    @NonNull
    public final AppCompatTextView line2Text;

    @NonNull
    public final AppCompatTextView line3Text;

    @NonNull
    public final AppCompatTextView line4Text;

    @NonNull
    public final AppCompatTextView line5Text;

    @NonNull
    public final LottieAnimationView statusAnimation;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * This is the only MaterialButton field; the other buttons are AppCompatButton or
     * AppCompatImageButton. The layout must keep this class for the cast in bind to succeed.
     */
    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final AppCompatTextView tagText;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * This is the last field filled from a literal ID.
     */
    @NonNull
    public final StopTransitionView stopTransitionView;

    /**
     * The constructor takes the root, then cardView, then the literal-ID views in lookup order,
     * then the named-constant views, with closestPickupAddressView last. The fields are declared
     * in a different order, so each argument's position, not its name, decides which field it
     * reaches. Most parameters share AppCompatTextView, so a misplaced argument still compiles.
     */
    private TripCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ConstraintLayout actionsRow, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView bannerCaption, @NonNull Barrier barrier,
            @NonNull AppCompatTextView detailAddressText,
            @NonNull AppCompatTextView detailCaptionText,
            @NonNull AppCompatTextView detailDateText, @NonNull ConstraintLayout detailLayout,
            @NonNull LinearLayoutCompat detailLinksLayout,
            @NonNull AppCompatImageButton detailMenuButton,
            @NonNull AppCompatTextView detailNameText, @NonNull AppCompatTextView detailNoteText,
            @NonNull AppCompatButton detailPrimaryButton,
            @NonNull LinearLayoutCompat detailRowLayout,
            @NonNull AppCompatTextView detailStatusText,
            @NonNull AppCompatTextView detailTimeText,
            @NonNull AppCompatTextView detailTitleText, @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatImageButton infoButton, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView footnoteText,
            @NonNull AppCompatTextView messageText, @NonNull AppCompatImageButton menuButton,
            @NonNull LottieAnimationView progressAnimation,
            @NonNull AppCompatTextView progressText, @NonNull AppCompatImageButton refreshButton,
            @NonNull AppCompatTextView line1Text, @NonNull AppCompatTextView line2Text,
            @NonNull AppCompatTextView line3Text, @NonNull AppCompatTextView line4Text,
            @NonNull AppCompatTextView line5Text, @NonNull LottieAnimationView statusAnimation,
            @NonNull AppCompatTextView statusText, @NonNull MaterialButton confirmButton,
            @NonNull AppCompatTextView tagText, @NonNull ConstraintLayout statusLayout,
            @NonNull ConstraintLayout summaryLayout, @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
            @NonNull StopTransitionView stopTransitionView,
            @NonNull AppCompatButton actionButton,
            @NonNull LottieAnimationView animationView,
            @NonNull AppCompatTextView bannerSubtext,
            @NonNull AppCompatTextView bannerText,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull AppCompatTextView captionText,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView extraText,
            @NonNull LinearLayoutCompat footerRow,
            @NonNull AppCompatTextView noteText,
            @NonNull ConstraintLayout panelLayout,
            @NonNull AppCompatImageButton settingsButton,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ConstraintLayout topLayout,
            @NonNull StopTransitionView transitionView,
            @NonNull AppCompatTextView typeText,
            @NonNull View closestPickupAddressView) {
        // Each statement only copies one argument into its final field, and nothing reads a field
        // here. The order of the assignments therefore has no effect.
        this.closestPickupAddressView = closestPickupAddressView;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.bannerSubtext = bannerSubtext;
        this.bannerText = bannerText;
        this.bottomLayout = bottomLayout;
        this.captionText = captionText;
        this.closeButton = closeButton;
        this.dateText = dateText;
        this.extraText = extraText;
        this.footerRow = footerRow;
        this.noteText = noteText;
        this.panelLayout = panelLayout;
        this.settingsButton = settingsButton;
        this.subtitleText = subtitleText;
        this.topLayout = topLayout;
        this.transitionView = transitionView;
        this.typeText = typeText;
        // rootView is assigned in the middle of the list, but it equals cardView because both come
        // from the same cast in bind.
        this.rootView = rootView;
        this.cardView = cardView;
        this.actionsRow = actionsRow;
        this.contentLayout = contentLayout;
        this.bannerCaption = bannerCaption;
        this.barrier = barrier;
        this.detailAddressText = detailAddressText;
        this.detailCaptionText = detailCaptionText;
        this.detailDateText = detailDateText;
        this.detailLayout = detailLayout;
        this.detailLinksLayout = detailLinksLayout;
        this.detailMenuButton = detailMenuButton;
        this.detailNameText = detailNameText;
        this.detailNoteText = detailNoteText;
        this.detailPrimaryButton = detailPrimaryButton;
        this.detailRowLayout = detailRowLayout;
        this.detailStatusText = detailStatusText;
        this.detailTimeText = detailTimeText;
        this.detailTitleText = detailTitleText;
        this.footerLayout = footerLayout;
        this.infoButton = infoButton;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footnoteText = footnoteText;
        this.messageText = messageText;
        this.menuButton = menuButton;
        this.progressAnimation = progressAnimation;
        this.progressText = progressText;
        this.refreshButton = refreshButton;
        this.line1Text = line1Text;
        this.line2Text = line2Text;
        this.line3Text = line3Text;
        this.line4Text = line4Text;
        this.line5Text = line5Text;
        this.statusAnimation = statusAnimation;
        this.statusText = statusText;
        this.confirmButton = confirmButton;
        this.tagText = tagText;
        this.statusLayout = statusLayout;
        this.summaryLayout = summaryLayout;
        this.timeText = timeText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.stopTransitionView = stopTransitionView;
    }

    /**
     * The return type is CardView rather than View, so callers get the card without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TripCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters while attachToRoot is false, so the inflater does
        // not attach the view itself.
        View root = inflater.inflate(2131558823, parent, false);
        // The view is added by hand only on request. parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a child is missing, the exception is raised after the
        // view has already joined the parent.
        return bind(root);
    }

    @NonNull
    public static TripCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A failed lookup breaks out of this block with id holding that lookup's ID, so id must be
        // set before every search.
        missingId: {
            // The cast runs before any lookup. A root of another class therefore throws
            // ClassCastException at once, before any missing-child check.
            CardView cardView = (CardView) rootView;
            // The literal IDs are checked in ascending order from here through stopTransitionView.
            // When several children are missing, only the earliest in this sequence is named.
            id = 2131361905;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns the first match in child order. If an ID is duplicated, the
            // first copy found is the one used.
            ConstraintLayout actionsRow = ViewBindings.findChildViewById(rootView, id);
            if (actionsRow == null) {
                break missingId;
            }

            id = 2131361906;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362001;
            AppCompatTextView bannerCaption = ViewBindings.findChildViewById(rootView, id);
            if (bannerCaption == null) {
                break missingId;
            }

            id = 2131362140;
            // Barrier is a ConstraintLayout helper view, so it must appear in the tree like the
            // others for this lookup to succeed.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // The detail children use consecutive IDs, and bind fetches them one by one even
            // though they may share a parent.
            id = 2131362214;
            AppCompatTextView detailAddressText = ViewBindings.findChildViewById(rootView, id);
            if (detailAddressText == null) {
                break missingId;
            }

            id = 2131362215;
            AppCompatTextView detailCaptionText = ViewBindings.findChildViewById(rootView, id);
            if (detailCaptionText == null) {
                break missingId;
            }

            id = 2131362216;
            AppCompatTextView detailDateText = ViewBindings.findChildViewById(rootView, id);
            if (detailDateText == null) {
                break missingId;
            }

            id = 2131362217;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = 2131362218;
            LinearLayoutCompat detailLinksLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLinksLayout == null) {
                break missingId;
            }

            id = 2131362219;
            AppCompatImageButton detailMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (detailMenuButton == null) {
                break missingId;
            }

            id = 2131362220;
            AppCompatTextView detailNameText = ViewBindings.findChildViewById(rootView, id);
            if (detailNameText == null) {
                break missingId;
            }

            id = 2131362221;
            AppCompatTextView detailNoteText = ViewBindings.findChildViewById(rootView, id);
            if (detailNoteText == null) {
                break missingId;
            }

            id = 2131362222;
            // The generic result is cast to the local's type as it is assigned. A view with this
            // ID but of another class fails here with ClassCastException, not with the
            // missing-view message.
            AppCompatButton detailPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (detailPrimaryButton == null) {
                break missingId;
            }

            id = 2131362223;
            LinearLayoutCompat detailRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailRowLayout == null) {
                break missingId;
            }

            id = 2131362224;
            AppCompatTextView detailStatusText = ViewBindings.findChildViewById(rootView, id);
            if (detailStatusText == null) {
                break missingId;
            }

            id = 2131362225;
            AppCompatTextView detailTimeText = ViewBindings.findChildViewById(rootView, id);
            if (detailTimeText == null) {
                break missingId;
            }

            id = 2131362226;
            AppCompatTextView detailTitleText = ViewBindings.findChildViewById(rootView, id);
            if (detailTitleText == null) {
                break missingId;
            }

            id = 2131362408;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131362452;
            AppCompatImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = 2131362726;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // hintText and footnoteText have adjacent IDs; a swap between them in the layout would
            // not be detected, because both are AppCompatTextView.
            id = 2131362728;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131362729;
            AppCompatTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            id = 2131362866;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131363068;
            AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = 2131363185;
            LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
            if (progressAnimation == null) {
                break missingId;
            }

            id = 2131363186;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = 2131363381;
            AppCompatImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            // The five line IDs are not all consecutive. Any of them missing stops the bind before
            // the later status and summary lookups.
            id = 2131363760;
            AppCompatTextView line1Text = ViewBindings.findChildViewById(rootView, id);
            if (line1Text == null) {
                break missingId;
            }

            id = 2131363761;
            AppCompatTextView line2Text = ViewBindings.findChildViewById(rootView, id);
            if (line2Text == null) {
                break missingId;
            }

            id = 2131363763;
            AppCompatTextView line3Text = ViewBindings.findChildViewById(rootView, id);
            if (line3Text == null) {
                break missingId;
            }

            id = 2131363764;
            AppCompatTextView line4Text = ViewBindings.findChildViewById(rootView, id);
            if (line4Text == null) {
                break missingId;
            }

            id = 2131363766;
            AppCompatTextView line5Text = ViewBindings.findChildViewById(rootView, id);
            if (line5Text == null) {
                break missingId;
            }

            id = 2131363968;
            LottieAnimationView statusAnimation = ViewBindings.findChildViewById(rootView, id);
            if (statusAnimation == null) {
                break missingId;
            }

            id = 2131363972;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // This lookup requires a MaterialButton. A view of another button class under this ID
            // fails the cast.
            id = 2131363975;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131363976;
            AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = 2131363978;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = 2131363979;
            ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = 2131363981;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131363982;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364001;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // This is the last literal-ID lookup; the named-constant batch follows.
            id = 2131364012;
            StopTransitionView stopTransitionView = ViewBindings.findChildViewById(rootView, id);
            if (stopTransitionView == null) {
                break missingId;
            }


            // From here the IDs come from R.id constants. The lookup and failure path stay the
            // same, and the exception names whichever constant failed.
            id = R.id.action_button;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.banner_subtext;
            AppCompatTextView bannerSubtext = ViewBindings.findChildViewById(rootView, id);
            if (bannerSubtext == null) {
                break missingId;
            }

            id = R.id.banner_text;
            AppCompatTextView bannerText = ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // captionText is an AppCompatTextView from its own constant. It is a different field
            // from bannerCaption and detailCaptionText above.
            id = R.id.caption_text;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.date_text;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.extra_text;
            AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.footer_row;
            LinearLayoutCompat footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            id = R.id.note_text;
            AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.panel_layout;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.settings_button;
            AppCompatImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The class must be StopTransitionView, as for stopTransitionView, or the cast fails.
            id = R.id.transition_view;
            StopTransitionView transitionView = ViewBindings.findChildViewById(rootView, id);
            if (transitionView == null) {
                break missingId;
            }

            id = R.id.type_text;
            AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // This view is kept as a plain View, so only its absence can fail this lookup, never a
            // type mismatch.
            id = R.id.closest_pickup_address_view;
            View closestPickupAddressView = ViewBindings.findChildViewById(rootView, id);
            if (closestPickupAddressView == null) {
                break missingId;
            }
            // The root is passed twice, as rootView and as cardView, and the other arguments
            // follow the constructor's order. This list and that signature must be edited
            // together.
            return new TripCardBinding(cardView, cardView, actionsRow, contentLayout,
                    bannerCaption, barrier, detailAddressText, detailCaptionText, detailDateText,
                    detailLayout, detailLinksLayout, detailMenuButton, detailNameText,
                    detailNoteText, detailPrimaryButton, detailRowLayout, detailStatusText,
                    detailTimeText, detailTitleText, footerLayout, infoButton, labelText,
                    hintText, footnoteText, messageText, menuButton, progressAnimation,
                    progressText, refreshButton, line1Text, line2Text, line3Text, line4Text,
                    line5Text, statusAnimation, statusText, confirmButton, tagText, statusLayout,
                    summaryLayout, timeText, titleText, valueText, stopTransitionView, actionButton, animationView, bannerSubtext, bannerText, bottomLayout, captionText, closeButton, dateText, extraText, footerRow, noteText, panelLayout, settingsButton, subtitleText, topLayout, transitionView, typeText, closestPickupAddressView);
        }
        // id holds the ID that failed, and getResourceName turns it into a package, type and entry
        // name for the message. It throws Resources.NotFoundException instead if the resources
        // have no such ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull result, so a caller never
        // receives a holder with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
