/*
 * Supplies data binding lookups for a module that registers no layouts. Both getDataBinder
 * overloads return null and getLayoutId returns 0 for every input, and only binding id 0 has a
 * name. collectDependencies returns two other mappers, the base adapters one and a reactive
 * library one.
 */
package com.cylara.app.mvvm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns 0 for every layout id and the tag branches below are never entered.
   */
  private static final SparseIntArray layoutKeys = new SparseIntArray(0);

  private static class MvvmLayoutTagIds {
    static final HashMap<String,Integer> layoutIdsByTag = new HashMap<>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag table has no entries, so every non-null tag falls through to 0.
    Integer tmpVal = MvvmLayoutTagIds.layoutIdsByTag.get(tag);
    if (tmpVal != null) {
      return tmpVal;
    }
    return 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 maps to _all, and any other id gives null from SparseArray.get.
    return MvvmBrNames.names.get(id);
  }

  private static class MvvmBrNames {
    static final SparseArray<String> names = new SparseArray<>(1);
    static {
      names.put(0, "_all");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list of the two dependency mappers is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    return result;
  }
}
