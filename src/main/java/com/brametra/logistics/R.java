package com.brametra.logistics;

public final class R {

    /**
     * Each field is an Android resource ID, not a color value. The ID packs three parts as 0xPPTTEEEE:
     * package byte, type byte, then a 16-bit entry index. For example, 0x7f07011c splits into package
     * 0x7f, type 0x07 and entry 0x011c (284). Every ID in this class shares the 0x7f07 prefix. An ID
     * with another type byte names a different kind of resource, so resolving it as a color fails.
     * These are static final int constants, so javac copies each value into every class that reads it.
     * Changing a value here therefore has no effect on already-compiled callers until they are rebuilt
     * too.
     */
    public static final class color {
        /**
         * Fields are ordered by name, not by ID. This entry is 0x011c while the next field's entry is
         * 0x0000. Never derive one ID from another by adding an offset; reference each field by name.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f07011c;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f07011d;
        /**
         * Entry index 0 still yields a nonzero ID, 0x7f070000. No field in this class is 0, so 0 stays
         * free to mean "no resource" in calling code.
         */
        public static final int abc_input_method_navigation_guard = 0x7f070000;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f07011e;
        public static final int abc_primary_text_disable_only_material_light = 0x7f07011f;
        public static final int abc_primary_text_material_dark = 0x7f070120;
        public static final int abc_primary_text_material_light = 0x7f070121;
        public static final int abc_search_url_text = 0x7f070122;
        public static final int abc_search_url_text_normal = 0x7f070001;
        public static final int abc_search_url_text_pressed = 0x7f070002;
        public static final int abc_search_url_text_selected = 0x7f070003;
        public static final int abc_secondary_text_material_dark = 0x7f070123;
        public static final int abc_secondary_text_material_light = 0x7f070124;
        public static final int accent_material_dark = 0x7f070004;
        public static final int accent_material_light = 0x7f070005;
        public static final int alert = 0x7f070006;
        /**
         * This holds 0x7f070007, the handle of a color, not an ARGB value. Passing it straight to a
         * method that expects a color int paints an unrelated color. Resolve it with
         * Resources.getColor or ContextCompat.getColor first.
         */
        public static final int aliceblue = 0x7f070007;
        public static final int antiquewhite = 0x7f070008;
        public static final int aqua = 0x7f070009;
        public static final int aquamarine = 0x7f07000a;
        public static final int azure = 0x7f07000b;
        public static final int background1 = 0x7f07000c;
        public static final int background2 = 0x7f07000d;
        public static final int background_floating_material_dark = 0x7f07000e;
        public static final int background_floating_material_light = 0x7f07000f;
        public static final int background_material_dark = 0x7f070010;
        public static final int background_material_light = 0x7f070011;
        public static final int beige = 0x7f070012;
        public static final int bg_common_header = 0x7f070125;
        public static final int bisque = 0x7f070013;
        public static final int black = 0x7f070014;
        public static final int blanchedalmond = 0x7f070016;
        public static final int blue = 0x7f070017;
        public static final int blue_common = 0x7f070018;
        public static final int blue_common_select = 0x7f070019;
        public static final int blueviolet = 0x7f07001a;
        public static final int border = 0x7f07001b;
        public static final int bright_foreground_disabled_material_dark = 0x7f07001c;
        public static final int bright_foreground_disabled_material_light = 0x7f07001d;
        public static final int bright_foreground_inverse_material_dark = 0x7f07001e;
        public static final int bright_foreground_inverse_material_light = 0x7f07001f;
        public static final int bright_foreground_material_dark = 0x7f070020;
        public static final int bright_foreground_material_light = 0x7f070021;
        public static final int brown = 0x7f070022;
        public static final int btn_click = 0x7f070023;
        public static final int burlywood = 0x7f070024;
        public static final int button_material_dark = 0x7f070025;
        public static final int button_material_light = 0x7f070026;
        public static final int cadetblue = 0x7f070027;
        public static final int chartreuse = 0x7f070028;
        public static final int chocolate = 0x7f070029;
        public static final int comm_red = 0x7f07002d;
        public static final int confirm = 0x7f07002e;
        public static final int coral = 0x7f07002f;
        public static final int cornflowerblue = 0x7f070030;
        public static final int cornsilk = 0x7f070031;
        public static final int crimson = 0x7f070032;
        public static final int cyan = 0x7f070033;
        public static final int darkblue = 0x7f070034;
        public static final int darkcyan = 0x7f070035;
        public static final int darkgoldenrod = 0x7f070036;
        /**
         * darkgray and darkgrey are separate entries with separate IDs, 0x7f070037 and 0x7f070039.
         * Equal IDs therefore cannot be used to test whether two colors render the same. Changing the
         * value behind one name leaves the other unchanged. The same holds for the other gray/grey
         * pairs below.
         */
        public static final int darkgray = 0x7f070037;
        public static final int darkgreen = 0x7f070038;
        public static final int darkgrey = 0x7f070039;
        public static final int darkkhaki = 0x7f07003a;
        public static final int darkmagenta = 0x7f07003b;
        public static final int darkolivegreen = 0x7f07003c;
        public static final int darkorange = 0x7f07003d;
        public static final int darkorchid = 0x7f07003e;
        public static final int darkred = 0x7f07003f;
        public static final int darksalmon = 0x7f070040;
        public static final int darkseagreen = 0x7f070041;
        public static final int darkslateblue = 0x7f070042;
        public static final int darkslategray = 0x7f070043;
        public static final int darkslategrey = 0x7f070044;
        public static final int darkturquoise = 0x7f070045;
        public static final int darkviolet = 0x7f070046;
        public static final int deeppink = 0x7f070047;
        public static final int deepskyblue = 0x7f070048;
        public static final int dim_foreground_disabled_material_dark = 0x7f070049;
        public static final int dim_foreground_disabled_material_light = 0x7f07004a;
        public static final int dim_foreground_material_dark = 0x7f07004b;
        public static final int dim_foreground_material_light = 0x7f07004c;
        public static final int dimgray = 0x7f07004d;
        public static final int dimgrey = 0x7f07004e;
        public static final int dodgerblue = 0x7f07004f;
        public static final int error_color = 0x7f070051;
        public static final int fab_stroke_end_inner_color = 0x7f070052;
        public static final int fab_stroke_end_outer_color = 0x7f070053;
        public static final int fab_stroke_top_inner_color = 0x7f070054;
        public static final int fab_stroke_top_outer_color = 0x7f070055;
        public static final int firebrick = 0x7f070056;
        public static final int floralwhite = 0x7f070057;
        public static final int forestgreen = 0x7f070058;
        public static final int fuchsia = 0x7f070059;
        public static final int gainsboro = 0x7f07005a;
        public static final int ghostwhite = 0x7f07005b;
        public static final int gold = 0x7f07005c;
        public static final int goldenrod = 0x7f07005d;
        /**
         * gray (0x7f07005e) and grey (0x7f070061) differ by three entries even though they are
         * adjacent here. Entry indexes are not dense in field order.
         */
        public static final int gray = 0x7f07005e;
        public static final int green = 0x7f07005f;
        public static final int greenyellow = 0x7f070060;
        public static final int grey = 0x7f070061;
        public static final int highlighted_text_material_dark = 0x7f070063;
        public static final int highlighted_text_material_light = 0x7f070064;
        public static final int hint_foreground_material_dark = 0x7f070065;
        public static final int hint_foreground_material_light = 0x7f070066;
        public static final int home_btn_show_more = 0x7f070067;
        public static final int home_head_bg = 0x7f070068;
        public static final int home_search_icon_txt = 0x7f070069;
        public static final int honeydew = 0x7f07006a;
        public static final int hotpink = 0x7f07006b;
        public static final int indianred = 0x7f07006e;
        public static final int indigo = 0x7f07006f;
        public static final int info = 0x7f070070;
        public static final int ivory = 0x7f070071;
        public static final int khaki = 0x7f070072;
        public static final int lavender = 0x7f070073;
        public static final int lavenderblush = 0x7f070074;
        public static final int lawngreen = 0x7f070075;
        public static final int lemonchiffon = 0x7f070076;
        public static final int lightblue = 0x7f070077;
        public static final int lightcoral = 0x7f070078;
        public static final int lightcyan = 0x7f070079;
        public static final int lightgoldenrodyellow = 0x7f07007a;
        public static final int lightgray = 0x7f07007b;
        public static final int lightgreen = 0x7f07007c;
        public static final int lightgrey = 0x7f07007d;
        public static final int lightpink = 0x7f07007e;
        public static final int lightsalmon = 0x7f07007f;
        public static final int lightseagreen = 0x7f070080;
        public static final int lightskyblue = 0x7f070081;
        public static final int lightslategray = 0x7f070082;
        public static final int lightslategrey = 0x7f070083;
        public static final int lightsteelblue = 0x7f070084;
        public static final int lightyellow = 0x7f070085;
        public static final int lime = 0x7f070086;
        public static final int limegreen = 0x7f070087;
        public static final int linen = 0x7f070088;
        public static final int link_text_material_dark = 0x7f070089;
        public static final int link_text_material_light = 0x7f07008a;
        public static final int list_item_background_normal = 0x7f07008b;
        public static final int list_item_background_pressed = 0x7f07008c;
        public static final int magenta = 0x7f070092;
        public static final int main_gray = 0x7f070093;
        public static final int main_menu_bg = 0x7f070094;
        public static final int main_menu_border = 0x7f070095;
        public static final int main_menu_line = 0x7f070096;
        public static final int maroon = 0x7f070097;
        public static final int material_blue_grey_800 = 0x7f070098;
        public static final int material_blue_grey_900 = 0x7f070099;
        public static final int material_blue_grey_950 = 0x7f07009a;
        public static final int material_deep_teal_200 = 0x7f07009b;
        public static final int material_deep_teal_500 = 0x7f07009c;
        public static final int mediumaquamarine = 0x7f07009d;
        public static final int mediumblue = 0x7f07009e;
        public static final int mediumorchid = 0x7f07009f;
        public static final int mediumpurple = 0x7f0700a0;
        public static final int mediumseagreen = 0x7f0700a1;
        public static final int mediumslateblue = 0x7f0700a2;
        public static final int mediumspringgreen = 0x7f0700a3;
        public static final int mediumturquoise = 0x7f0700a4;
        public static final int mediumvioletred = 0x7f0700a5;
        public static final int midnightblue = 0x7f0700a6;
        public static final int mintcream = 0x7f0700a7;
        public static final int mistyrose = 0x7f0700a8;
        public static final int moccasin = 0x7f0700a9;
        public static final int navajowhite = 0x7f0700bd;
        public static final int navy = 0x7f0700be;
        public static final int oldlace = 0x7f0700c0;
        public static final int olive = 0x7f0700c1;
        public static final int olivedrab = 0x7f0700c2;
        public static final int orange = 0x7f0700c3;
        public static final int orangered = 0x7f0700c4;
        public static final int orchid = 0x7f0700c5;
        public static final int palegoldenrod = 0x7f0700cf;
        public static final int palegreen = 0x7f0700d0;
        public static final int paleturquoise = 0x7f0700d1;
        public static final int palevioletred = 0x7f0700d2;
        public static final int papayawhip = 0x7f0700d3;
        public static final int peachpuff = 0x7f0700d5;
        public static final int peru = 0x7f0700d6;
        public static final int pink = 0x7f0700d7;
        public static final int plum = 0x7f0700d8;
        public static final int possible_result_points = 0x7f0700d9;
        public static final int powderblue = 0x7f0700da;
        public static final int primary_dark_material_dark = 0x7f0700db;
        public static final int primary_dark_material_light = 0x7f0700dc;
        public static final int primary_material_dark = 0x7f0700dd;
        public static final int primary_material_light = 0x7f0700de;
        public static final int primary_text_default_material_dark = 0x7f0700df;
        public static final int primary_text_default_material_light = 0x7f0700e0;
        public static final int primary_text_disabled_material_dark = 0x7f0700e1;
        public static final int primary_text_disabled_material_light = 0x7f0700e2;
        public static final int product_info_border = 0x7f0700e3;
        public static final int product_info_btn_layout_bg = 0x7f0700e4;
        public static final int purple = 0x7f0700e5;
        public static final int red = 0x7f0700e6;
        public static final int result_view = 0x7f0700e8;
        public static final int rippelColor = 0x7f0700e9;
        public static final int ripple_material_dark = 0x7f0700ea;
        public static final int ripple_material_light = 0x7f0700eb;
        public static final int rosybrown = 0x7f0700ec;
        public static final int royalblue = 0x7f0700ed;
        public static final int saddlebrown = 0x7f0700ee;
        public static final int salmon = 0x7f0700ef;
        public static final int sandybrown = 0x7f0700f0;
        public static final int seagreen = 0x7f0700f1;
        public static final int seashell = 0x7f0700f2;
        public static final int secondary_text_default_material_dark = 0x7f0700f3;
        public static final int secondary_text_default_material_light = 0x7f0700f4;
        public static final int secondary_text_disabled_material_dark = 0x7f0700f5;
        public static final int secondary_text_disabled_material_light = 0x7f0700f6;
        /**
         * The selector_press_* entries sit at 0x0129, 0x012c and 0x012d, above the 0x00f7 of the next
         * field. Sorting the fields by value would not keep name groups together.
         */
        public static final int selector_press_grey_white = 0x7f070129;
        public static final int selector_press_white_blue = 0x7f07012c;
        public static final int selector_press_white_blue_2 = 0x7f07012d;
        public static final int shadow_end_color = 0x7f0700f7;
        public static final int shadow_mid_color = 0x7f0700f8;
        public static final int shadow_start_color = 0x7f0700f9;
        public static final int sienna = 0x7f0700fa;
        public static final int silver = 0x7f0700fb;
        public static final int skyblue = 0x7f0700fc;
        public static final int slateblue = 0x7f0700fd;
        public static final int slategray = 0x7f0700fe;
        public static final int slategrey = 0x7f0700ff;
        public static final int snackbar_background_color = 0x7f070100;
        public static final int snow = 0x7f070101;
        public static final int springgreen = 0x7f070102;
        public static final int steelblue = 0x7f070103;
        public static final int switch_thumb_disabled_material_dark = 0x7f070106;
        public static final int switch_thumb_disabled_material_light = 0x7f070107;
        /**
         * switch_thumb_material_dark is 0x7f070131, outside the 0x0106 to 0x0109 range of the
         * neighbouring switch_thumb_* fields. Code that iterates a name group must list its IDs
         * explicitly rather than scan a numeric range.
         */
        public static final int switch_thumb_material_dark = 0x7f070131;
        public static final int switch_thumb_material_light = 0x7f070132;
        public static final int switch_thumb_normal_material_dark = 0x7f070108;
        public static final int switch_thumb_normal_material_light = 0x7f070109;
        public static final int tan = 0x7f07010a;
        public static final int teal = 0x7f07010b;
        public static final int thistle = 0x7f07010e;
        public static final int tomato = 0x7f070110;
        public static final int translucence = 0x7f070111;
        public static final int transparent = 0x7f070112;
        public static final int turquoise = 0x7f070113;
        public static final int viewfinder_frame = 0x7f070114;
        public static final int viewfinder_laser = 0x7f070115;
        public static final int viewfinder_mask = 0x7f070116;
        public static final int violet = 0x7f070117;
        public static final int wheat = 0x7f070118;
        /**
         * white (0x7f070119) and transparent (0x7f070112) are both plain IDs. Compare them only with
         * other resource IDs, never with resolved color ints such as those returned by getColor.
         */
        public static final int white = 0x7f070119;
        public static final int whitesmoke = 0x7f07011a;
        public static final int yellow = 0x7f07011b;
    }

    /**
     * Drawable resource IDs use the same 0xPPTTEEEE layout with type byte 0x02. For example,
     * animation_loading is 0x7f02003d: package 0x7f, type 0x02, entry 0x003d (61). The low 16 bits may
     * repeat across types: abc_ab_share_pack_mtrl_alpha is 0x7f020000 while a color entry is
     * 0x7f070000. Compare the full 32-bit value, never the entry index alone. Like the color IDs,
     * these are compile-time constants inlined into callers, so a changed value needs every user
     * recompiled.
     */
    public static final class drawable {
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

    /**
     * Each constant is an Android resource id laid out as 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. Every value in this class has the same upper half, 0x7F09, so only
     * the low 16 bits tell two entries apart. Each value must be distinct here so that one name maps
     * to exactly one entry. The numbers must stay in step with the compiled resource table the app
     * ships with. An id that names no entry there fails when the framework looks it up at runtime.
     * These are static final int literals, so Java copies their values into every class that reads
     * them when that class is compiled. Changing a number here without rebuilding those callers leaves
     * them holding the old id. The same rule is what lets these fields be used as switch case labels.
     */
    public static final class id {
        /**
         * 2131296760 is 0x7F0901F8, which is entry index 0x1F8 (504). Fields are listed by name, not
         * by value. Declaration order therefore says nothing about the numbers, and reordering lines
         * changes no id.
         */
        public static final int action0 = 2131296760;
        public static final int action_bar = 2131296350;
        /**
         * 2131296256 is 0x7F090000, entry index 0, the lowest value in this class. No other field has
         * a smaller value under the 0x7F09 prefix.
         */
        public static final int action_bar_activity_content = 2131296256;
        public static final int action_bar_container = 2131296349;
        public static final int action_bar_root = 2131296345;
        public static final int action_bar_spinner = 2131296257;
        public static final int action_bar_subtitle = 2131296322;
        public static final int action_bar_title = 2131296321;
        public static final int action_context_bar = 2131296351;
        public static final int action_divider = 2131296764;
        public static final int action_menu_divider = 2131296258;
        public static final int action_menu_presenter = 2131296259;
        public static final int action_mode_bar = 2131296347;
        public static final int action_mode_bar_stub = 2131296346;
        public static final int action_mode_close_button = 2131296323;
        public static final int activity_base_content_fl = 2131296368;
        public static final int activity_base_header_fm = 2131296367;
        public static final int activity_chooser_view_content = 2131296324;
        public static final int activity_fragment_container = 2131296260;
        public static final int alertTitle = 2131296334;
        public static final int always = 2131296303;
        public static final int animProgress = 2131296787;
        public static final int arrow = 2131296517;
        public static final int arrow_img = 2131296523;
        public static final int bar = 2131296771;
        public static final int base_activity = 2131296366;
        public static final int beginning = 2131296301;
        public static final int bottom = 2131296286;
        public static final int btn = 2131296554;
        public static final int btn_header_text_tv = 2131296723;
        public static final int buttonPanel = 2131296340;
        public static final int cancel = 2131296546;
        public static final int cancel_action = 2131296761;
        public static final int center = 2131296287;
        public static final int center_horizontal = 2131296288;
        public static final int center_vertical = 2131296289;
        public static final int checkbox = 2131296342;
        public static final int child_layout_container = 2131296709;
        public static final int chronometer = 2131296766;
        public static final int clip_horizontal = 2131296290;
        public static final int clip_vertical = 2131296291;
        public static final int collapseActionView = 2131296304;
        public static final int confirm = 2131296547;
        public static final int container = 2131296555;
        public static final int container_FrameLayout = 2131296526;
        public static final int contentPanel = 2131296335;
        public static final int custom = 2131296339;
        public static final int customPanel = 2131296338;
        public static final int decor_content_parent = 2131296348;
        public static final int default_activity_button = 2131296327;
        public static final int dialog = 2131296311;
        public static final int dialog_btn_album = 2131296553;
        public static final int dialog_btn_camera = 2131296552;
        public static final int disableHome = 2131296273;
        public static final int doubleRipple = 2131296308;
        public static final int dropdown = 2131296312;
        public static final int edit_query = 2131296352;
        public static final int empty = 2131296712;
        public static final int end = 2131296292;
        public static final int end_padder = 2131296769;
        public static final int enterAlways = 2131296280;
        public static final int enterAlwaysCollapsed = 2131296281;
        public static final int error_msg = 2131296710;
        public static final int exitUntilCollapsed = 2131296282;
        public static final int expand_activities_button = 2131296325;
        public static final int expanded_menu = 2131296341;
        public static final int fill = 2131296293;
        public static final int fill_horizontal = 2131296294;
        public static final int fill_vertical = 2131296295;
        public static final int fixed = 2131296313;
        public static final int function_btn = 2131296551;
        public static final int group_mainframe_custiom_content_container_ly = 2131296718;
        public static final int group_mainframe_custom_content_bottombar = 2131296717;
        public static final int head_arrowImageView = 2131296773;
        public static final int head_contentLayout = 2131296772;
        public static final int head_lastUpdatedTextView = 2131296776;
        public static final int head_progressBar = 2131296774;
        public static final int head_tipsTextView = 2131296775;
        public static final int header_base_center = 2131296720;
        public static final int header_base_left = 2131296719;
        public static final int header_base_right = 2131296721;
        public static final int header_custom_center_tv = 2131296722;
        public static final int home = 2131296261;
        public static final int homeAsUp = 2131296274;
        public static final int icon = 2131296329;
        public static final int ifRoom = 2131296305;
        public static final int image = 2131296326;
        public static final int images_viewpager = 2131296414;
        public static final int images_viewpager_page_count = 2131296416;
        public static final int images_viewpager_page_index = 2131296415;
        public static final int img_error_layout = 2131296786;
        public static final int info = 2131296758;
        public static final int item_touch_helper_previous_elevation = 2131296262;
        public static final int left = 2131296296;
        public static final int line1 = 2131296765;
        public static final int line3 = 2131296768;
        public static final int list = 2131296674;
        public static final int listMode = 2131296270;
        public static final int list_item = 2131296328;
        public static final int media_actions = 2131296763;
        public static final int menu = 2131296519;
        public static final int menu_lilayout = 2131296525;
        public static final int message = 2131296556;
        public static final int middle = 2131296302;
        public static final int mini = 2131296300;
        public static final int multiply = 2131296316;
        public static final int never = 2131296306;
        public static final int none = 2131296275;
        public static final int normal = 2131296271;
        public static final int np__decrement = 2131296263;
        public static final int np__increment = 2131296264;
        public static final int np__numberpicker_input = 2131296770;
        public static final int pageerrLayout = 2131296785;
        public static final int parallax = 2131296284;
        public static final int parentPanel = 2131296331;
        public static final int pin = 2131296285;
        public static final int progress_circular = 2131296265;
        public static final int progress_horizontal = 2131296266;
        public static final int progressbar = 2131296732;
        public static final int pull_to_load_image = 2131296779;
        public static final int pull_to_load_progress = 2131296778;
        public static final int pull_to_load_text = 2131296780;
        public static final int pull_to_refresh_header = 2131296777;
        public static final int pull_to_refresh_image = 2131296781;
        public static final int pull_to_refresh_progress = 2131296782;
        public static final int pull_to_refresh_text = 2131296783;
        public static final int pull_to_refresh_updated_at = 2131296784;
        public static final int radio = 2131296344;
        public static final int rectangle = 2131296309;
        public static final int refresh_layout = 2131296711;
        public static final int return_bar_container = 2131296520;
        public static final int return_button = 2131296516;
        public static final int return_button_lilayout = 2131296522;
        public static final int right = 2131296297;
        public static final int screen = 2131296317;
        public static final int scroll = 2131296283;
        public static final int scrollView = 2131296336;
        public static final int scrollable = 2131296314;
        public static final int search_badge = 2131296354;
        public static final int search_bar = 2131296353;
        public static final int search_button = 2131296355;
        public static final int search_close_btn = 2131296360;
        public static final int search_edit_frame = 2131296356;
        public static final int search_go_btn = 2131296362;
        public static final int search_mag_icon = 2131296357;
        public static final int search_plate = 2131296358;
        public static final int search_src_text = 2131296359;
        public static final int search_voice_btn = 2131296363;
        public static final int select_dialog_listview = 2131296364;
        public static final int shortcut = 2131296343;
        public static final int showCustom = 2131296276;
        public static final int showHome = 2131296277;
        public static final int showTitle = 2131296278;
        public static final int simpleRipple = 2131296310;
        public static final int snackbar_action = 2131296725;
        public static final int snackbar_text = 2131296724;
        public static final int split_action_bar = 2131296267;
        public static final int src_atop = 2131296318;
        public static final int src_in = 2131296319;
        public static final int src_over = 2131296320;
        public static final int start = 2131296298;
        public static final int status_bar_latest_event_content = 2131296762;
        public static final int submit_area = 2131296361;
        public static final int tabMode = 2131296272;
        public static final int tab_mes = 2131296541;
        public static final int tab_title = 2131296540;
        public static final int tabs = 2131296410;
        public static final int text = 2131296733;
        public static final int text2 = 2131296767;
        public static final int textSpacerNoButtons = 2131296337;
        public static final int time = 2131296437;
        public static final int title = 2131296330;
        public static final int title_template = 2131296333;
        public static final int title_txt = 2131296524;
        public static final int top = 2131296299;
        public static final int topPanel = 2131296332;
        public static final int top_bar = 2131296515;
        public static final int top_bar_rellayout = 2131296521;
        public static final int topbar_container = 2131296518;
        /**
         * 2131296788 is 0x7F090214, entry index 532, the highest value in this class. The index cannot
         * exceed 0xFFFF within one type. Because the leading byte is 0x7F, every id here stays a
         * positive int.
         */
        public static final int tv_error_layout = 2131296788;
        public static final int unset_bottombar_menu_container_ly1 = 2131296713;
        public static final int unset_bottombar_menu_line = 2131296716;
        public static final int unset_menu_icon_iv1 = 2131296714;
        public static final int unset_menu_text_tv1 = 2131296715;
        public static final int up = 2131296268;
        public static final int useLogo = 2131296279;
        public static final int view_offset_helper = 2131296269;
        public static final int viewpager = 2131296407;
        public static final int withText = 2131296307;
        public static final int wrap_content = 2131296315;
    }

    /**
     * Layout ids carry the prefix 0x7F03, a different type byte from R$id. A layout id and a view id
     * with the same entry index therefore never compare equal. The same compile-time inlining applies:
     * callers keep whatever value they were compiled with until they are rebuilt.
     */
    public static final class layout {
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

    /**
     * String ids carry the type byte 0x0B under package 0x7F. Passing one where a layout or view id is
     * expected names no entry of that type. Like the other classes, these values are inlined into
     * callers at compile time.
     */
    public static final class string {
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

    public static final class anim {
        public static final int push_left_in = 0x7f040000;
        public static final int push_left_out = 0x7f040001;
        public static final int push_right_in = 0x7f040002;
        public static final int push_right_out = 0x7f040003;
    }

    public static final class style {
        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f050000;
    }

    public static final class attr {
        public static final int adjustRatingStarStyle = 0x7f010000;
        public static final int progressDrawable = 0x7f010001;
        public static final int rating = 0x7f010002;
        public static final int starNum = 0x7f010003;
    }

    public static final class styleable {
        public static final int[] AdjustRatingStar = { 0x7f010001, 0x7f010002, 0x7f010003 };
        public static final int AdjustRatingStar_progressDrawable = 0;
        public static final int AdjustRatingStar_rating = 1;
        public static final int AdjustRatingStar_starNum = 2;
    }
}
