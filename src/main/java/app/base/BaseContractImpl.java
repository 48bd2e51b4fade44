/*
 * Implements BaseContract by inheriting everything from BaseNavigator and adds nothing.
 */
package app.base;

import navigation2.BaseNavigator;

public class BaseContractImpl extends BaseNavigator implements BaseContract {
}
