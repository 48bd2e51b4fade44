/*
 * Answers data-binding lookups for a package with no binding layouts of its own, so both layout
 * tables stay empty and no code in the class adds to them. Callers get one further mapper from
 * collectDependencies, and the name "_all" for field id 0 from convertBrIdToString. Layout queries
 * through getLayoutId and either getDataBinder overload come back as 0 or null, which signals that
 * this mapper matched nothing.
 */
package com.cylara.lib.databinding;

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
   * SparseIntArray.get returns 0 for an absent layout id, and since this table is empty that is
   * the value for every id.
   */
  private static final SparseIntArray tagLayoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result;
    result = new ArrayList<DataBinderMapper>(1);
    // Only the base-adapters mapper is listed, in line with the initial capacity of 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      // The sole field name; for any id but 0, convertBrIdToString gives null because
      // SparseArray.get returns null when the key is absent.
      brNames.put(0, "_all");
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With no entries in tagLayoutIds, tag is always 0, so the exception is never reached and null
    // comes back.
    int tag = tagLayoutIds.get(layoutId);
    if (tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null is handled first and yields 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // An unknown tag gives a null Integer, which is turned into 0 here instead of being unboxed
    // and throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning null for a null or empty array keeps views[0] below from going out of bounds; only
    // that first view's tag matters.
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
