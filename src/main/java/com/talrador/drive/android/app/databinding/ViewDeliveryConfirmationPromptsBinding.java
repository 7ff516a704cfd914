package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

/**
 * A view binding implementation for the {@code view_delivery_confirmation_prompts.xml} layout, facilitating
 * access to view hierarchy with type safety and null safety.
 */
public final class ViewDeliveryConfirmationPromptsBinding implements ViewBinding {

    /**
     * The root view of this view binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view of this view binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance every call: the view given to bind, cast to ConstraintLayout.
        return rootView;
    }

    /**
     * The view binding for the {@code confirm_button} element in the layout.
     */
    @NonNull
    public final MaterialButton confirmButton;

    /**
     * The view binding for the {@code no_button} element in the layout.
     */
    @NonNull
    public final AppCompatButton noButton;

    /**
     * The view binding for the {@code progress_1} element in the layout.
     */
    @NonNull
    public final View progress1;

    /**
     * The view binding for the {@code progress_2} element in the layout.
     */
    @NonNull
    public final View progress2;

    /**
     * The view binding for the {@code progress_3} element in the layout.
     */
    @NonNull
    public final View progress3;

    /**
     * The view binding for the {@code prompt_question} element in the layout.
     */
    @NonNull
    public final TextView promptQuestion;

    /**
     * The progress bars, question and buttons under the names the prompts view reads; each is the
     * same view as the field it is assigned from.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final TextView message;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * Instantiates a ViewDeliveryConfirmationPromptsBinding, with each class view assigned as property.
     *
     * @param rootView The root view of this view binding.
     * @param confirmButton The view binding for the {@code confirm_button} element in the layout.
     * @param noButton The view binding for the {@code no_button} element in the layout.
     * @param progress1 The view binding for the {@code progress_1} element in the layout.
     * @param progress2 The view binding for the {@code progress_2} element in the layout.
     * @param progress3 The view binding for the {@code progress_3} element in the layout.
     * @param promptQuestion The view binding for the {@code prompt_question} element in the layout.
     */
    private ViewDeliveryConfirmationPromptsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton confirmButton, @NonNull AppCompatButton noButton,
            @NonNull View progress1, @NonNull View progress2, @NonNull View progress3,
            @NonNull TextView promptQuestion) {
        // Only bind calls this private constructor, after all six lookups succeed, so every field
        // is non-null.
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.noButton = noButton;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.promptQuestion = promptQuestion;
        this.divider1 = progress1;
        this.divider2 = progress2;
        this.divider3 = progress3;
        this.message = promptQuestion;
        this.primaryButton = confirmButton;
        this.secondaryButton = noButton;
    }

    /**
     * Inflates the resolved layout for this view binding.
     * <p>The views will not be attached to a view tree.</p><p>Use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} to create and attach the views
     * to the parent in a single operation, or {@link #bind(View) bind} for an already-inflated layout.</p>
     *
     * @param inflater The {@link LayoutInflater} to inflate the root view with the associated
     *                 layout. Must not be {@code null}.
     * @return A new instance of this {@link ViewDeliveryConfirmationPromptsBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewDeliveryConfirmationPromptsBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return A new instance of this {@link ViewDeliveryConfirmationPromptsBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewDeliveryConfirmationPromptsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the layout root itself. The parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.view_delivery_confirmation_prompts, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to this view binding.
     *
     * @param rootView The view to bind this view binding to. Must not be {@code null}.
     * @return A new instance of this {@link ViewDeliveryConfirmationPromptsBinding view binding} bound to the {@link View}.
     */
    @NonNull
    public static ViewDeliveryConfirmationPromptsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search. A break leaves it naming the first missing view, checked
        // in the order below.
        missingId: {
            id = R.id.confirm_button;
            // The confirm view must be a MaterialButton and the no view an AppCompatButton. A view
            // with the right ID but the wrong class throws ClassCastException.
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.no_button;
            AppCompatButton noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.progress_1;
            // The three progress views are typed as plain View, so any view class with these IDs
            // is accepted. Only a missing ID fails.
            View progress1 = ViewBindings.findChildViewById(rootView, id);
            if (progress1 == null) {
                break missingId;
            }

            id = R.id.progress_2;
            View progress2 = ViewBindings.findChildViewById(rootView, id);
            if (progress2 == null) {
                break missingId;
            }

            id = R.id.progress_3;
            View progress3 = ViewBindings.findChildViewById(rootView, id);
            if (progress3 == null) {
                break missingId;
            }

            id = R.id.prompt_question;
            TextView promptQuestion = ViewBindings.findChildViewById(rootView, id);
            if (promptQuestion == null) {
                break missingId;
            }

            // The root cast happens only after every child is found. A root of another type throws
            // ClassCastException.
            return new ViewDeliveryConfirmationPromptsBinding((ConstraintLayout) rootView, confirmButton,
                    noButton, progress1, progress2, progress3, promptQuestion);
        }
        // Only a break reaches this point. The failed ID's resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
