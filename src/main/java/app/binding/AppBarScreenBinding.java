/*
 * Gives typed, final access to the 32 child views of the app_bar_screen layout. inflate turns the
 * layout into a detached view tree, optionally adds it to a parent and passes it to bind. bind
 * looks up every required view under the root in a fixed order, nesting each next lookup inside
 * the previous null check. It builds the binding through the private constructor only when all
 * lookups succeed. If any lookup returns null, bind throws a NullPointerException naming the first
 * missing id, so a partly filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talrador.drive.android.R;

/**
 * Every public field is final and non-null once construction succeeds, so callers may read them
 * without checks. The binding keeps no state beyond these view references.
 */
public final class AppBarScreenBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is returned by getRoot and is the view that every lookup in
     * bind searches beneath.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * headerLayout and contentLayout are separate ConstraintLayout containers found inside the
     * root. The root itself is kept only in rootView.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView batteryIcon;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final AppCompatImageView emptyIcon;

    @NonNull
    public final AppCompatImageView emptyImage;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatImageView helpIcon;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final AppCompatImageView statusIcon;

    /**
     * Filled from R.id.screenSubtitleText rather than an id matching the field name, so the layout
     * must keep that id for this field to resolve.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView clockText;

    /**
     * Filled from R.id.screenTitleText, not from an id named titleText. A missing view is
     * therefore reported under the screen-prefixed name.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView wifiIcon;

    @NonNull
    public final AppCompatImageView signalIcon;

    /**
     * Parameters follow the field order, which differs from the lookup order in bind. Many share a
     * type: fourteen AppCompatImageView, nine AppCompatTextView and three AppCompatButton. A
     * swapped pair of same-typed arguments compiles silently and wires the wrong view to a field,
     * so the call at the end of bind must match this order position by position.
     */
    private AppBarScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
                                @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout headerLayout,
                                @NonNull LinearLayout listLayout, @NonNull Toolbar toolbar,
                                @NonNull AppCompatTextView badgeText, @NonNull AppCompatButton primaryButton,
                                @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView avatarImage,
                                @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView batteryIcon,
                                @NonNull AppCompatTextView caption, @NonNull AppCompatImageView closeIcon,
                                @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView detailText,
                                @NonNull AppCompatButton secondaryButton, @NonNull AppCompatImageView emptyIcon,
                                @NonNull AppCompatImageView emptyImage, @NonNull AppCompatTextView emptyText,
                                @NonNull AppCompatTextView infoText, @NonNull AppCompatImageView helpIcon,
                                @NonNull AppCompatButton retryButton, @NonNull AppCompatImageView statusIcon,
                                @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView logoImage,
                                @NonNull AppCompatImageView menuIcon, @NonNull AppCompatImageView searchIcon,
                                @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView clockText,
                                @NonNull AppCompatTextView titleText,
                                @NonNull AppCompatImageView wifiIcon, @NonNull AppCompatImageView signalIcon) {
        // Each field is set exactly once here and never reassigned, so the references cannot
        // change after bind returns.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.toolbar = toolbar;
        this.badgeText = badgeText;
        this.primaryButton = primaryButton;
        this.arrowIcon = arrowIcon;
        this.avatarImage = avatarImage;
        this.backIcon = backIcon;
        this.batteryIcon = batteryIcon;
        this.caption = caption;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.detailText = detailText;
        this.secondaryButton = secondaryButton;
        this.emptyIcon = emptyIcon;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.infoText = infoText;
        this.helpIcon = helpIcon;
        this.retryButton = retryButton;
        this.statusIcon = statusIcon;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.menuIcon = menuIcon;
        this.searchIcon = searchIcon;
        this.valueText = valueText;
        this.clockText = clockText;
        this.titleText = titleText;
        this.wifiIcon = wifiIcon;
        this.signalIcon = signalIcon;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
     * the layout class without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
     * to add the view. With false, parent may be null and serves only for inflation.
     */
    @NonNull
    public static AppBarScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so inflate returns the
        // layout's own top view rather than the parent. That view is then added separately below.
        View root = inflater.inflate(R.layout.app_bar_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing the exception is
        // thrown while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Can also be called directly on a view inflated elsewhere, provided its root is a
     * ConstraintLayout containing all required ids. Every lookup searches beneath that root
     * through ViewBindings.findChildViewById.
     */
    @NonNull
    public static AppBarScreenBinding bind(@NonNull View rootView) {
        // Each step stores the id before the lookup so that the throw at the bottom still sees it
        // on failure. Example: if headerLayout and arrowIcon both exist but avatarImage is absent,
        // control falls out of the third if with id equal to R.id.avatarImage, and the message
        // names that resource.
        int id = R.id.headerLayout;
        // findChildViewById is generic, so the cast to the declared type happens at this
        // assignment. A view that exists under the id but has an unrelated class fails with
        // ClassCastException instead of the missing-view exception.
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.arrowIcon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon != null) {
                id = R.id.avatarImage;
                AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = R.id.backIcon;
                    AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
                    if (backIcon != null) {
                        id = R.id.badgeText;
                        AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
                        if (badgeText != null) {
                            id = R.id.caption;
                            AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
                            if (caption != null) {
                                id = R.id.contentLayout;
                                // Lookups run in this fixed order, which follows neither the field
                                // nor the constructor order. Only the first absent view is
                                // reported, so restoring one missing id can reveal the next one on
                                // a later run.
                                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = R.id.detailText;
                                    AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
                                    if (detailText != null) {
                                        id = R.id.batteryIcon;
                                        AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (batteryIcon != null) {
                                            id = R.id.closeIcon;
                                            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (closeIcon != null) {
                                                id = R.id.emptyIcon;
                                                AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (emptyIcon != null) {
                                                    id = R.id.emptyImage;
                                                    AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (emptyImage != null) {
                                                        id = R.id.helpIcon;
                                                        AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
                                                        if (helpIcon != null) {
                                                            id = R.id.emptyText;
                                                            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                                            if (emptyText != null) {
                                                                id = R.id.statusIcon;
                                                                AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
                                                                if (statusIcon != null) {
                                                                    id = R.id.logoImage;
                                                                    AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (logoImage != null) {
                                                                        id = R.id.primaryButton;
                                                                        // The three buttons are assigned as AppCompatButton,
                                                                        // so a layout that declares any of them as a
                                                                        // subclass of AppCompatButton still passes this
                                                                        // step.
                                                                        AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                                                                        if (primaryButton != null) {
                                                                            id = R.id.secondaryButton;
                                                                            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                                                            if (secondaryButton != null) {
                                                                                id = R.id.footerLayout;
                                                                                LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (footerLayout != null) {
                                                                                    id = R.id.menuIcon;
                                                                                    AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (menuIcon != null) {
                                                                                        id = R.id.searchIcon;
                                                                                        AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (searchIcon != null) {
                                                                                            id = R.id.retryButton;
                                                                                            // Because each check nests the next lookup, the
                                                                                            // successful calls before a throw equal the missing
                                                                                            // view's position in this sequence minus one.
                                                                                            // retryButton is the 22nd lookup, so 21 calls have
                                                                                            // already succeeded when it is searched.
                                                                                            AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (retryButton != null) {
                                                                                                id = R.id.infoText;
                                                                                                AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (infoText != null) {
                                                                                                    id = R.id.screenSubtitleText;
                                                                                                    // The id here is screenSubtitleText, so a failure at
                                                                                                    // this step names that resource rather than
                                                                                                    // subtitleText.
                                                                                                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (subtitleText != null) {
                                                                                                        id = R.id.valueText;
                                                                                                        AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (valueText != null) {
                                                                                                            id = R.id.clockText;
                                                                                                            AppCompatTextView clockText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (clockText != null) {
                                                                                                                id = R.id.toolbar;
                                                                                                                // The lookup is typed as the androidx.appcompat
                                                                                                                // Toolbar. A layout using the platform
                                                                                                                // android.widget.Toolbar under this id would fail
                                                                                                                // the cast at this assignment.
                                                                                                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (toolbar != null) {
                                                                                                                    id = R.id.appBarLayout;
                                                                                                                    // appBarLayout and toolbar are each searched from
                                                                                                                    // the root, so binding succeeds whether or not the
                                                                                                                    // toolbar sits inside the app bar.
                                                                                                                    AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (appBarLayout != null) {
                                                                                                                        id = R.id.listLayout;
                                                                                                                        LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (listLayout != null) {
                                                                                                                            id = R.id.wifiIcon;
                                                                                                                            AppCompatImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (wifiIcon != null) {
                                                                                                                                id = R.id.screenTitleText;
                                                                                                                                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (titleText != null) {
                                                                                                                                    id = R.id.signalIcon;
                                                                                                                                    // signalIcon is the final lookup. Reaching the body
                                                                                                                                    // of its check means every other required view was
                                                                                                                                    // found.
                                                                                                                                    AppCompatImageView signalIcon =
                                                                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (signalIcon != null) {
                                                                                                                                        // The root must be a ConstraintLayout. Any other
                                                                                                                                        // root type fails here with ClassCastException after
                                                                                                                                        // all lookups have already succeeded. The arguments
                                                                                                                                        // must line up with the constructor's parameter
                                                                                                                                        // order, not with the lookup order above.
                                                                                                                                        return new AppBarScreenBinding((ConstraintLayout) rootView,
                                                                                                                                                appBarLayout, footerLayout,
                                                                                                                                                headerLayout, listLayout, toolbar,
                                                                                                                                                badgeText, primaryButton, arrowIcon,
                                                                                                                                                avatarImage, backIcon, batteryIcon,
                                                                                                                                                caption, closeIcon, contentLayout,
                                                                                                                                                detailText, secondaryButton, emptyIcon,
                                                                                                                                                emptyImage, emptyText, infoText,
                                                                                                                                                helpIcon, retryButton, statusIcon,
                                                                                                                                                subtitleText, logoImage, menuIcon,
                                                                                                                                                searchIcon, valueText, clockText,
                                                                                                                                                titleText, wifiIcon, signalIcon);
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
        // Reached only when some lookup returned null. getResourceName turns the stored id into a
        // package:type/entry name, so a missing clock view yields a message ending in
        // id/clockText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
