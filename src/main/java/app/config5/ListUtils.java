/*
 * Copies a list into a new ArrayList without its null elements; a null list gives an empty list,
 * never null.
 */
package app.config5;

import java.util.ArrayList;
import java.util.List;

public class ListUtils
{

	public static <T> List<T> filterNonNull(List<T> list)
	{
		if (list == null)
		{
			return new ArrayList<>();
		}
		List<T> filtered = new ArrayList<>();
		for (T obj : list)
		{
			if (obj != null)
			{
				filtered.add(obj);
			}
		}
		return filtered;
	}

}
