/*
 * Declares the base contract as a Navigator type with no members of its own.
 */
package app.base;

import navigation2.Navigator;

public interface BaseContract extends Navigator {
}
