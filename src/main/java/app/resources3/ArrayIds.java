/*
 * Holds named int constants for array names, with no methods or state, and values rise by one in
 * name order from 2130903040. Like any static final int, each value is copied into callers at
 * compile time.
 */
package app.resources3;

public final class ArrayIds {
    public static final int cast_expanded_controller_control_buttons = 2130903040;
    public static final int cast_expanded_controller_default_control_buttons = 2130903041;
    public static final int cast_mini_controller_default_control_buttons = 2130903042;
    public static final int colors_items = 2130903043;
    public static final int colors_values = 2130903044;
    public static final int exo_controls_playback_speeds = 2130903045;
    public static final int identity_gender = 2130903046;
    public static final int menu_list_images = 2130903047;
    public static final int menu_list_images_dev = 2130903048;
    public static final int menu_list_images_selected = 2130903049;
    public static final int menu_list_images_selected_dev = 2130903050;
    public static final int menu_list_main = 2130903051;
    public static final int menu_list_main_dev = 2130903052;
    /**
     * The value jumps from 2130903052 to 2130903055, skipping two numbers.
     */
    public static final int shows_categories = 2130903055;
}
