/*
 * Maps names to fixed integer identifiers for drawable resources of the pay SDK. The groups are
 * switch parts, payment icons, backgrounds, buttons, dividers, small icons, selectors, progress
 * frames and a separate set of ump drawables. The class has only static final ints and no
 * behavior, so callers read a field and pass the number wherever a drawable id is expected. Eight
 * fields are blank finals filled by the static block at the end; all the others are initialized
 * inline.
 */
package com.lanbedor.sdk.pay;

/**
 * 画布类
 */
public final class PayDrawable {


	//开关 底图 border
	public static final int dilipay_sdk_switch_bg_disabled_holo_dark = 2130837740;
	/**
	 * Switch background variants come in dark and light pairs for the disabled, focused and plain
	 * states, plus an inner pair. In each pair the light value is one above the dark one.
	 */
	public static final int dilipay_sdk_switch_bg_disabled_holo_light = 2130837741;
	public static final int dilipay_sdk_switch_bg_focused_holo_dark = 2130837742;
	public static final int dilipay_sdk_switch_bg_focused_holo_light = 2130837743;
	public static final int dilipay_sdk_switch_bg_holo_dark = 2130837744;
	public static final int dilipay_sdk_switch_bg_holo_light = 2130837745;
	public static final int dilipay_sdk_switch_inner_holo_dark = 2130837746;
	public static final int dilipay_sdk_switch_inner_holo_light = 2130837747;
	//开关 thumb
	public static final int dilipay_sdk_switch_thumb_pressed_holo_dark = 2130837754;
	/**
	 * Thumb drawables cover the pressed, disabled, activated and default states, each in a dark
	 * and a light variant. Declaration order is not value order: pressed is declared first yet
	 * holds the highest values of the thumb group.
	 */
	public static final int dilipay_sdk_switch_thumb_pressed_holo_light = 2130837755;
	public static final int dilipay_sdk_switch_thumb_disabled_holo_light = 2130837751;
	public static final int dilipay_sdk_switch_thumb_disabled_holo_dark = 2130837750;
	public static final int dilipay_sdk_switch_thumb_activated_holo_dark = 2130837748;
	public static final int dilipay_sdk_switch_thumb_activated_holo_light = 2130837749;
	public static final int dilipay_sdk_switch_thumb_holo_dark = 2130837752;
	public static final int dilipay_sdk_switch_thumb_holo_light = 2130837753;
	//开关 轨道
	public static final int dilipay_sdk_switch_track_holo_dark = 2130837756;
	/**
	 * The track has only a default dark and light pair, while the thumb and background also have
	 * per-state variants.
	 */
	public static final int dilipay_sdk_switch_track_holo_light = 2130837757;
	
	/**
	 * These eight channel icons and credit tips are blank finals whose values come from the static
	 * block at the end of the class. They are not compile-time constants, so they cannot serve as
	 * switch case labels or annotation values, and callers read them at run time instead of having
	 * them inlined.
	 */
	public static final int dilipay_sdk_icon_upay;
	public static final int dilipay_sdk_icon_wallet;
	public static final int dilipay_sdk_icon_weixin;
	public static final int dilipay_sdk_icon_unionpay;
	public static final int dilipay_sdk_icon_quick;
	public static final int dilipay_sdk_icon_zhifubao;
    /**
     * Their assigned values follow directly after the switch track light entry rather than after
     * the icons.
     */
    public static final int dilipay_sdk_tip_credit_cvv;
    public static final int dilipay_sdk_tip_credit_limit_time;

	/**================================================ background *****************************************/

	public static final int dilipay_sdk_bg_failed = 2130837645;
	/**
	 * Background fields run in one unbroken ascending series from bg_failed through
	 * border_bottom_grey, with one value per field and no repeats.
	 */
	public static final int dilipay_sdk_bg_green = 2130837646;
	public static final int dilipay_sdk_bg_greylist = 2130837647;
	public static final int dilipay_sdk_bg_header = 2130837648;
	public static final int dilipay_sdk_bg_inputbox = 2130837649;
	public static final int dilipay_sdk_bg_pop_chat = 2130837650;
	public static final int dilipay_sdk_bg_pressed = 2130837651;
	public static final int dilipay_sdk_bg_red = 2130837652;
	public static final int dilipay_sdk_bg_success = 2130837653;
	public static final int dilipay_sdk_bg_tips = 2130837654;
	public static final int dilipay_sdk_bg_trade_password_input = 2130837655;
	public static final int dilipay_sdk_bg_white = 2130837656;
	public static final int dilipay_sdk_bg_white_nav = 2130837657;
	/**
	 * The two border drawables take the last values of the background series instead of forming a
	 * group of their own.
	 */
	public static final int dilipay_sdk_border_bottom = 2130837658;
	public static final int dilipay_sdk_border_bottom_grey = 2130837659;

	//buttons 效果
	public static final int dilipay_sdk_btn_cancel_down = 2130837660;
	/**
	 * Most button colors have a down and a nor entry. Grey has only nor, and select pairs click
	 * with nor instead of down.
	 */
	public static final int dilipay_sdk_btn_cancel_nor = 2130837661;
	public static final int dilipay_sdk_btn_confirm_down = 2130837662;
	public static final int dilipay_sdk_btn_confirm_nor = 2130837663;
	public static final int dilipay_sdk_btn_green_down = 2130837664;
	public static final int dilipay_sdk_btn_green_nor = 2130837665;
	public static final int dilipay_sdk_btn_grey_nor = 2130837666;
	public static final int dilipay_sdk_btn_orange_down = 2130837667;
	public static final int dilipay_sdk_btn_orange_nor = 2130837668;
	public static final int dilipay_sdk_btn_red_down = 2130837669;
	public static final int dilipay_sdk_btn_red_nor = 2130837670;
	public static final int dilipay_sdk_btn_select_click = 2130837671;
	public static final int dilipay_sdk_btn_select_nor = 2130837672;

	//dividers
	public static final int dilipay_sdk_divider = 2130837676;
	/**
	 * The divider values come right after the checkbox entries listed further down under other
	 * drawables, so the comment groups here do not track numeric order.
	 */
	public static final int dilipay_sdk_divider_dark_gray = 2130837677;
	public static final int dilipay_sdk_divider_white = 2130837678;

	//小图标 箭头 tips
	public static final int dilipay_sdk_icon_arrow_right = 2130837682;
	/**
	 * Small icons ascend but are not contiguous. The gaps, such as the one between icon_more_info
	 * and icon_right, hold the channel icons assigned in the static block.
	 */
	public static final int dilipay_sdk_icon_back = 2130837683;
	public static final int dilipay_sdk_icon_cash = 2130837684;
	public static final int dilipay_sdk_icon_check = 2130837685;
	public static final int dilipay_sdk_icon_dailog_arrow_right = 2130837686;
	public static final int dilipay_sdk_icon_info = 2130837687;
	public static final int dilipay_sdk_icon_mobile = 2130837688;
	public static final int dilipay_sdk_icon_more_info = 2130837689;
	public static final int dilipay_sdk_icon_right = 2130837691;
	public static final int dilipay_sdk_icon_tips = 2130837692;
	public static final int dilipay_sdk_icon_wrong = 2130837697;

	/**
	 * These three belong to no group, and their values sit among other blocks: ic_launcher comes
	 * right after the cursor line, and red_arrow_down comes right after the progress hud
	 * background.
	 */
	public static final int dilipay_sdk_ic_launcher = 2130837681;
	public static final int dilipay_sdk_green_arrow_down = 2130837680;
	public static final int dilipay_sdk_red_arrow_down = 2130837711;

	//button drawables
	public static final int dilipay_sdk_selector_account_dialog_btn = 2130837712;
	/**
	 * The selector entries form one contiguous ascending run of sixteen values.
	 */
	public static final int dilipay_sdk_selector_account_dialog_confirm_btn = 2130837713;
	public static final int dilipay_sdk_selector_blue_btn = 2130837714;
	public static final int dilipay_sdk_selector_cancel_btn = 2130837715;
	public static final int dilipay_sdk_selector_confirm_btn = 2130837716;
	public static final int dilipay_sdk_selector_failed_btn = 2130837717;
	public static final int dilipay_sdk_selector_green_btn = 2130837718;
	public static final int dilipay_sdk_selector_indicator = 2130837719;
	public static final int dilipay_sdk_selector_indicator_text = 2130837720;
	public static final int dilipay_sdk_selector_orange_btn = 2130837721;
	public static final int dilipay_sdk_selector_pay_method = 2130837722;
	public static final int dilipay_sdk_selector_radio = 2130837723;
	public static final int dilipay_sdk_selector_red_btn = 2130837724;
	public static final int dilipay_sdk_selector_success_btn = 2130837725;
	public static final int dilipay_sdk_selector_text_bg = 2130837726;
	public static final int dilipay_sdk_selector_white_btn = 2130837727;

	//other drawables
	public static final int dilipay_sdk_button_blue_checkbox = 2130837673;
	/**
	 * The checkbox trio sits between the buttons and the dividers in value, while the cursor line
	 * and progress hud background are separate single values.
	 */
	public static final int dilipay_sdk_checkbox_blue_checked = 2130837674;
	public static final int dilipay_sdk_checkbox_blue_nor = 2130837675;
	public static final int dilipay_sdk_edittext_cursor_line = 2130837679;
	public static final int dilipay_sdk_progress_hud_bg = 2130837710;

	public static final int dilipay_sdk_spinner_0 = 2130837728;
	public static final int dilipay_sdk_spinner_1 = 2130837729;
	public static final int dilipay_sdk_spinner_2 = 2130837732;
	public static final int dilipay_sdk_spinner_3 = 2130837733;
	public static final int dilipay_sdk_spinner_4 = 2130837734;
	public static final int dilipay_sdk_spinner_5 = 2130837735;
	public static final int dilipay_sdk_spinner_6 = 2130837736;
	public static final int dilipay_sdk_spinner_7 = 2130837737;
	public static final int dilipay_sdk_spinner_8 = 2130837738;
	public static final int dilipay_sdk_spinner_9 = 2130837739;
	/**
	 * spinner_10 and spinner_11 hold values below spinner_2. A loop that adds the frame index to
	 * spinner_0 would therefore pick wrong drawables from frame two on: spinner_0 plus 2 gives the
	 * value of spinner_10, not spinner_2. Frames must be listed by name.
	 */
	public static final int dilipay_sdk_spinner_10 = 2130837730;
	public static final int dilipay_sdk_spinner_11 = 2130837731;

	/**
	 * The light progress frames follow the same pattern: loading1 plus 1 equals the value of
	 * loading10, not loading2, because loading10 and loading11 come directly after loading1 in
	 * value.
	 */
	public static final int dilipay_sdk_light_progress_loading1 = 2130837699;
	public static final int dilipay_sdk_light_progress_loading2 = 2130837702;
	public static final int dilipay_sdk_light_progress_loading3 = 2130837703;
	public static final int dilipay_sdk_light_progress_loading4 = 2130837704;
	public static final int dilipay_sdk_light_progress_loading5 = 2130837705;
	public static final int dilipay_sdk_light_progress_loading6 = 2130837706;
	public static final int dilipay_sdk_light_progress_loading7 = 2130837707;
	public static final int dilipay_sdk_light_progress_loading8 = 2130837708;
	public static final int dilipay_sdk_light_progress_loading9 = 2130837709;
	public static final int dilipay_sdk_light_progress_loading10 = 2130837700;
	public static final int dilipay_sdk_light_progress_loading11 = 2130837701;

    // ==================
    // ump drawables
    // ==================
    public static final int trans = 2130838478;
    /**
     * The ump set occupies a separate, higher range than the dilipay entries, and trans, declared
     * at the head of this section, holds the highest value in the class.
     */
    public static final int ump_allpage_prompt_bg = 2130838348;
    public static final int ump_allpage_prompt_icon = 2130838349;
    public static final int ump_allpage_tip_icon = 2130838350;
    /**
     * Each numbered bNNN entry has a _bg companion one above it, and most also have an _f
     * companion two above. b002, b006, b010 and b011 have only the base and _bg entries, so code
     * that pairs them by name has to allow for an absent _f.
     */
    public static final int ump_b001 = 2130838351;
    public static final int ump_b001_bg = 2130838352;
    public static final int ump_b001_f = 2130838353;
    public static final int ump_b002 = 2130838354;
    public static final int ump_b002_bg = 2130838355;

    public static final int ump_b003 = 2130838356;
    public static final int ump_b003_bg = 2130838357;
    public static final int ump_b003_f = 2130838358;
    public static final int ump_b004 = 2130838359;
    public static final int ump_b004_bg = 2130838360;
    public static final int ump_b004_f = 2130838361;
    public static final int ump_b005 = 2130838362;
    public static final int ump_b005_bg = 2130838363;
    public static final int ump_b005_f = 2130838364;
    public static final int ump_b006 = 2130838365;
    public static final int ump_b006_bg = 2130838366;
    public static final int ump_b007 = 2130838367;
    public static final int ump_b007_bg = 2130838368;
    public static final int ump_b007_f = 2130838369;
    public static final int ump_b008 = 2130838370;
    public static final int ump_b008_bg = 2130838371;
    public static final int ump_b008_f = 2130838372;
    public static final int ump_b009 = 2130838373;
    public static final int ump_b009_bg = 2130838374;
    public static final int ump_b009_f = 2130838375;
    public static final int ump_b010 = 2130838376;
    public static final int ump_b010_bg = 2130838377;
    public static final int ump_b011 = 2130838378;
    public static final int ump_b011_bg = 2130838379;
    public static final int ump_b012 = 2130838380;
    public static final int ump_b012_bg = 2130838381;
    public static final int ump_b012_f = 2130838382;
    public static final int ump_b014 = 2130838383;
    public static final int ump_b014_bg = 2130838384;
    public static final int ump_b014_f = 2130838385;
    public static final int ump_b015 = 2130838386;
    public static final int ump_b015_bg = 2130838387;
    public static final int ump_b015_f = 2130838388;
    /**
     * From here, values rise by one per entry in declaration order through ump_union_f. The only
     * exception is the sdk loading frames.
     */
    public static final int ump_background_info = 2130838389;
    public static final int ump_background_popup = 2130838390;
    public static final int ump_bottom_logo = 2130838391;
    public static final int ump_btn_default_normal = 2130838392;
    public static final int ump_checkbox_focus = 2130838393;
    public static final int ump_checkbox_normal = 2130838394;
    public static final int ump_cvv2_tip = 2130838395;
    public static final int ump_edit_bg_focus = 2130838396;
    public static final int ump_edit_bg_normal = 2130838397;
    public static final int ump_edit_bg_unable = 2130838398;
    public static final int ump_forward_btn_forcus = 2130838399;
    public static final int ump_forward_btn_normal = 2130838400;
    public static final int ump_header_add_btn_normal = 2130838401;
    public static final int ump_header_back_btn_forcus = 2130838402;
    public static final int ump_header_back_btn_normal = 2130838403;
    public static final int ump_header_bg = 2130838404;
    public static final int ump_header_logo = 2130838405;
    public static final int ump_header_more_btn_normal = 2130838406;
    public static final int ump_header_more_btn_touch = 2130838407;
    public static final int ump_help_arrow_off = 2130838408;
    public static final int ump_help_lable_on_bg = 2130838409;
    public static final int ump_history_bg_normal = 2130838410;
    public static final int ump_history_bg_on = 2130838411;
    public static final int ump_icon = 2130838412;
    public static final int ump_iocn_delete = 2130838413;
    public static final int ump_key_bj = 2130838414;
    public static final int ump_key_button_backspace = 2130838415;
    public static final int ump_key_button_sure_down = 2130838416;
    public static final int ump_key_button_sure_normall = 2130838417;
    public static final int ump_key_num_down = 2130838418;
    public static final int ump_key_num_normal = 2130838419;
    public static final int ump_key_tobig_number = 2130838420;
    public static final int ump_line = 2130838421;
    public static final int ump_line_1 = 2130838422;
    public static final int ump_line_h = 2130838423;
    public static final int ump_logo_loading_center = 2130838424;
    public static final int ump_main_progressbar = 2130838425;
    public static final int ump_more_about = 2130838426;
    public static final int ump_more_arrow_down = 2130838427;
    public static final int ump_more_arrow_up = 2130838428;
    public static final int ump_more_bg_normal = 2130838429;
    public static final int ump_more_bg_touch = 2130838430;
    public static final int ump_more_cooporation = 2130838431;
    public static final int ump_more_questions = 2130838432;
    public static final int ump_more_support_banks = 2130838433;
    public static final int ump_more_title_bg = 2130838434;
    public static final int ump_orderdetail_divideline = 2130838435;
    public static final int ump_otherbank = 2130838436;
    public static final int ump_otherbank_bg = 2130838437;
    public static final int ump_page_bg = 2130838438;
    public static final int ump_pay_success = 2130838439;
    public static final int ump_qucikpay_bg = 2130838440;
    public static final int ump_qucikpay_btn_sms_disable = 2130838441;
    public static final int ump_qucikpay_btn_sms_down = 2130838442;
    public static final int ump_qucikpay_btn_sms_normal = 2130838443;
    public static final int ump_qucikpay_line_list = 2130838444;
    /**
     * The ump loading frames repeat the spinner pattern: loading10 and loading11 sit between
     * loading1 and loading2 in value, so loading1 plus 1 gives loading10.
     */
    public static final int ump_sdk_loading1 = 2130838445;
    public static final int ump_sdk_loading2 = 2130838448;
    public static final int ump_sdk_loading3 = 2130838449;
    public static final int ump_sdk_loading4 = 2130838450;
    public static final int ump_sdk_loading5 = 2130838451;
    public static final int ump_sdk_loading6 = 2130838452;
    public static final int ump_sdk_loading7 = 2130838453;
    public static final int ump_sdk_loading8 = 2130838454;
    public static final int ump_sdk_loading9 = 2130838455;
    public static final int ump_sdk_loading10 = 2130838446;
    public static final int ump_sdk_loading11 = 2130838447;
    public static final int ump_sdk_loading_bg = 2130838456;
    public static final int ump_select_bank_line_focal = 2130838457;
    public static final int ump_select_bank_line_normal = 2130838458;
    public static final int ump_selectdate_btn_down = 2130838459;
    public static final int ump_selectdate_btn_normal = 2130838460;
    /**
     * ump_union_f ends the ascending ump run, and the static block below then fills the eight
     * blank finals declared near the top.
     */
    public static final int ump_union_f = 2130838461;

    static {
        // Assignments here run in ascending value order, not in declaration order. Each blank
        // final must be assigned exactly once in this block, or the class will not compile.
        dilipay_sdk_icon_quick = 2130837690;
        dilipay_sdk_icon_unionpay = 2130837693;
        dilipay_sdk_icon_upay = 2130837694;
        dilipay_sdk_icon_wallet = 2130837695;
        dilipay_sdk_icon_weixin = 2130837696;
        dilipay_sdk_icon_zhifubao = 2130837698;
        // The two tip values come right after the switch track light entry and are the highest of
        // all dilipay drawables in this class.
        dilipay_sdk_tip_credit_cvv = 2130837758;
        dilipay_sdk_tip_credit_limit_time = 2130837759;
    }
}
