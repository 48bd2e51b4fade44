/*
 * Answers data binding lookups for a module with no layouts of its own. Its layout id table is
 * empty, so both getDataBinder overloads return null whatever id they receive, and getLayoutId
 * yields 0 for every tag. collectDependencies adds the base adapters mapper, and
 * convertBrIdToString resolves only id 0.
 */
package com.cylara.lib.reactive.android;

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
     * Left empty, so every get falls back to 0 and the tag checks in both getDataBinder methods
     * are never reached.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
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
        // A null tag and any non-null tag both give 0: the first through this guard, the second
        // because the map holds no entries.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = AndroidLayoutIdMap.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns "_all" for 0 and null for every other id, since null is SparseArray's default
        // for a missing key.
        return AndroidBrIdStrings.brIdStrings.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    private static class AndroidLayoutIdMap {
        /**
         * The JVM initializes this holder on its first access from getLayoutId; capacity 0 matches
         * its lack of entries.
         */
        static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
    }

    private static class AndroidBrIdStrings {
        static final SparseArray<String> brIdStrings = new SparseArray<String>(1);

        static {
            brIdStrings.put(0, "_all");
        }
    }
}
