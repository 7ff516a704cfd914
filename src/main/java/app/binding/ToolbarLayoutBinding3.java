/*
 * Binds a LinearLayoutCompat-rooted layout containing a Toolbar and two sub-layouts, each wrapped
 * in its own nested binding. bind finds each sub-layout's root by id and hands it straight to that
 * section's bind before moving on to the next lookup. A missing id throws a NullPointerException
 * naming the resource. The root is kept twice, as rootView and as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarLayoutBinding3 implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LinearLayoutCompat contentLayout;

  public final AnimationLayoutBinding headerSection;

  public final IdvMessageBinding idvMessageSection;

  public final Toolbar toolbar;

  private ToolbarLayoutBinding3(final LinearLayoutCompat rootView,
      final LinearLayoutCompat contentLayout,
      final AnimationLayoutBinding headerSection,
      final IdvMessageBinding idvMessageSection, final Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerSection = headerSection;
    this.idvMessageSection = idvMessageSection;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ToolbarLayoutBinding3 inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(2131558565, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarLayoutBinding3 bind(final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any missing-view check; contentLayout and getRoot() then return
      // the same object.
      final LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      id = 2131362985;
      final View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The found view goes to the section's own binding right away, before the remaining lookups
      // run, so that section is bound even if a later lookup fails.
      final AnimationLayoutBinding binding_headerSection = AnimationLayoutBinding.bind(headerSection);

      id = 2131362987;
      final View idvMessageSection = ViewBindings.findChildViewById(rootView, id);
      if (idvMessageSection == null) {
        break missingId;
      }
      final IdvMessageBinding binding_idvMessageSection = IdvMessageBinding.bind(idvMessageSection);

      id = 2131364173;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding3((LinearLayoutCompat) rootView, contentLayout,
          binding_headerSection, binding_idvMessageSection, toolbar);
    }
    // id still holds the lookup that broke out, and its resource name forms the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
