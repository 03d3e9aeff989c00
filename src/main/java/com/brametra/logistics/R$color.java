package com.brametra.logistics;

/**
 * Each field is an Android resource ID, not a color value. The ID packs three parts as 0xPPTTEEEE:
 * package byte, type byte, then a 16-bit entry index. For example, 0x7f07011c splits into package
 * 0x7f, type 0x07 and entry 0x011c (284). Every ID in this class shares the 0x7f07 prefix. An ID
 * with another type byte names a different kind of resource, so resolving it as a color fails.
 * These are static final int constants, so javac copies each value into every class that reads it.
 * Changing a value here therefore has no effect on already-compiled callers until they are rebuilt
 * too.
 */
public final class R$color {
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
