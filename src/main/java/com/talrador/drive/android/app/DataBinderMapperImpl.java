/*
 * Data-binding mapper that resolves one layout, bottomsheet_end_chat_confirmation, and hands every
 * other layout to the base-adapters and signature-pad mappers returned by collectDependencies.
 * layoutIdLookup maps the resource id to a small internal index. getDataBinder then checks the
 * root view's tag and builds a ComposeConstraintBinding only when the tag matches. The view-array
 * variant, getLayoutId and convertBrIdToString resolve nothing here.
 */
package com.talrador.drive.android.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ComposeConstraintBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BOTTOMSHEET_END_CHAT_CONFIRMATION = 1;

  private static final SparseIntArray layoutIdLookup;

  static {
    SparseIntArray array = new SparseIntArray(1);
    array.put(com.talrador.drive.android.app.R.layout.bottomsheet_end_chat_confirmation, LAYOUT_BOTTOMSHEET_END_CHAT_CONFIRMATION);
    layoutIdLookup = array;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for unregistered ids, so any unknown layout skips the checks
    // and yields null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEET_END_CHAT_CONFIRMATION: {
          // A known layout with the wrong tag throws instead of returning null, so its view must
          // be inflated from that generated layout.
          if("layout/bottomsheet_end_chat_confirmation_0".equals(tag)) {
            return new ComposeConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_end_chat_confirmation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
          return null;
    }
    // A known layout is only tag-checked here, and no binding is ever built from a view array.
    if(layoutIdLookup.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
