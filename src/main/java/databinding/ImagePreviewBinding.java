/*
 * Inflates or wraps the image_preview layout, whose root view is itself the image view, and hands
 * out that one view as both the root and imageView. Both inflate methods inflate the layout
 * detached, add it to the parent only when asked, and pass it to bind, which casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrador.drive.android.app.R;

/**
 * Binds R.layout.image_preview, whose root is the preview's image view itself.
 */
public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ImagePreviewBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent gets the view exactly once, through addView below, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout's root is the image view itself, so both fields hold the same object.
    ImageView imageView = (ImageView) rootView;
    return new ImagePreviewBinding(imageView, imageView);
  }
}
