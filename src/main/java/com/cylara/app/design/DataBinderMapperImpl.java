/*
 * Maps the view_toolbar_new layout to its binding for Android data binding. getDataBinder turns a
 * layout resource id into a small case code, checks the root view's tag against the one expected
 * string, and only then builds a ProviderLogoBindingImpl. getLayoutId maps a tag back to the
 * layout id through one table, convertBrIdToString maps property ids to names through another, and
 * two further mappers are listed as dependencies.
 */
package com.cylara.app.design;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding3.AppResourceIds;

import ui.databinding.logos.ProviderLogoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_VIEWTOOLBARNEW = 1;

  /**
   * Keyed by layout resource id. SparseIntArray.get yields 0 for a missing key, which is why the
   * case code starts at 1.
   */
  private static final SparseIntArray layoutCodesById = new SparseIntArray(1);

  static
  {
    layoutCodesById.put(AppResourceIds.view_toolbar_new, LAYOUT_VIEWTOOLBARNEW);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int id = layoutCodesById.get(layoutId);
    if(id <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch(id) {
      case  LAYOUT_VIEWTOOLBARNEW: {
        // A view carrying any other tag is rejected with the received tag in the message, not
        // bound.
        if ("layout/view_toolbar_new_0".equals(tag)) {
          return new ProviderLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_new is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // Both null and unknown tags give 0, the same value layoutCodesById returns for an unmapped
    // layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutCodesById.get(layoutId);
    if(id <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/view_toolbar_new_0", AppResourceIds.view_toolbar_new);
    }
  }

  private static class BrIdLookup {
    /**
     * Id 0 is _all and ids 1 and 2 are the two named properties; any other id returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "brandLogo");
      sKeys.put(2, "viewModel");
    }
  }
}
