/*
 * Gson exclusion rule that trims serialized watch data: Watches objects keep only created,
 * dateTimeWatched and percentViewed, and no whole class is ever skipped.
 */
package app.analytics.watch;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.model.Watches;

import java.util.Arrays;
import java.util.List;

public class WatchesExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        Class<?> clazz = field.getDeclaringClass();
        String name = field.getName();

        List<String> watchTargeFieldList = Arrays.asList("created", "dateTimeWatched", "percentViewed");

        // Resource level
        if ((clazz == Resource.class && name.equals("type")) ||
                name.equals("show") ||
                name.equals("video"))
            return true;

        // Watches level
        if (clazz == Watches.class && !watchTargeFieldList.contains(name))
            return true;

        return false;
    }
}
