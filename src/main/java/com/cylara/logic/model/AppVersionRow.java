/*
 * An AppVersionRow adds no members of its own to ListItem.
 */
package com.cylara.logic.model;

public class AppVersionRow extends ListItem {
}
