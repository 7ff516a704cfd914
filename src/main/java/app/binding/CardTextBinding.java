/*
 * Wraps the card_text_view layout, whose root view is itself the card. inflate builds the tree and
 * calls bind, which casts the root to CardView and looks up the single required text child. The
 * binding stores that same CardView object both as its root and as cardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.R;

/**
 * CardView com bodyText.
 */
public final class CardTextBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView bodyText;

    private CardTextBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                            @NonNull AppCompatTextView bodyText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the card rather than the parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.card_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a non-CardView root fails with ClassCastException
        // before a missing bodyText could be reported.
        CardView cardView = (CardView)rootView;

        int id = R.id.bodyText;
        AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new CardTextBinding((CardView) rootView, cardView, bodyText);
    }
}
