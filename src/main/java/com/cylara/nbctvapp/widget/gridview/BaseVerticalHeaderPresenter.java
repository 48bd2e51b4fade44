/*
 * Empty class with no fields or methods of its own.
 */
package com.cylara.nbctvapp.widget.gridview;

public class BaseVerticalHeaderPresenter {
}
