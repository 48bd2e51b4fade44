/*
 * Lists the two tab kinds, Home and Geo.
 */
package com.cylara.logic.model;

public enum TabType {
    Home,
    Geo
}
