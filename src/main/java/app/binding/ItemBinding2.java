/*
 * View binding for the item layout: inflate builds the view tree from R.layout.item, can add it to
 * a parent, then hands it to bind. bind looks up eight required child views by id and keeps them
 * in final fields, which callers read directly. If any child is absent, bind throws a
 * NullPointerException that names the missing id's resource name. The constructor is private, so
 * every instance comes from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class  ItemBinding2 implements ViewBinding {

    private final LinearLayoutCompat rootView;
    public final LinearLayoutCompat contentLayout;
    public final View dividerView;
    public final RelativeLayout container;
    public final AppCompatButton cancelButton;
    public final AppCompatCheckBox selectCheckBox;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final MaterialButton submitButton;

    /**
     * Parameter order differs from field declaration order, so the call in bind must pass
     * arguments in exactly this sequence.
     */
    private ItemBinding2(
            LinearLayoutCompat rootView,
            MaterialButton submitButton,
            LinearLayoutCompat contentLayout,
            AppCompatButton cancelButton,
            AppCompatCheckBox selectCheckBox,
            AppCompatTextView titleText,
            View dividerView,
            RelativeLayout container,
            AppCompatTextView subtitleText
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.selectCheckBox = selectCheckBox;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.container = container;
        this.subtitleText = subtitleText;


    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Children are checked in a fixed order and the first missing one ends the search. For
     * example, if both titleText and container are absent, the error names titleText only.
     */
    public static ItemBinding2 bind(View rootView) {
        int id;
        // A missing child view leaves this block with its id set
        missingId:
        {
            // id is reassigned before each lookup so that, on break, it still holds the id that
            // failed.
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null ) {
                break missingId;
            }

            id = R.id.selectCheckBox;
            AppCompatCheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectCheckBox == null ) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null ) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null ) {
                break missingId;
            }

            id=R.id.container;
            RelativeLayout container=ViewBindings.findChildViewById(rootView,id);
            if (container==null){
                break missingId;
            }

            id=R.id.subtitleText;
            AppCompatTextView subtitleText=ViewBindings.findChildViewById(rootView,id);
            if(subtitleText==null){
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
            return new ItemBinding2((LinearLayoutCompat) rootView, submitButton,
                    contentLayout, cancelButton, selectCheckBox, titleText,dividerView,container,subtitleText);
        }

        // getResourceName turns the numeric id into its "package:type/name" form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));


    }


    public static ItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so inflate returns the inflated view itself, while parent still
        // supplies its layout parameters.
        View rootView = inflater.inflate(R.layout.item, parent, false);
        // When attach is true, parent must be non-null, since addView is called on it.
        if (attach) {
            parent.addView(rootView);
        }
        // Binding runs after any attach, so a missing child throws even though the view is already
        // in parent.
        return bind(rootView);
    }


}
