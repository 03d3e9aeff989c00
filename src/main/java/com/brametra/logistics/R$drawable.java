package com.brametra.logistics;

/**
 * Drawable resource IDs use the same 0xPPTTEEEE layout with type byte 0x02. For example,
 * animation_loading is 0x7f02003d: package 0x7f, type 0x02, entry 0x003d (61). The low 16 bits may
 * repeat across types: abc_ab_share_pack_mtrl_alpha is 0x7f020000 while a color entry is
 * 0x7f070000. Compare the full 32-bit value, never the entry index alone. Like the color IDs,
 * these are compile-time constants inlined into callers, so a changed value needs every user
 * recompiled.
 */
public final class R$drawable {
    /**
     * Entry index 0 gives 0x7f020000, which is nonzero. No field here equals 0, so callers may
     * keep 0 as "no drawable".
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    /**
     * loading_1 to loading_3 happen to be consecutive (0x00b2 to 0x00b4). Frame code should still
     * reference each field rather than compute loading_1 + n - 1, since nothing here keeps the
     * entries adjacent.
     */
    public static final int animation_loading = 0x7f02003d;
    public static final int arrow_common = 0x7f02003e;
    public static final int arrow_pressed = 0x7f02003f;
    public static final int comm_btn_bg_grey = 0x7f020067;
    public static final int comm_btn_bg_grey_select = 0x7f020068;
    public static final int comm_btn_bg_orange = 0x7f020069;
    public static final int comm_btn_bg_orange_select = 0x7f02006b;
    public static final int default_rating_star = 0x7f020071;
    public static final int dialog_bg = 0x7f020072;
    public static final int divider_bg = 0x7f020076;
    public static final int fab_background = 0x7f020082;
    public static final int gmf_bottombar_fixed4_menu1_icon_selector = 0x7f020083;
    public static final int gmf_bottombar_fixed4_menu1_selected = 0x7f020084;
    public static final int gmf_bottombar_fixed4_menu1_unselected = 0x7f020085;
    public static final int gmf_bottombar_menu_bg_selector = 0x7f020086;
    public static final int gmf_bottombar_menu_selected_bg = 0x7f020087;
    public static final int gmf_bottombar_menu_textcolor = 0x7f020088;
    public static final int gmf_bottombar_menu_unselected_bg = 0x7f020089;
    public static final int ic_dg_loading = 0x7f02008f;
    public static final int ic_empty = 0x7f020091;
    public static final int ic_error = 0x7f020092;
    public static final int ic_launcher = 0x7f020093;
    public static final int ic_pulltorefresh_arrow = 0x7f020094;
    public static final int ic_pulltorefresh_arrow_up = 0x7f020095;
    public static final int ic_stub = 0x7f020097;
    public static final int icon_return_arrow = 0x7f02009c;
    public static final int item_background_holo_dark = 0x7f0200a4;
    public static final int item_background_holo_light = 0x7f0200a5;
    public static final int library_selector_return_bar = 0x7f0200a6;
    public static final int list_focused_holo = 0x7f0200a7;
    public static final int list_item_background = 0x7f0200a8;
    public static final int list_longpressed_holo = 0x7f0200aa;
    public static final int list_pressed_holo_dark = 0x7f0200ab;
    public static final int list_pressed_holo_light = 0x7f0200ac;
    public static final int list_selector_background_transition_holo_dark = 0x7f0200ad;
    public static final int list_selector_background_transition_holo_light = 0x7f0200ae;
    public static final int list_selector_disabled_holo_dark = 0x7f0200af;
    public static final int list_selector_disabled_holo_light = 0x7f0200b0;
    public static final int loading = 0x7f0200b1;
    public static final int loading_1 = 0x7f0200b2;
    public static final int loading_2 = 0x7f0200b3;
    public static final int loading_3 = 0x7f0200b4;
    /**
     * At 0x7f020157 this is the highest ID in the class, yet it is listed between 0x00b4 and
     * 0x00d1. Field order is by name and says nothing about ID order.
     */
    public static final int notification_template_icon_bg = 0x7f020157;
    public static final int np_numberpicker_selection_divider = 0x7f0200d1;
    public static final int page_icon_empty = 0x7f0200eb;
    public static final int page_icon_network = 0x7f0200ec;
    public static final int pagefailed_bg = 0x7f0200ed;
    public static final int progress_short_bar_bg = 0x7f0200ef;
    public static final int progressloading = 0x7f0200f1;
    public static final int rating_star_bg = 0x7f0200f5;
    public static final int rating_star_progress = 0x7f0200f6;
    /**
     * The rect_bg_white_* plain and _select pairs are adjacent in value (for example 0x0104 and
     * 0x0105). That adjacency is not a contract either: each pressed or selected variant must be
     * looked up by its own field.
     */
    public static final int rect_bg_blue = 0x7f0200fc;
    public static final int rect_bg_dark_blue = 0x7f0200fd;
    public static final int rect_bg_white = 0x7f0200ff;
    public static final int rect_bg_white_bottom = 0x7f020104;
    public static final int rect_bg_white_bottom_select = 0x7f020105;
    public static final int rect_bg_white_middle = 0x7f020106;
    public static final int rect_bg_white_middle_select = 0x7f020107;
    public static final int rect_bg_white_select = 0x7f020108;
    public static final int rect_bg_white_top = 0x7f020109;
    public static final int rect_bg_white_top_select = 0x7f02010a;
    public static final int rect_border_blue = 0x7f02010b;
    public static final int rect_border_blue_2 = 0x7f02010c;
    public static final int selector_btn_bg_grey = 0x7f020112;
    public static final int selector_btn_bg_orange = 0x7f020113;
    public static final int selector_btn_common_tran_btn = 0x7f020115;
    public static final int selector_press_btn_bg_dark_blue_blue = 0x7f020124;
    public static final int selector_press_dark_blue_white = 0x7f020125;
    public static final int selector_press_dark_blue_white_2 = 0x7f020126;
    public static final int selector_rect_bg_white = 0x7f02012d;
    public static final int selector_rect_bg_white_bottom = 0x7f02012e;
    public static final int selector_rect_bg_white_middle = 0x7f02012f;
    public static final int selector_rect_bg_white_top = 0x7f020130;
    public static final int selector_return_bar_arrow = 0x7f020131;
    public static final int snackbar_background = 0x7f020146;
    public static final int tab_divider_line = 0x7f020149;
    /**
     * Values are only handles. Resolve them with Resources.getDrawable or
     * ContextCompat.getDrawable before use. Passing one where pixel data or a color int is
     * expected gives wrong output, not an error at compile time.
     */
    public static final int user_data_truck = 0x7f020153;
}
