/*
 * Declares an empty final class that has no fields or methods.
 */
package com.cylara.cpc.core;

public final class CoreUtilityHolder {
}
