package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * A view binding implementation for the {@code view_content_card.xml} layout, facilitating
 * access to view hierarchy with type safety and null safety.
 */
public final class ViewContentCardBinding implements ViewBinding {

    /**
     * The root view of this view binding.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The root view of this view binding.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same instance every call, and it is the same object as cardRoot.
        return rootView;
    }

    /**
     * The view binding for the {@code banner_image_view} element in the layout.
     */
    @NonNull
    public final AppCompatImageView bannerImageView;

    /**
     * The view binding for the {@code captioned_image_view} element in the layout.
     */
    @NonNull
    public final AppCompatImageView captionedImageView;

    /**
     * The view binding for the {@code card_action} element in the layout.
     */
    @NonNull
    public final AppCompatTextView cardAction;

    /**
     * The view binding for the {@code card_description} element in the layout.
     */
    @NonNull
    public final AppCompatTextView cardDescription;

    /**
     * The view binding for the {@code card_root} element in the layout.
     */
    @NonNull
    public final LinearLayoutCompat cardRoot;

    /**
     * The view binding for the {@code card_title} element in the layout.
     */
    @NonNull
    public final AppCompatTextView cardTitle;

    /**
     * The view binding for the {@code text_card_container} element in the layout.
     */
    @NonNull
    public final LinearLayoutCompat textCardContainer;

    /**
     * The view binding for the {@code text_image_helper} element in the layout.
     */
    @NonNull
    public final AppCompatImageView textImageHelper;

    /**
     * Instantiates a ViewContentCardBinding, with each class view assigned as property.
     *
     * @param rootView The root view of this view binding.
     * @param bannerImageView The view binding for the {@code banner_image_view} element in the layout.
     * @param captionedImageView The view binding for the {@code captioned_image_view} element in the layout.
     * @param cardAction The view binding for the {@code card_action} element in the layout.
     * @param cardDescription The view binding for the {@code card_description} element in the layout.
     * @param cardRoot The view binding for the {@code card_root} element in the layout.
     * @param cardTitle The view binding for the {@code card_title} element in the layout.
     * @param textCardContainer The view binding for the {@code text_card_container} element in the layout.
     * @param textImageHelper The view binding for the {@code text_image_helper} element in the layout.
     */
    private ViewContentCardBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView bannerImageView, @NonNull AppCompatImageView captionedImageView,
            @NonNull AppCompatTextView cardAction, @NonNull AppCompatTextView cardDescription,
            @NonNull LinearLayoutCompat cardRoot, @NonNull AppCompatTextView cardTitle,
            @NonNull LinearLayoutCompat textCardContainer, @NonNull AppCompatImageView textImageHelper) {
        // Only bind calls this constructor once every lookup has succeeded. rootView and cardRoot
        // receive the same object.
        this.rootView = rootView;
        this.bannerImageView = bannerImageView;
        this.captionedImageView = captionedImageView;
        this.cardAction = cardAction;
        this.cardDescription = cardDescription;
        this.cardRoot = cardRoot;
        this.cardTitle = cardTitle;
        this.textCardContainer = textCardContainer;
        this.textImageHelper = textImageHelper;
    }

    /**
     * Inflates the resolved layout for this view binding.
     * <p>The views will not be attached to a view tree.</p><p>Use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} to create and attach the views
     * to the parent in a single operation, or {@link #bind(View) bind} for an already-inflated layout.</p>
     *
     * @param inflater The {@link LayoutInflater} to inflate the root view with the associated
     *                 layout. Must not be {@code null}.
     * @return A new instance of this {@link ViewContentCardBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewContentCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the resolved layout for this view binding.
     * <p>The views will be attached to {@code parent} if {@code attachToParent} is {@code true}.</p>
     *
     * @param inflater The {@link LayoutInflater} to inflate the root view with the associated
     *                 layout. Must not be {@code null}.
     * @param parent The {@link ViewGroup parent} to optionally attach the views to. Must not be
     *               {@code null} if {@code attachToParent} is {@code true}.
     * @param attachToParent A {@code boolean} value indicating whether to immediately attach the
     *                       layout as child of the {@code parent} {@link ViewGroup}.
     * @return A new instance of this {@link ViewContentCardBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewContentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. With attach set to false the inflater returns
        // the layout root, which bind casts to LinearLayoutCompat.
        View root = inflater.inflate(R.layout.view_content_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to this view binding.
     *
     * @param rootView The view to bind this view binding to. Must not be {@code null}.
     * @return A new instance of this {@link ViewContentCardBinding view binding} bound to the {@link View}.
     */
    @NonNull
    public static ViewContentCardBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the first missing view in this
        // order.
        missingId: {
            id = R.id.banner_image_view;
            AppCompatImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }

            id = R.id.captioned_image_view;
            AppCompatImageView captionedImageView = ViewBindings.findChildViewById(rootView, id);
            if (captionedImageView == null) {
                break missingId;
            }

            id = R.id.card_action;
            AppCompatTextView cardAction = ViewBindings.findChildViewById(rootView, id);
            if (cardAction == null) {
                break missingId;
            }

            id = R.id.card_description;
            AppCompatTextView cardDescription = ViewBindings.findChildViewById(rootView, id);
            if (cardDescription == null) {
                break missingId;
            }

            // card_root is the root view itself, so it is cast directly rather than searched for
            // among the children. This step can never break out, and it does not change id.
            LinearLayoutCompat cardRoot = (LinearLayoutCompat) rootView;

            id = R.id.card_title;
            // A null here still reports card_title, because id was updated before this search.
            AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.text_card_container;
            // The container is declared as LinearLayoutCompat, so a view with this ID of another
            // class throws ClassCastException.
            LinearLayoutCompat textCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (textCardContainer == null) {
                break missingId;
            }

            id = R.id.text_image_helper;
            AppCompatImageView textImageHelper = ViewBindings.findChildViewById(rootView, id);
            if (textImageHelper == null) {
                break missingId;
            }

            // The root is cast a second time here. cardRoot and the root passed in are one object,
            // so changing one changes the other.
            return new ViewContentCardBinding((LinearLayoutCompat) rootView, bannerImageView,
                    captionedImageView, cardAction, cardDescription, cardRoot, cardTitle, textCardContainer,
                    textImageHelper);
        }
        // Only a break reaches this point. The resource name of the failed ID goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
