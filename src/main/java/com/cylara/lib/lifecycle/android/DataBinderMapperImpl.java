/*
 * Serves data-binding lookups for a package that has no binding layouts, so its layout-id and
 * layout-tag tables are empty and the class never fills them. collectDependencies hands callers
 * one more mapper to try, convertBrIdToString resolves only field id 0, and getLayoutId with the
 * two getDataBinder overloads answer 0 or null, that is, no match in this mapper.
 */
package com.cylara.lib.lifecycle.android;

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
  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  /**
   * Read by layout id; SparseIntArray.get falls back to 0 for keys it lacks, and with no entries
   * every read returns 0.
   */
  private static final SparseIntArray tagLayoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result;
    result = new ArrayList<DataBinderMapper>(1);
    // The one dependency is the base-adapters mapper, which fits the capacity of 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      // Only id 0 is named; other ids return null from convertBrIdToString because SparseArray.get
      // gives null for a missing key.
      brNames.put(0, "_all");
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // tag is 0 for any layoutId since tagLayoutIds holds nothing, so the tag check cannot throw
    // and null is returned.
    int tag = tagLayoutIds.get(layoutId);
    if (tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once, skipping the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // A missing tag yields a null Integer, returned as 0 so the unboxing cannot throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or zero-length arrays return null before views[0] is read, which avoids an index error;
    // only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int tag = tagLayoutIds.get(layoutId);
    if (tag > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
