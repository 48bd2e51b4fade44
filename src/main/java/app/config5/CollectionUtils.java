/*
 * Collection checks that accept null: a null collection counts as empty, and an index is valid
 * only from 0 to size minus one.
 */
package app.config5;

import java.util.Collection;

public class CollectionUtils {
    
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isValidIndex(Collection collection, int index) {
        return index >= 0 && !isEmpty(collection) && index < collection.size();
    }
    
}
