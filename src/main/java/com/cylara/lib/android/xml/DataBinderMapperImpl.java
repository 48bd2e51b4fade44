/*
 * Resolves data-binding lookups for a package that declares no binding layouts: the layout-tag
 * table and the layout-id table start empty and nothing in the class writes to them.
 * collectDependencies supplies another mapper for callers to consult, convertBrIdToString knows
 * only field id 0, and both getDataBinder overloads and getLayoutId fall through to null or 0,
 * meaning no match here.
 */
package com.cylara.lib.android.xml;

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
   * Keyed by layout id and read with SparseIntArray.get, which gives 0 for a missing key, so an
   * empty table makes every lookup 0.
   */
  private static final SparseIntArray tagLayoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result;
    result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is the single dependency, matching the capacity of 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      // Id 0 is the only entry; any other id makes convertBrIdToString return null, since
      // SparseArray.get yields null for a missing key.
      brNames.put(0, "_all");
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Because tagLayoutIds is empty, tag is 0 for any layoutId, so the check never throws and the
    // method returns null.
    int tag = tagLayoutIds.get(layoutId);
    if (tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // Null is mapped to 0 rather than unboxed, which would throw a NullPointerException for an
    // unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null here, so views[0] below is read only when at least one view
    // exists; only the first view's tag is checked.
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
