package com.syrerix.smartsplitcamera;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int image_click_animation = 0x7f01001d;

    public static final int slide_in_left = 0x7f010021;

    public static final int slide_in_right = 0x7f010022;

    public static final int slide_out_left = 0x7f010023;

    public static final int slide_out_right = 0x7f010024;
  }

  public static final class attr {
    private attr() {}

    public static final int hint_text_color = 0x7f030200;

    public static final int hint_text_size = 0x7f030201;
  }

  public static final class color {
    private color() {}

    public static final int colorAccent = 0x7f050032;

    public static final int colorBackground = 0x7f050033;

    public static final int colorBottomIcon = 0x7f050034;

    public static final int colorButtonRipple = 0x7f050035;

    public static final int colorDialogTitle = 0x7f050036;

    public static final int colorFontGrey = 0x7f050037;

    public static final int colorGreyFont = 0x7f050038;

    public static final int colorPrimary = 0x7f050039;

    public static final int colorPrimaryDark = 0x7f05003a;

    public static final int colorSeekbarBg = 0x7f05003b;

    public static final int colorTransparent = 0x7f05003c;

    public static final int menuBg = 0x7f050220;

    public static final int navItemBg = 0x7f050254;

    public static final int textColor10 = 0x7f05026f;

    public static final int textColor11 = 0x7f050270;

    public static final int textColor3 = 0x7f050271;

    public static final int textColor4 = 0x7f050272;

    public static final int textColor5 = 0x7f050273;

    public static final int textColor6 = 0x7f050274;

    public static final int textColor7 = 0x7f050275;

    public static final int textColor8 = 0x7f050276;

    public static final int textColor9 = 0x7f050277;
  }

  public static final class dimen {
    private dimen() {}

    public static final int design_navigation_separator_horizontal_padding = 0x7f06031e;

    public static final int design_navigation_separator_vertical_padding = 0x7f06031f;
  }

  public static final class drawable {
    private drawable() {}

    public static final int dialog_bg = 0x7f07007a;

    public static final int dropbox = 0x7f07007b;

    public static final int facebook = 0x7f07007c;

    public static final int ic_auto_select = 0x7f070081;

    public static final int ic_auto_unselect = 0x7f070082;

    public static final int ic_brightness = 0x7f070083;

    public static final int ic_brightness_fill = 0x7f070084;

    public static final int ic_camera = 0x7f070085;

    public static final int ic_camera_circle = 0x7f070086;

    public static final int ic_close = 0x7f070088;

    public static final int ic_color = 0x7f070089;

    public static final int ic_color_fill = 0x7f07008a;

    public static final int ic_contrast = 0x7f07008b;

    public static final int ic_contrast_selected = 0x7f07008c;

    public static final int ic_crop = 0x7f07008d;

    public static final int ic_crop_selected = 0x7f07008e;

    public static final int ic_delete = 0x7f07008f;

    public static final int ic_delete_content = 0x7f070090;

    public static final int ic_eraser = 0x7f070092;

    public static final int ic_eraser_fill = 0x7f070093;

    public static final int ic_eraser_select = 0x7f070094;

    public static final int ic_eraser_unselect = 0x7f070095;

    public static final int ic_filter = 0x7f070096;

    public static final int ic_filter_selected = 0x7f070097;

    public static final int ic_flash = 0x7f070098;

    public static final int ic_flash_off = 0x7f070099;

    public static final int ic_folder = 0x7f07009a;

    public static final int ic_grid_four = 0x7f07009b;

    public static final int ic_grid_four_selected = 0x7f07009c;

    public static final int ic_grid_one = 0x7f07009d;

    public static final int ic_grid_one_selected = 0x7f07009e;

    public static final int ic_grid_two = 0x7f07009f;

    public static final int ic_grid_two_selected = 0x7f0700a0;

    public static final int ic_launcher_background = 0x7f0700a2;

    public static final int ic_launcher_foreground = 0x7f0700a3;

    public static final int ic_left_rotate = 0x7f0700a4;

    public static final int ic_menu_button = 0x7f0700a8;

    public static final int ic_menu_edit = 0x7f0700a9;

    public static final int ic_menu_remove_bg = 0x7f0700aa;

    public static final int ic_more_app = 0x7f0700ab;

    public static final int ic_privacy_policy = 0x7f0700b2;

    public static final int ic_rating = 0x7f0700b3;

    public static final int ic_redo_select = 0x7f0700b4;

    public static final int ic_redo_unselect = 0x7f0700b5;

    public static final int ic_retake = 0x7f0700b7;

    public static final int ic_right_rotate = 0x7f0700b8;

    public static final int ic_rotate = 0x7f0700b9;

    public static final int ic_rotate_fill = 0x7f0700ba;

    public static final int ic_save = 0x7f0700bb;

    public static final int ic_select_all = 0x7f0700bc;

    public static final int ic_select_indicator = 0x7f0700bd;

    public static final int ic_share = 0x7f0700be;

    public static final int ic_text = 0x7f0700c0;

    public static final int ic_text_center = 0x7f0700c1;

    public static final int ic_text_selected = 0x7f0700c2;

    public static final int ic_undo_select = 0x7f0700c3;

    public static final int ic_undo_unselect = 0x7f0700c4;

    public static final int ic_zoom_select = 0x7f0700c5;

    public static final int ic_zoom_unselect = 0x7f0700c6;

    public static final int image_placeholder = 0x7f0700c7;

    public static final int image_warning = 0x7f0700c8;

    public static final int img_anim = 0x7f0700c9;

    public static final int img_bottom_nav_bg = 0x7f0700ca;

    public static final int img_welcome_1 = 0x7f0700cb;

    public static final int img_welcome_2 = 0x7f0700cc;

    public static final int instagram = 0x7f0700cf;

    public static final int logo = 0x7f0700d2;

    public static final int menu_bg_shape = 0x7f0700e5;

    public static final int nav_item_padding_bg = 0x7f0700f0;

    public static final int nav_item_selector = 0x7f0700f1;

    public static final int nav_text_selector = 0x7f0700f2;

    public static final int no_gallery_image = 0x7f0700f4;

    public static final int pinterest = 0x7f070101;

    public static final int seekbar_progress_bg = 0x7f070103;

    public static final int seekbar_progress_complete_bg = 0x7f070104;

    public static final int seekbar_progress_line = 0x7f070105;

    public static final int seekbar_thumb = 0x7f070106;

    public static final int selected_radio_rotate = 0x7f070107;

    public static final int selector_nav_icon = 0x7f070108;

    public static final int selector_nav_text = 0x7f070109;

    public static final int selector_radio_brigtness = 0x7f07010a;

    public static final int selector_radio_button = 0x7f07010b;

    public static final int selector_radio_color = 0x7f07010c;

    public static final int selector_radio_contrast = 0x7f07010d;

    public static final int selector_radio_crop = 0x7f07010e;

    public static final int selector_radio_eraser = 0x7f07010f;

    public static final int selector_radio_filter = 0x7f070110;

    public static final int selector_radio_grid_four = 0x7f070111;

    public static final int selector_radio_grid_one = 0x7f070112;

    public static final int selector_radio_grid_two = 0x7f070113;

    public static final int selector_radio_text = 0x7f070114;

    public static final int shape_black_background = 0x7f070115;

    public static final int shape_bottom_round_corner = 0x7f070116;

    public static final int shape_button_primary_bg = 0x7f070117;

    public static final int shape_edit_text_bg = 0x7f070118;

    public static final int shape_grid_black_bg = 0x7f070119;

    public static final int shape_nav_bg = 0x7f07011a;

    public static final int shape_text_bg = 0x7f07011b;

    public static final int snapchat = 0x7f07011c;

    public static final int telegram = 0x7f07011d;

    public static final int trans = 0x7f070122;

    public static final int tumblr = 0x7f070123;

    public static final int twitter = 0x7f070124;

    public static final int whatsapp = 0x7f070138;

    public static final int youtube = 0x7f070139;
  }

  public static final class font {
    private font() {}

    public static final int anton_regular = 0x7f080000;

    public static final int fredoka_one_regular = 0x7f080001;

    public static final int gulzar_regular = 0x7f080002;

    public static final int lobster_regular = 0x7f080003;

    public static final int oswald_medium = 0x7f080004;

    public static final int pacifico_regular = 0x7f080005;

    public static final int poppins_medium = 0x7f080006;

    public static final int poppins_semi_bold = 0x7f080007;

    public static final int roboto_medium = 0x7f080008;

    public static final int roboto_slab_medium = 0x7f080009;

    public static final int shadows_into_light_regular = 0x7f08000a;

    public static final int smooch_regular = 0x7f08000b;

    public static final int splash_regular = 0x7f08000c;

    public static final int the_nautigal_regular = 0x7f08000d;

    public static final int titan_one_regular = 0x7f08000e;

    public static final int trispace_medium = 0x7f08000f;
  }

  public static final class id {
    private id() {}

    public static final int action_toolbar = 0x7f090044;

    public static final int ad_container = 0x7f090047;

    public static final int add_text_edit_text = 0x7f090049;

    public static final int animationView = 0x7f090054;

    public static final int av_banner = 0x7f09005f;

    public static final int av_bannerView = 0x7f090060;

    public static final int bg_bottom_menu = 0x7f090068;

    public static final int binaryBtn = 0x7f090069;

    public static final int bottom_option = 0x7f09006d;

    public static final int bottom_view = 0x7f09006f;

    public static final int brush_size_container = 0x7f090079;

    public static final int btn_auto_remove = 0x7f09007a;

    public static final int btn_close = 0x7f09007b;

    public static final int btn_erase_close = 0x7f09007c;

    public static final int btn_erase_done = 0x7f09007d;

    public static final int btn_left_rotate = 0x7f09007e;

    public static final int btn_manual_remove = 0x7f09007f;

    public static final int btn_redo = 0x7f090080;

    public static final int btn_right_rotate = 0x7f090081;

    public static final int btn_text_center = 0x7f090082;

    public static final int btn_undo = 0x7f090083;

    public static final int btn_zoom = 0x7f090084;

    public static final int button_close = 0x7f090086;

    public static final int button_flash = 0x7f090087;

    public static final int button_remove_bg = 0x7f090088;

    public static final int button_retake = 0x7f090089;

    public static final int button_save = 0x7f09008a;

    public static final int camera_button = 0x7f09008d;

    public static final int camera_preview = 0x7f09008e;

    public static final int cancel = 0x7f09008f;

    public static final int cancel_button = 0x7f090090;

    public static final int capture_four_bottom_left = 0x7f090091;

    public static final int capture_four_bottom_right = 0x7f090092;

    public static final int capture_four_top_left = 0x7f090093;

    public static final int capture_four_top_right = 0x7f090094;

    public static final int capture_single = 0x7f090095;

    public static final int capture_two_bottom = 0x7f090096;

    public static final int capture_two_top = 0x7f090097;

    public static final int close = 0x7f0900af;

    public static final int close_button = 0x7f0900b0;

    public static final int close_camera = 0x7f0900b1;

    public static final int close_camera_two = 0x7f0900b2;

    public static final int color_1 = 0x7f0900b5;

    public static final int color_10 = 0x7f0900b6;

    public static final int color_11 = 0x7f0900b7;

    public static final int color_2 = 0x7f0900b8;

    public static final int color_3 = 0x7f0900b9;

    public static final int color_4 = 0x7f0900ba;

    public static final int color_5 = 0x7f0900bb;

    public static final int color_6 = 0x7f0900bc;

    public static final int color_7 = 0x7f0900bd;

    public static final int color_8 = 0x7f0900be;

    public static final int color_9 = 0x7f0900bf;

    public static final int container_brightness = 0x7f0900c6;

    public static final int container_color_bg = 0x7f0900c7;

    public static final int container_eraser = 0x7f0900c8;

    public static final int container_rotate = 0x7f0900c9;

    public static final int delete_button = 0x7f0900dd;

    public static final int delete_images_button = 0x7f0900de;

    public static final int dialog_desc = 0x7f0900e8;

    public static final int dialog_icon = 0x7f0900e9;

    public static final int dialog_title = 0x7f0900ea;

    public static final int download_button = 0x7f0900f4;

    public static final int drawView = 0x7f0900fd;

    public static final int drawViewLayout = 0x7f0900fe;

    public static final int drawer_layout = 0x7f0900ff;

    public static final int edit_image_button = 0x7f090107;

    public static final int editable_image_container = 0x7f090109;

    public static final int filterOgBtn = 0x7f09011c;

    public static final int font_1 = 0x7f090125;

    public static final int font_10 = 0x7f090126;

    public static final int font_11 = 0x7f090127;

    public static final int font_12 = 0x7f090128;

    public static final int font_13 = 0x7f090129;

    public static final int font_14 = 0x7f09012a;

    public static final int font_15 = 0x7f09012b;

    public static final int font_2 = 0x7f09012c;

    public static final int font_3 = 0x7f09012d;

    public static final int font_4 = 0x7f09012e;

    public static final int font_5 = 0x7f09012f;

    public static final int font_6 = 0x7f090130;

    public static final int font_7 = 0x7f090131;

    public static final int font_8 = 0x7f090132;

    public static final int font_9 = 0x7f090133;

    public static final int four_grid_container = 0x7f090135;

    public static final int frameLayout = 0x7f090137;

    public static final int gesture_view = 0x7f09013b;

    public static final int get_start_button = 0x7f09013c;

    public static final int greenBlueBtn = 0x7f090147;

    public static final int greyBtn = 0x7f090148;

    public static final int grid_four_bottom = 0x7f090149;

    public static final int grid_four_main = 0x7f09014a;

    public static final int grid_four_top = 0x7f09014b;

    public static final int grid_single_main = 0x7f09014c;

    public static final int grid_two_main = 0x7f09014d;

    public static final int ib_cancel = 0x7f09015b;

    public static final int ib_done = 0x7f09015c;

    public static final int imageView = 0x7f090164;

    public static final int image_card = 0x7f090165;

    public static final int image_container = 0x7f090166;

    public static final int image_rv = 0x7f090167;

    public static final int img_delete = 0x7f09016f;

    public static final int invertBtn = 0x7f090177;

    public static final int iv_back = 0x7f09017d;

    public static final int iv_done = 0x7f09017e;

    public static final int iv_dropbox = 0x7f09017f;

    public static final int iv_facebook = 0x7f090180;

    public static final int iv_image = 0x7f090181;

    public static final int iv_insta = 0x7f090182;

    public static final int iv_pinterest = 0x7f090183;

    public static final int iv_share_image = 0x7f090184;

    public static final int iv_snapchat = 0x7f090185;

    public static final int iv_static_bannerView = 0x7f090186;

    public static final int iv_telegram = 0x7f090187;

    public static final int iv_tumblr = 0x7f090188;

    public static final int iv_twitter = 0x7f090189;

    public static final int iv_whatsapp = 0x7f09018a;

    public static final int iv_youtube = 0x7f09018b;

    public static final int linearLayout = 0x7f09019a;

    public static final int ll_bottomView = 0x7f09019d;

    public static final int ll_parentView = 0x7f09019e;

    public static final int loadingModal = 0x7f09019f;

    public static final int loadingView = 0x7f0901a0;

    public static final int m_selection_tool_bar = 0x7f0901a2;

    public static final int m_toolbar = 0x7f0901a3;

    public static final int main_container = 0x7f0901a5;

    public static final int main_image_container = 0x7f0901a6;

    public static final int main_menu = 0x7f0901a7;

    public static final int main_option_container = 0x7f0901a8;

    public static final int menu_button = 0x7f0901c0;

    public static final int nav_other_app = 0x7f0901e6;

    public static final int nav_privacy = 0x7f0901e7;

    public static final int nav_rating = 0x7f0901e8;

    public static final int nav_share = 0x7f0901e9;

    public static final int navigation_view = 0x7f0901f1;

    public static final int next = 0x7f0901f5;

    public static final int next_button = 0x7f0901f6;

    public static final int no_grid_container = 0x7f0901f9;

    public static final int no_image_container = 0x7f0901fa;

    public static final int photoEditorView = 0x7f090215;

    public static final int radio_color = 0x7f09021d;

    public static final int radio_contrast = 0x7f09021e;

    public static final int radio_crop = 0x7f09021f;

    public static final int radio_eraser = 0x7f090220;

    public static final int radio_filter = 0x7f090221;

    public static final int radio_grid_four = 0x7f090222;

    public static final int radio_grid_one = 0x7f090223;

    public static final int radio_grid_two = 0x7f090224;

    public static final int radio_group_grid = 0x7f090225;

    public static final int radio_group_option = 0x7f090226;

    public static final int radio_rotate = 0x7f090227;

    public static final int radio_text = 0x7f090228;

    public static final int redBlueBtn = 0x7f09022c;

    public static final int redGreenBtn = 0x7f09022d;

    public static final int relative = 0x7f09022e;

    public static final int reset_button = 0x7f09022f;

    public static final int rl_editor_view = 0x7f090237;

    public static final int rl_titlebar = 0x7f090238;

    public static final int save_button = 0x7f09023e;

    public static final int seekbar_contrast = 0x7f090254;

    public static final int seekbar_eraser_brush = 0x7f090255;

    public static final int seekbar_image_rotation = 0x7f090256;

    public static final int select_all_button = 0x7f090257;

    public static final int selection_cancel_button = 0x7f09025a;

    public static final int selection_container = 0x7f09025b;

    public static final int selection_count = 0x7f09025c;

    public static final int selection_toolbar_layout = 0x7f09025d;

    public static final int sepiaBtn = 0x7f09025f;

    public static final int setting_button = 0x7f090261;

    public static final int share_images_button = 0x7f090262;

    public static final int single_grid_image = 0x7f09026a;

    public static final int space = 0x7f090275;

    public static final int sub_menu_contrast = 0x7f09028d;

    public static final int sub_menu_crop = 0x7f09028e;

    public static final int sub_menu_filter = 0x7f09028f;

    public static final int sub_menu_text = 0x7f090290;

    public static final int textView = 0x7f0902ad;

    public static final int textView2 = 0x7f0902ae;

    public static final int toolbar_container = 0x7f0902c1;

    public static final int toolbar_layout = 0x7f0902c2;

    public static final int tv_app_version = 0x7f0902d0;

    public static final int tv_counter = 0x7f0902d1;

    public static final int tv_counter_1 = 0x7f0902d2;

    public static final int tv_counter_2 = 0x7f0902d3;

    public static final int tv_counter_3 = 0x7f0902d4;

    public static final int tv_counter_4 = 0x7f0902d5;

    public static final int tv_desc = 0x7f0902d6;

    public static final int tv_msg = 0x7f0902d7;

    public static final int tv_title = 0x7f0902d8;

    public static final int two_grid_container = 0x7f0902d9;

    public static final int two_tv_counter_1 = 0x7f0902da;

    public static final int two_tv_counter_2 = 0x7f0902db;

    public static final int zoom_touch_bottom = 0x7f0902fe;

    public static final int zoom_touch_bottom_left = 0x7f0902ff;

    public static final int zoom_touch_bottom_right = 0x7f090300;

    public static final int zoom_touch_top = 0x7f090301;

    public static final int zoom_touch_top_left = 0x7f090302;

    public static final int zoom_touch_top_right = 0x7f090303;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_camera_grid = 0x7f0c001c;

    public static final int activity_dash_board = 0x7f0c001d;

    public static final int activity_image_adjust = 0x7f0c001e;

    public static final int activity_image_editing = 0x7f0c001f;

    public static final int activity_preview_and_share = 0x7f0c0020;

    public static final int activity_remove_background = 0x7f0c0021;

    public static final int activity_splash = 0x7f0c0022;

    public static final int activity_welcome_screen = 0x7f0c0023;

    public static final int activity_welcome_screen2 = 0x7f0c0024;

    public static final int add_text_dialog = 0x7f0c0025;

    public static final int dialog_app_not_install = 0x7f0c0039;

    public static final int dialog_delete_image = 0x7f0c003a;

    public static final int dialog_grid_option = 0x7f0c003b;

    public static final int dialog_permission_request = 0x7f0c003c;

    public static final int dialog_progress = 0x7f0c003d;

    public static final int dialog_save_image = 0x7f0c003e;

    public static final int layout_lib_large = 0x7f0c0046;

    public static final int layout_remove_bg_dialog = 0x7f0c0047;

    public static final int layout_selection_toolbar = 0x7f0c0048;

    public static final int layout_toolbar = 0x7f0c0049;
  }

  public static final class menu {
    private menu() {}

    public static final int nav_menu = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_foreground = 0x7f0e0001;

    public static final int ic_launcher_round = 0x7f0e0002;
  }

  public static final class raw {
    private raw() {}

    public static final int loading = 0x7f100000;

    public static final int splash = 0x7f100001;
  }

  public static final class string {
    private string() {}

    public static final int appId = 0x7f11001c;

    public static final int app_name = 0x7f11001f;

    public static final int bannerId = 0x7f110021;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f11002b;

    public static final int default_web_client_id = 0x7f11003f;

    public static final int firebase_database_url = 0x7f110045;

    public static final int gcm_defaultSenderId = 0x7f110046;

    public static final int google_api_key = 0x7f110047;

    public static final int google_app_id = 0x7f110048;

    public static final int google_crash_reporting_api_key = 0x7f110049;

    public static final int google_storage_bucket = 0x7f11004a;

    public static final int interstitialId = 0x7f11004f;

    public static final int nativeId = 0x7f1100a3;

    public static final int open_add_id = 0x7f1100af;

    public static final int project_id = 0x7f1100b5;

    public static final int res_allow = 0x7f1100b6;

    public static final int res_are_you_want_to_delete = 0x7f1100b7;

    public static final int res_brightness = 0x7f1100b8;

    public static final int res_cancel = 0x7f1100b9;

    public static final int res_close = 0x7f1100ba;

    public static final int res_communicate = 0x7f1100bb;

    public static final int res_contrast = 0x7f1100bc;

    public static final int res_default_version = 0x7f1100bd;

    public static final int res_delete = 0x7f1100be;

    public static final int res_delete_image = 0x7f1100bf;

    public static final int res_done = 0x7f1100c0;

    public static final int res_download = 0x7f1100c1;

    public static final int res_get_start = 0x7f1100c2;

    public static final int res_go_to_settings = 0x7f1100c3;

    public static final int res_grid_1 = 0x7f1100c4;

    public static final int res_grid_2 = 0x7f1100c5;

    public static final int res_grid_4 = 0x7f1100c6;

    public static final int res_minus_90 = 0x7f1100c7;

    public static final int res_my_library = 0x7f1100c8;

    public static final int res_next = 0x7f1100c9;

    public static final int res_open = 0x7f1100ca;

    public static final int res_other_apps = 0x7f1100cb;

    public static final int res_please_wait_we_are_processing_image = 0x7f1100cc;

    public static final int res_plus_90 = 0x7f1100cd;

    public static final int res_privacy_policy = 0x7f1100ce;

    public static final int res_rate_us = 0x7f1100cf;

    public static final int res_save_to = 0x7f1100d0;

    public static final int res_select_grid_option = 0x7f1100d1;

    public static final int res_share = 0x7f1100d2;

    public static final int res_share_image = 0x7f1100d3;

    public static final int res_share_via = 0x7f1100d4;

    public static final int res_size = 0x7f1100d5;

    public static final int res_storage_permission_alert_content = 0x7f1100d6;

    public static final int res_todo = 0x7f1100d7;

    public static final int res_type_here = 0x7f1100d8;

    public static final int res_welcome_1_content = 0x7f1100d9;

    public static final int res_welcome_1_title = 0x7f1100da;

    public static final int res_welcome_2_content = 0x7f1100db;

    public static final int res_welcome_2_title = 0x7f1100dc;

    public static final int res_you_can_download_your_image = 0x7f1100dd;

    public static final int rewardId = 0x7f1100de;
  }

  public static final class style {
    private style() {}

    public static final int CustomActivityAnimation = 0x7f120116;

    public static final int EditText = 0x7f120118;

    public static final int NavItemTextTheme = 0x7f12012d;

    public static final int NavigationItemTheme = 0x7f12012e;

    public static final int RadioButtonStyle = 0x7f12013d;

    public static final int Theme_ImageCapDemo = 0x7f120221;

    public static final int roundedImageView = 0x7f12042b;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] SeekBarWithHint = { 0x7f030200, 0x7f030201 };

    public static final int SeekBarWithHint_hint_text_color = 0;

    public static final int SeekBarWithHint_hint_text_size = 1;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int provider_paths = 0x7f140002;
  }
}
