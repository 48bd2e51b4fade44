/*
 * Holds int string-resource ids as compile-time constants; each is only a key, turned into text by
 * Resources.getString. In the shown code, AppModule.getCpcUrl reads the four CPC URL ids, one per
 * environment, and no other constant here is read.
 */
package app.config3;

/**
 * Carries no instance state; callers read its static fields by name. An id with no matching
 * packaged resource makes getString throw Resources.NotFoundException.
 */
public final class StringResources {
        public static final int abc_action_bar_home_description=2132082695;
        public static final int abc_action_bar_up_description=2132082696;
        public static final int abc_action_menu_overflow_description=2132082697;
        public static final int abc_action_mode_done=2132082698;
        public static final int abc_activity_chooser_view_see_all=2132082699;
        public static final int abc_activitychooserview_choose_application=2132082700;
        public static final int abc_capital_off=2132082701;
        public static final int abc_capital_on=2132082702;
        public static final int abc_menu_alt_shortcut_label=2132082703;
        public static final int abc_menu_ctrl_shortcut_label=2132082704;
        public static final int abc_menu_delete_shortcut_label=2132082705;
        public static final int abc_menu_enter_shortcut_label=2132082706;
        public static final int abc_menu_function_shortcut_label=2132082707;
        public static final int abc_menu_meta_shortcut_label=2132082708;
        public static final int abc_menu_shift_shortcut_label=2132082709;
        public static final int abc_menu_space_shortcut_label=2132082710;
        public static final int abc_menu_sym_shortcut_label=2132082711;
        public static final int abc_prepend_shortcut_label=2132082712;
        public static final int abc_search_hint=2132082713;
        public static final int abc_searchview_description_clear=2132082714;
        public static final int abc_searchview_description_query=2132082715;
        public static final int abc_searchview_description_search=2132082716;
        public static final int abc_searchview_description_submit=2132082717;
        public static final int abc_searchview_description_voice=2132082718;
        public static final int abc_shareactionprovider_share_with=2132082719;
        public static final int abc_shareactionprovider_share_with_application=2132082720;
        public static final int abc_toolbar_collapse_description=2132082721;
        /**
         * getCpcUrl passes these four ids to getString. As static final ints they are copied into
         * callers at compile time, so changing one means rebuilding every class that reads it, or
         * the old number stays in use.
         */
        public static final int DEV_CPC_URL = 2132082688;
        public static final int PROD_CPC_URL = 2132082690;
        public static final int QA_CPC_URL = 2132082691;
        public static final int STAGE_CPC_URL = 2132082692;
        public static final int player_config_brand=2132083728;
        public static final int player_platform=2132083729;
        public static final int player_version=2132083730;
        public static final int search_menu_title=2132083796;
        public static final int status_bar_notification_info_overflow=2132083922;
}
