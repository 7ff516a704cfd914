/*
 * Wraps one inflated layout so callers reach its views through typed, non-null fields instead of
 * repeated id lookups. A caller either calls inflate, which inflates a layout resource, optionally
 * adds it to a parent and then delegates to bind, or calls bind directly on a hierarchy it already
 * has. bind looks up each required id in a fixed sequence, stops at the first one that is absent
 * and throws with that id's resource name, and otherwise hands every found view to the private
 * constructor. The root LinearLayoutCompat is returned by getRoot and is also held in
 * headerLayout. Fields are final, so nothing changes after construction; the binding holds
 * references to live views and copies no view state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.BlockSummaryView;
import com.talrador.drive.android.app.views.DriverActionButtonView;
import com.talrador.drive.android.app.views.SlideToActView;
import com.talrador.drive.android.app.views.StopTransitionView;

/**
 * Implements the ViewBinding contract, whose only required method is getRoot; the class is final
 * and exposes no setters, so an instance is a fixed snapshot of which view objects were found when
 * bind ran.
 */
public final class BlockDetailBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; bind passes the same object for this and for
     * headerLayout, so both always refer to one view.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView completeWarningIcon;

    /**
     * Each field references a live view in the hierarchy, so setting text or visibility through it
     * changes the screen directly.
     */
    @NonNull
    public final AppCompatTextView completeWarningText;

    /**
     * This field and the five after it are filled by the last lookups in bind, so a layout missing
     * only one of them is reported after every other required view has already been found.
     */
    @NonNull
    public final AppCompatButton dropOffButton;

    @NonNull
    public final AppCompatButton pickupButton;

    @NonNull
    public final AppCompatTextView dropOffTitle;

    @NonNull
    public final AppCompatTextView dropOffStreetName;

    @NonNull
    public final View N;

    /**
     * Buttons in this binding are bare references: bind installs no click listeners on any view,
     * so reacting to taps is left entirely to whoever holds the binding.
     */
    @NonNull
    public final AppCompatButton accessCodesButton;

    @NonNull
    public final AppCompatTextView actionButtonLabel;

    @NonNull
    public final LinearLayout actionsContainer;

    @NonNull
    public final LinearLayout actionsLayout;

    /**
     * ConstraintLayout fields are containers whose children are positioned by constraints; moving
     * or hiding a child here can shift every sibling constrained to it.
     */
    @NonNull
    public final ConstraintLayout activeLayout;

    /**
     * One of three NestedScrollView fields, each bound to its own id. A NestedScrollView accepts a
     * single direct child, so new content belongs inside the container it wraps, not added to the
     * scroll view itself.
     */
    @NonNull
    public final NestedScrollView activeScrollView;

    @NonNull
    public final AppCompatButton addressButton;

    @NonNull
    public final AppCompatTextView addressLine1Text;

    @NonNull
    public final AppCompatTextView addressLine2Text;

    @NonNull
    public final AppCompatTextView arriveByTime;

    @NonNull
    public final AppCompatTextView arriveByTitle;

    @NonNull
    public final LinearLayout arrivedLayout;

    /**
     * Declared as FrameLayout, so if the layout puts a view of another class under this id, bind
     * fails with a ClassCastException at the lookup rather than with its missing-view exception.
     */
    @NonNull
    public final FrameLayout bannerContainer;

    /**
     * Typed only as View, so bind accepts any view class under this id; code needing a subtype has
     * to cast it and must match whatever class the layout actually declares.
     */
    @NonNull
    public final View bannerView;

    @NonNull
    public final View blockHeaderView;

    @NonNull
    public final View blockStatusView;

    @NonNull
    public final LinearLayout bottomHeadContainerPerformGig;

    @NonNull
    public final AppCompatButton btnArrive;

    /**
     * An image-only button; like the other buttons it has no listener from bind.
     */
    @NonNull
    public final AppCompatImageButton callButton;

    @NonNull
    public final AppCompatTextView ccStartButtonDisabledText;

    /**
     * A ChipGroup lays out the chips added to it as children; bind only stores the reference and
     * adds no chips.
     */
    @NonNull
    public final ChipGroup certificationsChips;

    @NonNull
    public final AppCompatTextView certificationsTitle;

    @NonNull
    public final AppCompatButton completeButton;

    /**
     * Typed as plain View, so bind places no constraint on its class beyond being a View.
     */
    @NonNull
    public final View completeButtonOverlay;

    @NonNull
    public final LinearLayout deliveryLayout;

    @NonNull
    public final AppCompatTextView deliveryNotesText;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final AppCompatTextView dropOffLabel;

    @NonNull
    public final AppCompatTextView earlyArrivalText;

    @NonNull
    public final AppCompatTextView etaView;

    @NonNull
    public final AppCompatTextView expectedTimeHint;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final ConstraintLayout g;

    /**
     * A ComposeView renders nothing until content is set on it, and bind sets none; the holder of
     * the binding must supply the composable content.
     */
    @NonNull
    public final ComposeView gigTagsComposeView;

    @NonNull
    public final LinearLayout headerContainer;

    /**
     * A separate NestedScrollView from activeScrollView and scrollView; all three are looked up
     * independently and each must be present.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final AppCompatButton overviewButton;

    @NonNull
    public final AppCompatButton permissionsButton;

    @NonNull
    public final LinearLayout pickupAddressLayout;

    @NonNull
    public final AppCompatTextView pickupAddressLine;

    @NonNull
    public final AppCompatTextView pickupAddressName;

    @NonNull
    public final LinearLayout pickupArriveTaskContainer;

    @NonNull
    public final View pickupMapStatusView;

    @NonNull
    public final LinearLayout pickupRouteView;

    @NonNull
    public final AppCompatButton refreshButton;

    @NonNull
    public final AppCompatTextView requiredItemsLeft;

    @NonNull
    public final AppCompatButton returnButton;

    @NonNull
    public final AppCompatImageView returnInfoView;

    @NonNull
    public final AppCompatButton routeOverviewButton;

    /**
     * Uses the app's own view class, so the layout must declare that class under this id; a
     * different class there makes the typed assignment in bind throw ClassCastException.
     */
    @NonNull
    public final SlideToActView slider;

    /**
     * A Lottie view plays only after it has an animation and is started; bind fetches it without
     * loading or starting anything, so any animation state comes from the layout or a caller.
     */
    @NonNull
    public final LottieAnimationView startBlockAnimator;

    @NonNull
    public final AppCompatTextView startBlockNotice;

    @NonNull
    public final AppCompatButton startButton;

    /**
     * Declared as LinearLayoutCompat while startButtonDisabledContent below is a plain
     * LinearLayout; each declared type must match the layout because bind casts every found view
     * to its field's type.
     */
    @NonNull
    public final LinearLayoutCompat startButtonDisabled;

    @NonNull
    public final LinearLayout startButtonDisabledContent;

    @NonNull
    public final ConstraintLayout startLayout;

    /**
     * A RecyclerView shows no items until it has an adapter and a layout manager; bind attaches
     * neither.
     */
    @NonNull
    public final RecyclerView startRecyclerView;

    @NonNull
    public final AppCompatTextView stopTypeText;

    @NonNull
    public final AppCompatButton supportButton;

    @NonNull
    public final LinearLayout timeContainer;

    @NonNull
    public final AppCompatTextView timeWindowText;

    @NonNull
    public final AppCompatTextView tvBlockTotalLabels;

    @NonNull
    public final AppCompatTextView tvCompletedBlockDesc;

    @NonNull
    public final AppCompatTextView tvCompletedBlockNumero;

    @NonNull
    public final AppCompatTextView tvCompletedBlockTimer;

    @NonNull
    public final AppCompatTextView tvCompletedBlockTituloResumen;

    @NonNull
    public final AppCompatTextView tvEndRoute;

    @NonNull
    public final AppCompatTextView tvEndRouteRestaurantName;

    @NonNull
    public final AppCompatTextView tvPickupArrival;

    @NonNull
    public final AppCompatTextView tvPickupNotes;

    @NonNull
    public final AppCompatTextView tvPsTitle;

    @NonNull
    public final AppCompatTextView v;

    @NonNull
    public final View w;

    /**
     * One of several LinearLayoutCompat fields; the root is also of this type but is stored in
     * headerLayout, not here.
     */
    @NonNull
    public final LinearLayoutCompat actionLayout;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView amountLabel;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatButton acceptButton;

    /**
     * Like startBlockAnimator and loadingAnimation, a Lottie view fetched without any animation
     * being loaded or started by bind.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageButton backButton;

    /**
     * A second RecyclerView beside startRecyclerView; each needs its own adapter and layout
     * manager, and neither gets them from bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A ConstraintLayout Barrier draws nothing and positions itself from the views it references;
     * keeping it as a field lets a caller read or change those references after binding.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LinearLayoutCompat bottomLayout;

    /**
     * An app view class looked up by its declared type, so the layout must declare exactly this
     * class, or a subclass of it, under the id.
     */
    @NonNull
    public final BlockSummaryView blockSummaryView;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ConstraintLayout confirmLayout;

    /**
     * Declared as MaterialButton, unlike the AppCompatButton fields, so it gets Material component
     * styling and API; swapping the class in the layout to a plain button would make bind throw
     * ClassCastException.
     */
    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Also a MaterialButton, bound to a different id from confirmButton.
     */
    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatTextView counterText;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Another app view class fetched by its declared type; bind calls nothing on it beyond the
     * lookup.
     */
    @NonNull
    public final DriverActionButtonView driverActionButton;

    /**
     * divider, dividerLine and separator are all typed as plain View and bound to three different
     * ids, so each must exist separately.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final AppCompatTextView distanceText;

    @NonNull
    public final AppCompatButton declineButton;

    @NonNull
    public final AppCompatTextView etaText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView firstRowText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    @NonNull
    public final AppCompatTextView footnoteText;

    @NonNull
    public final LinearLayout extraLayout;

    /**
     * A second ComposeView besides gigTagsComposeView; each shows nothing until a caller sets its
     * content.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * A Guideline is an invisible anchor inside a ConstraintLayout; changing its position through
     * its layout params moves every view constrained to it.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView headerText;

    /**
     * Holds the root view itself rather than a child: bind casts rootView into it and passes the
     * same reference for both the root and this field, so headerLayout == getRoot() is always
     * true.
     */
    @NonNull
    public final LinearLayoutCompat headerLayout;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView lastText;

    /**
     * Paired with loadingBarrier below only by name; the two are separate lookups and each must be
     * present.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * A second Barrier besides barrier, bound to its own id and drawing nothing itself.
     */
    @NonNull
    public final Barrier loadingBarrier;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final AppCompatTextView noteText;

    /**
     * The third NestedScrollView field, distinct from activeScrollView and nestedScrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final AppCompatTextView priceLabel;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final AppCompatTextView secondRowText;

    @NonNull
    public final ConstraintLayout sheetLayout;

    @NonNull
    public final AppCompatImageButton shareButton;

    @NonNull
    public final AppCompatButton skipButton;

    @NonNull
    public final View separator;

    /**
     * The last app view class here; like the others its class must match the layout exactly or be
     * a subclass.
     */
    @NonNull
    public final StopTransitionView stopTransitionView;

    @NonNull
    public final AppCompatTextView statusLabel;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView subCaptionText;

    @NonNull
    public final AppCompatTextView tagText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees every argument
     * was found. Parameters are positional and many share a type, AppCompatTextView above all, so
     * swapping two same-typed arguments in the call at the end of bind still compiles yet wires
     * each field to the other's view. Any parameter added, removed or reordered here has to be
     * mirrored at the same position in that call.
     */
    private BlockDetailBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout constraintRoot,
            @NonNull AppCompatButton button,
            @NonNull AppCompatTextView textView,
            @NonNull LinearLayout linearLayout,
            @NonNull BlockSummaryView blockSummaryView,
            @NonNull LinearLayoutCompat headerLayout,
            @NonNull Barrier barrier,
            @NonNull LinearLayoutCompat bottomLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull LinearLayoutCompat actionLayout,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView detailText,
            @NonNull AppCompatButton primaryButton,
            @NonNull LinearLayoutCompat footerLayout,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView valueText,
            @NonNull ConstraintLayout cardLayout,
            @NonNull MaterialButton materialButton,
            @NonNull ConstraintLayout panelLayout,
            @NonNull View divider,
            @NonNull AppCompatTextView amountText,
            @NonNull AppCompatTextView timeText,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageButton menuButton,
            @NonNull AppCompatTextView addressText,
            @NonNull AppCompatTextView nameText,
            @NonNull DriverActionButtonView driverActionButton,
            @NonNull AppCompatTextView etaText,
            @NonNull AppCompatTextView distanceText,
            @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView noteText,
            @NonNull AppCompatTextView badgeText,
            @NonNull AppCompatButton acceptButton,
            @NonNull AppCompatButton declineButton,
            @NonNull AppCompatButton skipButton,
            @NonNull AppCompatTextView headerText,
            @NonNull Guideline guideline,
            @NonNull ConstraintLayout overlayLayout,
            @NonNull AppCompatTextView counterText,
            @NonNull AppCompatImageButton backButton,
            @NonNull LottieAnimationView animationView,
            @NonNull AppCompatTextView progressText,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageButton shareButton,
            @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView hintText,
            @NonNull View separator,
            @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView subCaptionText,
            @NonNull AppCompatImageView logoImage,
            @NonNull ConstraintLayout sheetLayout,
            @NonNull AppCompatTextView firstRowText,
            @NonNull AppCompatTextView secondRowText,
            @NonNull AppCompatButton retryButton,
            @NonNull AppCompatTextView statusLabel,
            @NonNull AppCompatTextView tagText,
            @NonNull AppCompatTextView footnoteText,
            @NonNull View dividerLine,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull Barrier loadingBarrier,
            @NonNull AppCompatTextView amountLabel,
            @NonNull MaterialButton confirmButton,
            @NonNull ConstraintLayout confirmLayout,
            @NonNull AppCompatTextView priceLabel,
            @NonNull AppCompatTextView dateText,
            @NonNull LinearLayout extraLayout,
            @NonNull ComposeView composeView,
            @NonNull StopTransitionView stopTransitionView,
            @NonNull AppCompatTextView lastText
    ,
            @NonNull View N,
            @NonNull AppCompatButton accessCodesButton,
            @NonNull AppCompatTextView actionButtonLabel,
            @NonNull LinearLayout actionsContainer,
            @NonNull LinearLayout actionsLayout,
            @NonNull ConstraintLayout activeLayout,
            @NonNull NestedScrollView activeScrollView,
            @NonNull AppCompatButton addressButton,
            @NonNull AppCompatTextView addressLine1Text,
            @NonNull AppCompatTextView addressLine2Text,
            @NonNull AppCompatTextView arriveByTime,
            @NonNull AppCompatTextView arriveByTitle,
            @NonNull LinearLayout arrivedLayout,
            @NonNull FrameLayout bannerContainer,
            @NonNull View bannerView,
            @NonNull View blockHeaderView,
            @NonNull View blockStatusView,
            @NonNull LinearLayout bottomHeadContainerPerformGig,
            @NonNull AppCompatButton btnArrive,
            @NonNull AppCompatImageButton callButton,
            @NonNull AppCompatTextView ccStartButtonDisabledText,
            @NonNull ChipGroup certificationsChips,
            @NonNull AppCompatTextView certificationsTitle,
            @NonNull AppCompatButton completeButton,
            @NonNull View completeButtonOverlay,
            @NonNull LinearLayout deliveryLayout,
            @NonNull AppCompatTextView deliveryNotesText,
            @NonNull LinearLayout detailsContainer,
            @NonNull AppCompatTextView dropOffLabel,
            @NonNull AppCompatTextView earlyArrivalText,
            @NonNull AppCompatTextView etaView,
            @NonNull AppCompatTextView expectedTimeHint,
            @NonNull LinearLayout footerContainer,
            @NonNull ConstraintLayout g,
            @NonNull ComposeView gigTagsComposeView,
            @NonNull LinearLayout headerContainer,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull AppCompatButton overviewButton,
            @NonNull AppCompatButton permissionsButton,
            @NonNull LinearLayout pickupAddressLayout,
            @NonNull AppCompatTextView pickupAddressLine,
            @NonNull AppCompatTextView pickupAddressName,
            @NonNull LinearLayout pickupArriveTaskContainer,
            @NonNull View pickupMapStatusView,
            @NonNull LinearLayout pickupRouteView,
            @NonNull AppCompatButton refreshButton,
            @NonNull AppCompatTextView requiredItemsLeft,
            @NonNull AppCompatButton returnButton,
            @NonNull AppCompatImageView returnInfoView,
            @NonNull AppCompatButton routeOverviewButton,
            @NonNull SlideToActView slider,
            @NonNull LottieAnimationView startBlockAnimator,
            @NonNull AppCompatTextView startBlockNotice,
            @NonNull AppCompatButton startButton,
            @NonNull LinearLayoutCompat startButtonDisabled,
            @NonNull LinearLayout startButtonDisabledContent,
            @NonNull ConstraintLayout startLayout,
            @NonNull RecyclerView startRecyclerView,
            @NonNull AppCompatTextView stopTypeText,
            @NonNull AppCompatButton supportButton,
            @NonNull LinearLayout timeContainer,
            @NonNull AppCompatTextView timeWindowText,
            @NonNull AppCompatTextView tvBlockTotalLabels,
            @NonNull AppCompatTextView tvCompletedBlockDesc,
            @NonNull AppCompatTextView tvCompletedBlockNumero,
            @NonNull AppCompatTextView tvCompletedBlockTimer,
            @NonNull AppCompatTextView tvCompletedBlockTituloResumen,
            @NonNull AppCompatTextView tvEndRoute,
            @NonNull AppCompatTextView tvEndRouteRestaurantName,
            @NonNull AppCompatTextView tvPickupArrival,
            @NonNull AppCompatTextView tvPickupNotes,
            @NonNull AppCompatTextView tvPsTitle,
            @NonNull AppCompatTextView v,
            @NonNull View w,
            @NonNull AppCompatImageView completeWarningIcon,
            @NonNull AppCompatTextView completeWarningText,
            @NonNull AppCompatButton dropOffButton,
            @NonNull AppCompatButton pickupButton,
            @NonNull AppCompatTextView dropOffTitle,
            @NonNull AppCompatTextView dropOffStreetName) {
        // Assignment order is free, because each line only copies one argument into its own final
        // field; this block follows a different order from the parameter list with no effect on
        // the result.
        this.completeWarningIcon = completeWarningIcon;
        this.completeWarningText = completeWarningText;
        this.dropOffButton = dropOffButton;
        this.pickupButton = pickupButton;
        this.dropOffTitle = dropOffTitle;
        this.dropOffStreetName = dropOffStreetName;
        this.N = N;
        this.accessCodesButton = accessCodesButton;
        this.actionButtonLabel = actionButtonLabel;
        this.actionsContainer = actionsContainer;
        this.actionsLayout = actionsLayout;
        this.activeLayout = activeLayout;
        this.activeScrollView = activeScrollView;
        this.addressButton = addressButton;
        this.addressLine1Text = addressLine1Text;
        this.addressLine2Text = addressLine2Text;
        this.arriveByTime = arriveByTime;
        this.arriveByTitle = arriveByTitle;
        this.arrivedLayout = arrivedLayout;
        this.bannerContainer = bannerContainer;
        this.bannerView = bannerView;
        this.blockHeaderView = blockHeaderView;
        this.blockStatusView = blockStatusView;
        this.bottomHeadContainerPerformGig = bottomHeadContainerPerformGig;
        this.btnArrive = btnArrive;
        this.callButton = callButton;
        this.ccStartButtonDisabledText = ccStartButtonDisabledText;
        this.certificationsChips = certificationsChips;
        this.certificationsTitle = certificationsTitle;
        this.completeButton = completeButton;
        this.completeButtonOverlay = completeButtonOverlay;
        this.deliveryLayout = deliveryLayout;
        this.deliveryNotesText = deliveryNotesText;
        this.detailsContainer = detailsContainer;
        this.dropOffLabel = dropOffLabel;
        this.earlyArrivalText = earlyArrivalText;
        this.etaView = etaView;
        this.expectedTimeHint = expectedTimeHint;
        this.footerContainer = footerContainer;
        this.g = g;
        this.gigTagsComposeView = gigTagsComposeView;
        this.headerContainer = headerContainer;
        this.nestedScrollView = nestedScrollView;
        this.overviewButton = overviewButton;
        this.permissionsButton = permissionsButton;
        this.pickupAddressLayout = pickupAddressLayout;
        this.pickupAddressLine = pickupAddressLine;
        this.pickupAddressName = pickupAddressName;
        this.pickupArriveTaskContainer = pickupArriveTaskContainer;
        this.pickupMapStatusView = pickupMapStatusView;
        this.pickupRouteView = pickupRouteView;
        this.refreshButton = refreshButton;
        this.requiredItemsLeft = requiredItemsLeft;
        this.returnButton = returnButton;
        this.returnInfoView = returnInfoView;
        this.routeOverviewButton = routeOverviewButton;
        this.slider = slider;
        this.startBlockAnimator = startBlockAnimator;
        this.startBlockNotice = startBlockNotice;
        this.startButton = startButton;
        this.startButtonDisabled = startButtonDisabled;
        this.startButtonDisabledContent = startButtonDisabledContent;
        this.startLayout = startLayout;
        this.startRecyclerView = startRecyclerView;
        this.stopTypeText = stopTypeText;
        this.supportButton = supportButton;
        this.timeContainer = timeContainer;
        this.timeWindowText = timeWindowText;
        this.tvBlockTotalLabels = tvBlockTotalLabels;
        this.tvCompletedBlockDesc = tvCompletedBlockDesc;
        this.tvCompletedBlockNumero = tvCompletedBlockNumero;
        this.tvCompletedBlockTimer = tvCompletedBlockTimer;
        this.tvCompletedBlockTituloResumen = tvCompletedBlockTituloResumen;
        this.tvEndRoute = tvEndRoute;
        this.tvEndRouteRestaurantName = tvEndRouteRestaurantName;
        this.tvPickupArrival = tvPickupArrival;
        this.tvPickupNotes = tvPickupNotes;
        this.tvPsTitle = tvPsTitle;
        this.v = v;
        this.w = w;
        // bind passes the same reference here as for headerLayout, which is what keeps getRoot and
        // headerLayout pointing at one object.
        this.rootView = rootView;
        this.constraintRoot = constraintRoot;
        this.button = button;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.blockSummaryView = blockSummaryView;
        this.headerLayout = headerLayout;
        this.barrier = barrier;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.closeButton = closeButton;
        this.statusText = statusText;
        this.detailText = detailText;
        this.primaryButton = primaryButton;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.cardLayout = cardLayout;
        this.materialButton = materialButton;
        this.panelLayout = panelLayout;
        this.divider = divider;
        this.amountText = amountText;
        this.timeText = timeText;
        this.recyclerView = recyclerView;
        this.menuButton = menuButton;
        this.addressText = addressText;
        this.nameText = nameText;
        this.driverActionButton = driverActionButton;
        this.etaText = etaText;
        this.distanceText = distanceText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.badgeText = badgeText;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.skipButton = skipButton;
        this.headerText = headerText;
        this.guideline = guideline;
        this.overlayLayout = overlayLayout;
        this.counterText = counterText;
        this.backButton = backButton;
        this.animationView = animationView;
        this.progressText = progressText;
        this.iconImage = iconImage;
        this.shareButton = shareButton;
        this.footerText = footerText;
        this.hintText = hintText;
        this.separator = separator;
        this.captionText = captionText;
        this.subCaptionText = subCaptionText;
        this.logoImage = logoImage;
        this.sheetLayout = sheetLayout;
        this.firstRowText = firstRowText;
        this.secondRowText = secondRowText;
        this.retryButton = retryButton;
        this.statusLabel = statusLabel;
        this.tagText = tagText;
        this.footnoteText = footnoteText;
        this.dividerLine = dividerLine;
        this.loadingAnimation = loadingAnimation;
        this.loadingBarrier = loadingBarrier;
        this.amountLabel = amountLabel;
        this.confirmButton = confirmButton;
        this.confirmLayout = confirmLayout;
        this.priceLabel = priceLabel;
        this.dateText = dateText;
        this.extraLayout = extraLayout;
        this.composeView = composeView;
        this.stopTransitionView = stopTransitionView;
        this.lastText = lastText;
    }

    /**
     * Satisfies ViewBinding while narrowing the return type from View to LinearLayoutCompat, so
     * callers get the subtype without casting.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Set once in the constructor and never replaced, so repeated calls return the same
        // object; for bindings made by inflate it is the freshly inflated view, not the parent.
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, inflation succeeds and then parent.addView throws NullPointerException.
     */
    @NonNull
    public static BlockDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attach set to false, so LayoutInflater uses it only
        // to build layout params suited to that parent for the root; the numeric first argument is
        // the layout resource id handed to the inflater.
        View root = inflater.inflate(2131558822, parent, false);
        // Attaching here instead of through the inflater keeps root as the inflated view: with
        // attach set to true LayoutInflater returns the parent, and bind would then search the
        // wrong hierarchy and cast the parent to LinearLayoutCompat.
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates all lookups to bind. When attachToParent was true the view is already inside
        // parent by this point, so a missing-view exception from bind leaves it attached there.
        return bind(root);
    }

    /**
     * Accepts any hierarchy whose root is a LinearLayoutCompat with every listed id beneath it,
     * whether it came from inflate or from elsewhere. Each call creates a new binding; binding the
     * same root twice gives two objects whose fields point at the same views.
     */
    @NonNull
    public static BlockDetailBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception below.
        int id;
        // break missingId jumps past the return to the exception code below the block, so reaching
        // the return means every lookup produced a view; id is read after the block only on that
        // failure path.
        missingId:
        {
            id = 2131361905;
            // findChildViewById returns the local's type through an unchecked generic cast, so the
            // type check happens at this assignment: a view of the wrong class throws
            // ClassCastException here, while an absent id returns null and takes the break.
            ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
            if (constraintRoot == null) {
                break missingId;
            }
            id = 2131361911;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                // Example: if the root holds the first view but not this button, the first check
                // passes, this one breaks with id still set to the button's id, and the exception
                // names that resource; no later lookup runs.
                break missingId;
            }
            id = 2131362001;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = 2131362005;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = 2131362087;
            // The declared type must be this app class or a subclass of it; the null check only
            // catches absence, never a wrong class.
            BlockSummaryView blockSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (blockSummaryView == null) {
                break missingId;
            }
            // The root view itself carries an id and is exposed as a field too.
            LinearLayoutCompat headerLayout = (LinearLayoutCompat) rootView;
            // The root is taken by a plain cast just above rather than a lookup, because
            // findChildViewById searches only beneath the root's children and would never return
            // the root itself; if the root is not a LinearLayoutCompat that cast throws
            // ClassCastException before any lookup from here on runs.
            id = 2131362140;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }
            id = 2131362192;
            LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = 2131362199;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = 2131362214;
            // If two views beneath the root share an id, the search walks the root's children in
            // index order and returns the first match, so only that view is bound and the other is
            // never seen.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131362215;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131362218;
            LinearLayoutCompat actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = 2131362219;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = 2131362220;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = 2131362221;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = 2131362222;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = 2131362223;
            LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = 2131362224;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = 2131362226;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = 2131362408;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }
            id = 2131362413;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }
            id = 2131362414;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }
            id = 2131362415;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = 2131362426;
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = 2131362427;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = 2131362446;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131362452;
            AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }
            id = 2131362523;
            AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = 2131362529;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = 2131362648;
            // Another lookup typed to an app view class; besides the null check, only the implicit
            // cast on assignment guards its type.
            DriverActionButtonView driverActionButton = ViewBindings.findChildViewById(rootView, id);
            if (driverActionButton == null) {
                break missingId;
            }
            id = 2131362660;
            AppCompatTextView etaText = ViewBindings.findChildViewById(rootView, id);
            if (etaText == null) {
                break missingId;
            }
            id = 2131362726;
            AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }
            id = 2131362728;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = 2131362729;
            AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = 2131362791;
            AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }
            id = 2131362845;
            AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }
            id = 2131362847;
            AppCompatButton declineButton = ViewBindings.findChildViewById(rootView, id);
            if (declineButton == null) {
                break missingId;
            }
            id = 2131362848;
            AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            id = 2131362863;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = 2131362895;
            // A Guideline found here is a real child view, so it is located the same way as any
            // visible view despite drawing nothing.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = 2131362906;
            ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }
            id = 2131363022;
            AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }
            id = 2131363068;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = 2131363185;
            // Only the view is fetched; no animation is started or loaded by bind.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = 2131363186;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            id = 2131363201;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = 2131363381;
            AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = 2131363539;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = 2131363540;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = 2131363727;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = 2131363728;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = 2131363729;
            AppCompatTextView subCaptionText = ViewBindings.findChildViewById(rootView, id);
            if (subCaptionText == null) {
                break missingId;
            }
            id = 2131363730;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = 2131363731;
            ConstraintLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (sheetLayout == null) {
                break missingId;
            }
            id = 2131363760;
            AppCompatTextView firstRowText = ViewBindings.findChildViewById(rootView, id);
            if (firstRowText == null) {
                break missingId;
            }
            id = 2131363761;
            AppCompatTextView secondRowText = ViewBindings.findChildViewById(rootView, id);
            if (secondRowText == null) {
                break missingId;
            }
            id = 2131363762;
            AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            id = 2131363763;
            AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }
            id = 2131363764;
            AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }
            id = 2131363766;
            AppCompatTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }
            id = 2131363893;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }
            id = 2131363968;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }
            id = 2131363969;
            // A Barrier is a real child of its ConstraintLayout, so it is found by the same search
            // as visible views.
            Barrier loadingBarrier = ViewBindings.findChildViewById(rootView, id);
            if (loadingBarrier == null) {
                break missingId;
            }
            id = 2131363972;
            AppCompatTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
            if (amountLabel == null) {
                break missingId;
            }
            id = 2131363975;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = 2131363978;
            ConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }
            id = 2131363980;
            AppCompatTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }
            id = 2131363982;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = 2131364010;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }
            id = 2131364011;
            // The ComposeView is fetched like any other view; bind sets no content on it.
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = 2131364012;
            StopTransitionView stopTransitionView = ViewBindings.findChildViewById(rootView, id);
            if (stopTransitionView == null) {
                break missingId;
            }
            id = 2131364013;
            AppCompatTextView lastText = ViewBindings.findChildViewById(rootView, id);
            if (lastText == null) {
                break missingId;
            }


            // From here ids come from R.id constants instead of literal numbers; both kinds follow
            // the same lookup-and-break pattern, and the order only decides which missing view
            // gets reported when several are absent at once.
            id = R.id.N;
            View N = ViewBindings.findChildViewById(rootView, id);
            if (N == null) {
                break missingId;
            }

            id = R.id.access_codes_button;
            AppCompatButton accessCodesButton = ViewBindings.findChildViewById(rootView, id);
            if (accessCodesButton == null) {
                break missingId;
            }

            id = R.id.action_button_label;
            AppCompatTextView actionButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonLabel == null) {
                break missingId;
            }

            id = R.id.actions_container;
            LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionsContainer == null) {
                break missingId;
            }

            id = R.id.actions_layout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.active_layout;
            ConstraintLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
            if (activeLayout == null) {
                break missingId;
            }

            id = R.id.active_scroll_view;
            NestedScrollView activeScrollView = ViewBindings.findChildViewById(rootView, id);
            if (activeScrollView == null) {
                break missingId;
            }

            id = R.id.address_button;
            AppCompatButton addressButton = ViewBindings.findChildViewById(rootView, id);
            if (addressButton == null) {
                break missingId;
            }

            id = R.id.address_line1_text;
            AppCompatTextView addressLine1Text = ViewBindings.findChildViewById(rootView, id);
            if (addressLine1Text == null) {
                break missingId;
            }

            id = R.id.address_line2_text;
            AppCompatTextView addressLine2Text = ViewBindings.findChildViewById(rootView, id);
            if (addressLine2Text == null) {
                break missingId;
            }

            id = R.id.arrive_by_time;
            AppCompatTextView arriveByTime = ViewBindings.findChildViewById(rootView, id);
            if (arriveByTime == null) {
                break missingId;
            }

            id = R.id.arrive_by_title;
            AppCompatTextView arriveByTitle = ViewBindings.findChildViewById(rootView, id);
            if (arriveByTitle == null) {
                break missingId;
            }

            id = R.id.arrived_layout;
            LinearLayout arrivedLayout = ViewBindings.findChildViewById(rootView, id);
            if (arrivedLayout == null) {
                break missingId;
            }

            id = R.id.banner_container;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.banner_view;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.block_header_view;
            View blockHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (blockHeaderView == null) {
                break missingId;
            }

            id = R.id.block_status_view;
            View blockStatusView = ViewBindings.findChildViewById(rootView, id);
            if (blockStatusView == null) {
                break missingId;
            }

            id = R.id.bottom_head_container_perform_gig;
            LinearLayout bottomHeadContainerPerformGig = ViewBindings.findChildViewById(rootView, id);
            if (bottomHeadContainerPerformGig == null) {
                break missingId;
            }

            id = R.id.btn_arrive;
            AppCompatButton btnArrive = ViewBindings.findChildViewById(rootView, id);
            if (btnArrive == null) {
                break missingId;
            }

            id = R.id.call_button;
            AppCompatImageButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            // Like every lookup, a null result here ends binding; there are no optional views in
            // this binding, so a layout variant lacking any one of these ids cannot be bound at
            // all.
            id = R.id.cc_start_button_disabled_text;
            AppCompatTextView ccStartButtonDisabledText = ViewBindings.findChildViewById(rootView, id);
            if (ccStartButtonDisabledText == null) {
                break missingId;
            }

            id = R.id.certifications_chips;
            ChipGroup certificationsChips = ViewBindings.findChildViewById(rootView, id);
            if (certificationsChips == null) {
                break missingId;
            }

            id = R.id.certifications_title;
            AppCompatTextView certificationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (certificationsTitle == null) {
                break missingId;
            }

            id = R.id.complete_button;
            AppCompatButton completeButton = ViewBindings.findChildViewById(rootView, id);
            if (completeButton == null) {
                break missingId;
            }

            id = R.id.complete_button_overlay;
            View completeButtonOverlay = ViewBindings.findChildViewById(rootView, id);
            if (completeButtonOverlay == null) {
                break missingId;
            }

            id = R.id.delivery_layout;
            LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryLayout == null) {
                break missingId;
            }

            id = R.id.delivery_notes_text;
            AppCompatTextView deliveryNotesText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryNotesText == null) {
                break missingId;
            }

            id = R.id.details_container;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.drop_off_label;
            AppCompatTextView dropOffLabel = ViewBindings.findChildViewById(rootView, id);
            if (dropOffLabel == null) {
                break missingId;
            }

            id = R.id.early_arrival_text;
            AppCompatTextView earlyArrivalText = ViewBindings.findChildViewById(rootView, id);
            if (earlyArrivalText == null) {
                break missingId;
            }

            id = R.id.eta_view;
            AppCompatTextView etaView = ViewBindings.findChildViewById(rootView, id);
            if (etaView == null) {
                break missingId;
            }

            id = R.id.expected_time_hint;
            AppCompatTextView expectedTimeHint = ViewBindings.findChildViewById(rootView, id);
            if (expectedTimeHint == null) {
                break missingId;
            }

            id = R.id.footer_container;
            LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.g;
            ConstraintLayout g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }

            id = R.id.gig_tags_compose_view;
            ComposeView gigTagsComposeView = ViewBindings.findChildViewById(rootView, id);
            if (gigTagsComposeView == null) {
                break missingId;
            }

            id = R.id.header_container;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.overview_button;
            AppCompatButton overviewButton = ViewBindings.findChildViewById(rootView, id);
            if (overviewButton == null) {
                break missingId;
            }

            id = R.id.permissions_button;
            AppCompatButton permissionsButton = ViewBindings.findChildViewById(rootView, id);
            if (permissionsButton == null) {
                break missingId;
            }

            id = R.id.pickup_address_layout;
            LinearLayout pickupAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickupAddressLayout == null) {
                break missingId;
            }

            id = R.id.pickup_address_line;
            AppCompatTextView pickupAddressLine = ViewBindings.findChildViewById(rootView, id);
            if (pickupAddressLine == null) {
                break missingId;
            }

            id = R.id.pickup_address_name;
            AppCompatTextView pickupAddressName = ViewBindings.findChildViewById(rootView, id);
            if (pickupAddressName == null) {
                break missingId;
            }

            id = R.id.pickup_arrive_task_container;
            LinearLayout pickupArriveTaskContainer = ViewBindings.findChildViewById(rootView, id);
            if (pickupArriveTaskContainer == null) {
                break missingId;
            }

            id = R.id.pickup_map_status_view;
            View pickupMapStatusView = ViewBindings.findChildViewById(rootView, id);
            if (pickupMapStatusView == null) {
                break missingId;
            }

            id = R.id.pickup_route_view;
            LinearLayout pickupRouteView = ViewBindings.findChildViewById(rootView, id);
            if (pickupRouteView == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            AppCompatButton refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.required_items_left;
            AppCompatTextView requiredItemsLeft = ViewBindings.findChildViewById(rootView, id);
            if (requiredItemsLeft == null) {
                break missingId;
            }

            id = R.id.return_button;
            AppCompatButton returnButton = ViewBindings.findChildViewById(rootView, id);
            if (returnButton == null) {
                break missingId;
            }

            id = R.id.return_info_view;
            AppCompatImageView returnInfoView = ViewBindings.findChildViewById(rootView, id);
            if (returnInfoView == null) {
                break missingId;
            }

            id = R.id.route_overview_button;
            AppCompatButton routeOverviewButton = ViewBindings.findChildViewById(rootView, id);
            if (routeOverviewButton == null) {
                break missingId;
            }

            id = R.id.slider;
            // Typed to an app view class, so the layout's class under this id must match for the
            // assignment to succeed.
            SlideToActView slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.start_block_animator;
            LottieAnimationView startBlockAnimator = ViewBindings.findChildViewById(rootView, id);
            if (startBlockAnimator == null) {
                break missingId;
            }

            id = R.id.start_block_notice;
            AppCompatTextView startBlockNotice = ViewBindings.findChildViewById(rootView, id);
            if (startBlockNotice == null) {
                break missingId;
            }

            id = R.id.start_button;
            AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.start_button_disabled;
            LinearLayoutCompat startButtonDisabled = ViewBindings.findChildViewById(rootView, id);
            if (startButtonDisabled == null) {
                break missingId;
            }

            id = R.id.start_button_disabled_content;
            LinearLayout startButtonDisabledContent = ViewBindings.findChildViewById(rootView, id);
            if (startButtonDisabledContent == null) {
                break missingId;
            }

            id = R.id.start_layout;
            ConstraintLayout startLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.start_recycler_view;
            RecyclerView startRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (startRecyclerView == null) {
                break missingId;
            }

            id = R.id.stop_type_text;
            AppCompatTextView stopTypeText = ViewBindings.findChildViewById(rootView, id);
            if (stopTypeText == null) {
                break missingId;
            }

            id = R.id.support_button;
            AppCompatButton supportButton = ViewBindings.findChildViewById(rootView, id);
            if (supportButton == null) {
                break missingId;
            }

            id = R.id.time_container;
            LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeContainer == null) {
                break missingId;
            }

            id = R.id.time_window_text;
            AppCompatTextView timeWindowText = ViewBindings.findChildViewById(rootView, id);
            if (timeWindowText == null) {
                break missingId;
            }

            id = R.id.tv_block_total_labels;
            AppCompatTextView tvBlockTotalLabels = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockTotalLabels == null) {
                break missingId;
            }

            id = R.id.tv_completed_block_desc;
            AppCompatTextView tvCompletedBlockDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletedBlockDesc == null) {
                break missingId;
            }

            id = R.id.tv_completed_block_numero;
            AppCompatTextView tvCompletedBlockNumero = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletedBlockNumero == null) {
                break missingId;
            }

            id = R.id.tv_completed_block_timer;
            AppCompatTextView tvCompletedBlockTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletedBlockTimer == null) {
                break missingId;
            }

            id = R.id.tv_completed_block_titulo_resumen;
            AppCompatTextView tvCompletedBlockTituloResumen = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletedBlockTituloResumen == null) {
                break missingId;
            }

            id = R.id.tv_end_route;
            AppCompatTextView tvEndRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvEndRoute == null) {
                break missingId;
            }

            id = R.id.tv_end_route_restaurant_name;
            AppCompatTextView tvEndRouteRestaurantName = ViewBindings.findChildViewById(rootView, id);
            if (tvEndRouteRestaurantName == null) {
                break missingId;
            }

            id = R.id.tv_pickup_arrival;
            AppCompatTextView tvPickupArrival = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupArrival == null) {
                break missingId;
            }

            id = R.id.tv_pickup_notes;
            AppCompatTextView tvPickupNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupNotes == null) {
                break missingId;
            }

            id = R.id.tv_ps_title;
            AppCompatTextView tvPsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPsTitle == null) {
                break missingId;
            }

            id = R.id.v;
            AppCompatTextView v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            id = R.id.w;
            View w = ViewBindings.findChildViewById(rootView, id);
            if (w == null) {
                break missingId;
            }

            // These six lookups run last; a layout lacking only one of them still passes every
            // earlier check before failing here.
            id = R.id.complete_warning_icon;
            AppCompatImageView completeWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (completeWarningIcon == null) {
                break missingId;
            }

            id = R.id.complete_warning_text;
            AppCompatTextView completeWarningText = ViewBindings.findChildViewById(rootView, id);
            if (completeWarningText == null) {
                break missingId;
            }

            id = R.id.drop_off_button;
            AppCompatButton dropOffButton = ViewBindings.findChildViewById(rootView, id);
            if (dropOffButton == null) {
                break missingId;
            }

            id = R.id.pickup_button;
            AppCompatButton pickupButton = ViewBindings.findChildViewById(rootView, id);
            if (pickupButton == null) {
                break missingId;
            }

            id = R.id.drop_off_title;
            AppCompatTextView dropOffTitle = ViewBindings.findChildViewById(rootView, id);
            if (dropOffTitle == null) {
                break missingId;
            }

            id = R.id.drop_off_street_name;
            AppCompatTextView dropOffStreetName = ViewBindings.findChildViewById(rootView, id);
            if (dropOffStreetName == null) {
                break missingId;
            }
            // Arguments must follow the constructor's parameter order exactly. headerLayout
            // appears twice, first in the root slot and again in the headerLayout slot, and the
            // constructor does no checking of its own, so the null checks above are the only
            // guarantee behind the @NonNull fields.
            return new BlockDetailBinding(
                    headerLayout,
                    constraintRoot,
                    button,
                    textView,
                    linearLayout,
                    blockSummaryView,
                    headerLayout,
                    barrier,
                    bottomLayout,
                    scrollView,
                    titleText,
                    subtitleText,
                    actionLayout,
                    closeButton,
                    statusText,
                    detailText,
                    primaryButton,
                    footerLayout,
                    labelText,
                    valueText,
                    cardLayout,
                    materialButton,
                    panelLayout,
                    divider,
                    amountText,
                    timeText,
                    recyclerView,
                    menuButton,
                    addressText,
                    nameText,
                    driverActionButton,
                    etaText,
                    distanceText,
                    priceText,
                    noteText,
                    badgeText,
                    acceptButton,
                    declineButton,
                    skipButton,
                    headerText,
                    guideline,
                    overlayLayout,
                    counterText,
                    backButton,
                    animationView,
                    progressText,
                    iconImage,
                    shareButton,
                    footerText,
                    hintText,
                    separator,
                    captionText,
                    subCaptionText,
                    logoImage,
                    sheetLayout,
                    firstRowText,
                    secondRowText,
                    retryButton,
                    statusLabel,
                    tagText,
                    footnoteText,
                    dividerLine,
                    loadingAnimation,
                    loadingBarrier,
                    amountLabel,
                    confirmButton,
                    confirmLayout,
                    priceLabel,
                    dateText,
                    extraLayout,
                    composeView,
                    stopTransitionView,
                    lastText, N, accessCodesButton, actionButtonLabel, actionsContainer, actionsLayout, activeLayout, activeScrollView, addressButton, addressLine1Text, addressLine2Text, arriveByTime, arriveByTitle, arrivedLayout, bannerContainer, bannerView, blockHeaderView, blockStatusView, bottomHeadContainerPerformGig, btnArrive, callButton, ccStartButtonDisabledText, certificationsChips, certificationsTitle, completeButton, completeButtonOverlay, deliveryLayout, deliveryNotesText, detailsContainer, dropOffLabel, earlyArrivalText, etaView, expectedTimeHint, footerContainer, g, gigTagsComposeView, headerContainer, nestedScrollView, overviewButton, permissionsButton, pickupAddressLayout, pickupAddressLine, pickupAddressName, pickupArriveTaskContainer, pickupMapStatusView, pickupRouteView, refreshButton, requiredItemsLeft, returnButton, returnInfoView, routeOverviewButton, slider, startBlockAnimator, startBlockNotice, startButton, startButtonDisabled, startButtonDisabledContent, startLayout, startRecyclerView, stopTypeText, supportButton, timeContainer, timeWindowText, tvBlockTotalLabels, tvCompletedBlockDesc, tvCompletedBlockNumero, tvCompletedBlockTimer, tvCompletedBlockTituloResumen, tvEndRoute, tvEndRouteRestaurantName, tvPickupArrival, tvPickupNotes, tvPsTitle, v, w, completeWarningIcon, completeWarningText, dropOffButton, pickupButton, dropOffTitle, dropOffStreetName
            );
        }
        // Reached only through a break, with id holding the lookup that failed; getResourceName
        // turns it into the full resource name in package:type/entry form, and throws
        // Resources.NotFoundException instead if the id has no name in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time with its id named, rather than surfacing later as a
        // null in a @NonNull field; the message is the fixed prefix joined with the resource name
        // from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
