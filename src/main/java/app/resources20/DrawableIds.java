/*
 * Re-exports fifteen drawable resource ids from app.utils.R as int constants in this package. Each
 * value is read from R.drawable when the class initializes, so code here can refer to the
 * dot-indicator and notification drawables through this one class.
 */
package app.resources20;

public final class DrawableIds {
  /**
   * The three dot_indicator ids and twelve notification ids keep their R names unchanged, so
   * renaming a drawable in that R class means renaming it here too.
   */
  public static final int dot_indicator_default = app.utils.R.drawable.dot_indicator_default;

  public static final int dot_indicator_selected = app.utils.R.drawable.dot_indicator_selected;

  public static final int dot_indicator_selector = app.utils.R.drawable.dot_indicator_selector;

  public static final int notification_action_background = app.utils.R.drawable.notification_action_background;

  public static final int notification_bg = app.utils.R.drawable.notification_bg;

  public static final int notification_bg_low = app.utils.R.drawable.notification_bg_low;

  public static final int notification_bg_low_normal = app.utils.R.drawable.notification_bg_low_normal;

  public static final int notification_bg_low_pressed = app.utils.R.drawable.notification_bg_low_pressed;

  public static final int notification_bg_normal = app.utils.R.drawable.notification_bg_normal;

  public static final int notification_bg_normal_pressed = app.utils.R.drawable.notification_bg_normal_pressed;

  public static final int notification_icon_background = app.utils.R.drawable.notification_icon_background;

  public static final int notification_template_icon_bg = app.utils.R.drawable.notification_template_icon_bg;

  public static final int notification_template_icon_low_bg = app.utils.R.drawable.notification_template_icon_low_bg;

  public static final int notification_tile_bg = app.utils.R.drawable.notification_tile_bg;

  public static final int notify_panel_notification_icon_bg = app.utils.R.drawable.notify_panel_notification_icon_bg;
}
