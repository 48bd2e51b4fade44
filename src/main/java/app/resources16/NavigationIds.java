/*
 * Holds one navigation id, nav_web_view, set in a static initializer rather than inline.
 */
package app.resources16;

public final class NavigationIds {
  public static final int nav_web_view;

  static {
    nav_web_view = 2131886081;
  }
}
