package com.brametra.logistics;

/**
 * String ids carry the type byte 0x0B under package 0x7F. Passing one where a layout or view id is
 * expected names no entry of that type. Like the other classes, these values are inlined into
 * callers at compile time.
 */
public final class R$string {
    /**
     * 2131427328 is 0x7F0B0000, entry index 0, the lowest value here.
     */
    public static final int abc_action_bar_home_description = 2131427328;
    public static final int abc_action_bar_home_description_format = 2131427329;
    public static final int abc_action_bar_home_subtitle_description_format = 2131427330;
    public static final int abc_action_bar_up_description = 2131427331;
    public static final int abc_action_menu_overflow_description = 2131427332;
    public static final int abc_action_mode_done = 2131427333;
    public static final int abc_activity_chooser_view_see_all = 2131427334;
    public static final int abc_activitychooserview_choose_application = 2131427335;
    public static final int abc_search_hint = 2131427336;
    public static final int abc_searchview_description_clear = 2131427337;
    public static final int abc_searchview_description_query = 2131427338;
    public static final int abc_searchview_description_search = 2131427339;
    public static final int abc_searchview_description_submit = 2131427340;
    public static final int abc_searchview_description_voice = 2131427341;
    public static final int abc_shareactionprovider_share_with = 2131427342;
    public static final int abc_shareactionprovider_share_with_application = 2131427343;
    public static final int abc_toolbar_collapse_description = 2131427344;
    public static final int action_settings = 2131427346;
    public static final int appbar_scrolling_view_behavior = 2131427356;
    public static final int dialog_chose_pic_album = 2131427415;
    public static final int dialog_chose_pic_btn_camera = 2131427416;
    public static final int error_view_click_to_refresh = 2131427422;
    public static final int error_view_load_error_click_to_refresh = 2131427423;
    public static final int error_view_loading = 2131427424;
    public static final int error_view_network_error_click_to_refresh = 2131427425;
    public static final int error_view_no_data = 2131427426;
    public static final int gmf_bottombar_fixed4_menu1_txt = 2131427432;
    public static final int hello_world = 2131427434;
    public static final int loading = 2131427445;
    public static final int loading_no_more = 2131427446;
    public static final int pull_to_refresh_footer_pull_label = 2131427547;
    public static final int pull_to_refresh_footer_refreshing_label = 2131427548;
    public static final int pull_to_refresh_footer_release_label = 2131427549;
    public static final int pull_to_refresh_pull_label = 2131427550;
    public static final int pull_to_refresh_refreshing_label = 2131427551;
    public static final int pull_to_refresh_release_label = 2131427552;
    public static final int status_bar_notification_info_overflow = 2131427567;
    /**
     * 2131427573 is 0x7F0B00F5, entry index 245, the highest value in this class.
     */
    public static final int tip_network_error = 2131427573;
}
