/*
 * Holds int ids for boolean resources as public constants. The values rise in declaration order,
 * and all of them are below every value in ViewIds.
 */
package app.resources10;

/* Boolean resource ids. */
public final class BoolResources {
  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_config_actionMenuItemAllCaps = 2131034113;

  public static final int enable_system_alarm_service_default = 2131034120;

  public static final int enable_system_foreground_service_default = 2131034121;

  public static final int enable_system_job_service_default = 2131034122;

  public static final int is_google_auth_enabled;

  public static final int is_launchdarkly_enabled;

  public static final int mtrl_btn_textappearance_all_caps = 2131034128;

  public static final int oneApp;

  public static final int use_fake_config = 2131034130;

  public static final int workmanager_test_configuration = 2131034132;

  static {
    // Three fields are given their values here, not where they are declared, so callers read them
    // at run time. They cannot be switch case labels.
    is_google_auth_enabled = 2131034124;
    is_launchdarkly_enabled = 2131034126;
    oneApp = 2131034129;
  }
}
