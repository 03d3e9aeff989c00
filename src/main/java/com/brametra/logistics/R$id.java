package com.brametra.logistics;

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
public final class R$id {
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
