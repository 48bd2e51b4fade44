/*
 * Handles data-binding lookups for a package with no binding layouts: the tag and layout-id tables
 * are empty and no code here writes to them. Callers obtain one extra mapper from
 * collectDependencies and the name "_all" for field id 0 from convertBrIdToString. getLayoutId and
 * both getDataBinder overloads reply 0 or null, which means no match in this mapper.
 */
package com.cylara.lib.logger.android;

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
   * Looked up by layout id; a missing key reads as 0 from SparseIntArray.get, and with no entries
   * that covers every id.
   */
  private static final SparseIntArray tagLayoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result;
    result = new ArrayList<DataBinderMapper>(1);
    // A single dependency, the base-adapters mapper, fills the capacity of 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      // The only field name stored; convertBrIdToString returns null for any other id, as
      // SparseArray.get does for absent keys.
      brNames.put(0, "_all");
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No layout has a tag entry, so tag is 0 here, the throw is never taken, and null is the
    // result.
    int tag = tagLayoutIds.get(layoutId);
    if (tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 straight away without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // The empty map returns null for any tag, converted to 0 here so unboxing does not throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] could be indexed out of bounds; the tag
    // test looks at the first view alone.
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
