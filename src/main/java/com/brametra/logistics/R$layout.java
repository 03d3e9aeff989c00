package com.brametra.logistics;

/**
 * Layout ids carry the prefix 0x7F03, a different type byte from R$id. A layout id and a view id
 * with the same entry index therefore never compare equal. The same compile-time inlining applies:
 * callers keep whatever value they were compiled with until they are rebuilt.
 */
public final class R$layout {
    /**
     * 2130903040 is 0x7F030000, entry index 0, the lowest value in this class.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    /**
     * The values are not contiguous, so an entry's index cannot be worked out from its position in
     * this list. For example, 2130903064 is followed here by 2130903066.
     */
    public static final int activity_base = 2130903066;
    public static final int activity_base_tabhost = 2130903067;
    public static final int activity_image_viewer = 2130903076;
    public static final int activity_return_bar = 2130903096;
    public static final int activity_return_bar2 = 2130903097;
    public static final int base_viewpage_fragment_tab_item = 2130903102;
    public static final int design_navigation_item = 2130903103;
    public static final int design_navigation_item_header = 2130903104;
    public static final int design_navigation_item_separator = 2130903105;
    public static final int design_navigation_item_subheader = 2130903106;
    public static final int design_navigation_menu = 2130903107;
    public static final int dialog_chose_pic = 2130903113;
    public static final int dialog_common_2 = 2130903114;
    public static final int dialog_common_yes_or_no = 2130903115;
    public static final int fm_viewpager_tab = 2130903138;
    public static final int fragment_base = 2130903139;
    public static final int fragment_base_list = 2130903140;
    public static final int gmf_unset_bottombar_menu = 2130903141;
    public static final int group_mainframe_cunstom_content = 2130903142;
    public static final int group_mainframe_unset_bottombar = 2130903143;
    public static final int header_base = 2130903144;
    public static final int header_custom_center_text = 2130903145;
    public static final int header_custom_text = 2130903146;
    public static final int layout_snackbar = 2130903147;
    public static final int layout_snackbar_include = 2130903148;
    public static final int list_item_footer = 2130903151;
    public static final int notification_media_action = 2130903160;
    public static final int notification_media_cancel_action = 2130903161;
    public static final int notification_template_big_media = 2130903162;
    public static final int notification_template_big_media_narrow = 2130903163;
    public static final int notification_template_lines = 2130903164;
    public static final int notification_template_media = 2130903165;
    public static final int notification_template_part_chronometer = 2130903166;
    public static final int notification_template_part_time = 2130903167;
    public static final int number_picker_with_selector_wheel = 2130903168;
    public static final int progress_layout = 2130903169;
    public static final int pull_to_refresh_head = 2130903170;
    public static final int refresh_footer = 2130903171;
    public static final int refresh_header = 2130903172;
    public static final int select_dialog_item_material = 2130903173;
    public static final int select_dialog_multichoice_material = 2130903174;
    public static final int select_dialog_singlechoice_material = 2130903175;
    public static final int support_simple_spinner_dropdown_item = 2130903176;
    public static final int top_bar_btn = 2130903177;
    /**
     * 2130903178 is 0x7F03008A, entry index 138, the highest value in this class.
     */
    public static final int view_error_layout = 2130903178;
}
