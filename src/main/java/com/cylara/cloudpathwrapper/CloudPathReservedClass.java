/*
 * Declares an empty final class with no fields or methods.
 */
package com.cylara.cloudpathwrapper;

public final class CloudPathReservedClass {}
