package com.pelsaro;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs=0x7f030000;
    public static final int com_google_android_gms_fonts_certs_dev=0x7f030001;
    public static final int com_google_android_gms_fonts_certs_prod=0x7f030002;
    public static final int preloaded_fonts=0x7f030003;

    private array() {}
  }
  public static final class attr {
    public static final int icon=0x7f04021d;
    public static final int title=0x7f0404a1;

    private attr() {}
  }
  public static final class color {
    public static final int black=0x7f060021;
    public static final int blue_icon_background=0x7f060022;
    public static final int gray_100=0x7f060068;
    public static final int gray_200=0x7f060069;
    public static final int gray_300=0x7f06006a;
    public static final int gray_500=0x7f06006b;
    public static final int gray_700=0x7f06006c;
    public static final int green_success=0x7f06006d;
    public static final int ic_launcher_background=0x7f060070;
    public static final int mtrl_textinput_default_box_stroke_color=0x7f060274;
    public static final int off_white=0x7f06027c;
    public static final int off_white_transp=0x7f06027d;
    public static final int purple_200=0x7f060287;
    public static final int purple_500=0x7f060288;
    public static final int purple_700=0x7f060289;
    public static final int red_error=0x7f06028a;
    public static final int teal_200=0x7f060297;
    public static final int teal_700=0x7f060298;
    public static final int white=0x7f06029b;
    public static final int yellow_warning=0x7f06029c;

    private color() {}
  }
  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f070051;
    public static final int activity_vertical_margin=0x7f070052;
    public static final int main_card_view_icon_size=0x7f0701c5;
    public static final int main_card_view_text_size=0x7f0701c6;
    public static final int text_margin=0x7f0702c9;

    private dimen() {}
  }
  public static final class drawable {
    public static final int baseline_check_circle_24=0x7f080079;
    public static final int baseline_check_circle_outline_24=0x7f08007a;
    public static final int baseline_circle_24=0x7f08007b;
    public static final int baseline_history_24=0x7f08007c;
    public static final int baseline_info_24=0x7f08007d;
    public static final int baseline_link_24=0x7f08007e;
    public static final int baseline_link_off_24=0x7f08007f;
    public static final int baseline_menu_24=0x7f080080;
    public static final int baseline_qr_code_24=0x7f080081;
    public static final int baseline_settings_24=0x7f080082;
    public static final int baseline_star_24=0x7f080083;
    public static final int baseline_videogame_asset_24=0x7f080084;
    public static final int baseline_warning_24=0x7f080085;
    public static final int close_circle=0x7f08008e;
    public static final int ic_queuepop_notif=0x7f0800b5;
    public static final int outline_info_24=0x7f0800fe;
    public static final int queue_pop_logo=0x7f080100;

    private drawable() {}
  }
  public static final class font {
    public static final int roboto=0x7f090000;

    private font() {}
  }
  public static final class id {
    public static final int appBarLayout=0x7f0a0054;
    public static final int btnBack=0x7f0a0067;
    public static final int btnCancel=0x7f0a0068;
    public static final int btnDone=0x7f0a0069;
    public static final int btnLink=0x7f0a006a;
    public static final int btnLinkManually=0x7f0a006b;
    public static final int btnNext=0x7f0a006c;
    public static final int btnScan=0x7f0a006d;
    public static final int cardViewBuyPro=0x7f0a0073;
    public static final int cardViewHistory=0x7f0a0074;
    public static final int cardViewUnlinkDevice=0x7f0a0075;
    public static final int drawer_layout=0x7f0a00b8;
    public static final int fragContainer=0x7f0a00da;
    public static final int fragNotifHistory=0x7f0a00db;
    public static final int imageView=0x7f0a00f5;
    public static final int imageView4=0x7f0a00f6;
    public static final int imgBuyPro=0x7f0a00f7;
    public static final int imgHistory=0x7f0a00f8;
    public static final int imgIcon=0x7f0a00f9;
    public static final int imgReceived=0x7f0a00fa;
    public static final int imgSuccess=0x7f0a00fb;
    public static final int imgUnlinkDevice=0x7f0a00fc;
    public static final int lblAppVersion=0x7f0a0109;
    public static final int lblFCMToken=0x7f0a010a;
    public static final int lblGuid=0x7f0a010b;
    public static final int lblThankyou=0x7f0a010c;
    public static final int lblWebsite=0x7f0a010d;
    public static final int linLayNotificationCount=0x7f0a0112;
    public static final int menuItemAbout=0x7f0a0135;
    public static final int menuItemLinkInfo=0x7f0a0136;
    public static final int menuItemRequestGame=0x7f0a0137;
    public static final int menuItemSettings=0x7f0a0138;
    public static final int menuItemUpgradePro=0x7f0a0139;
    public static final int navViewSide=0x7f0a015c;
    public static final int previewView=0x7f0a018a;
    public static final int progBarSetup=0x7f0a018b;
    public static final int progNotifications=0x7f0a018c;
    public static final int rvNotifications=0x7f0a019b;
    public static final int textInputLayout=0x7f0a01fd;
    public static final int textView=0x7f0a0202;
    public static final int toolbar=0x7f0a0212;
    public static final int txtAppTitle=0x7f0a021e;
    public static final int txtBuyPro=0x7f0a021f;
    public static final int txtDateSent=0x7f0a0220;
    public static final int txtDesktopRequired=0x7f0a0221;
    public static final int txtDesktopRequiredTitle=0x7f0a0222;
    public static final int txtEdtGuid=0x7f0a0223;
    public static final int txtExplanation=0x7f0a0224;
    public static final int txtFCMToken=0x7f0a0225;
    public static final int txtGametitle=0x7f0a0226;
    public static final int txtGuid=0x7f0a0227;
    public static final int txtHistory=0x7f0a0228;
    public static final int txtInstructions=0x7f0a0229;
    public static final int txtLinkDeviceSubtitle=0x7f0a022a;
    public static final int txtLinkDeviceTitle=0x7f0a022b;
    public static final int txtMessage=0x7f0a022c;
    public static final int txtNoNotification=0x7f0a022d;
    public static final int txtNotificationCount=0x7f0a022e;
    public static final int txtProceed=0x7f0a022f;
    public static final int txtTitle=0x7f0a0230;
    public static final int txtUnlinkDevice=0x7f0a0231;

    private id() {}
  }
  public static final class layout {
    public static final int activity_main=0x7f0d001c;
    public static final int activity_notification_history=0x7f0d001d;
    public static final int activity_qrcode_scanner=0x7f0d001e;
    public static final int activity_setup=0x7f0d001f;
    public static final int custom_material_card_view=0x7f0d0021;
    public static final int dialog_about=0x7f0d0031;
    public static final int dialog_link_info=0x7f0d0032;
    public static final int dialog_loading=0x7f0d0033;
    public static final int dialog_upgrade_pro=0x7f0d0034;
    public static final int fragment_desktop_link_required=0x7f0d0036;
    public static final int fragment_desktop_warning_setup=0x7f0d0037;
    public static final int fragment_enter_code_manually=0x7f0d0038;
    public static final int fragment_link_success=0x7f0d0039;
    public static final int fragment_notification_list=0x7f0d003a;
    public static final int fragment_qr_code_scanner=0x7f0d003b;
    public static final int item_notification=0x7f0d003d;
    public static final int side_nav_header=0x7f0d0093;

    private layout() {}
  }
  public static final class menu {
    public static final int main=0x7f0f0000;
    public static final int side_nav=0x7f0f0001;

    private menu() {}
  }
  public static final class mipmap {
    public static final int ic_launcher=0x7f100000;
    public static final int ic_launcher_foreground=0x7f100001;
    public static final int ic_launcher_round=0x7f100002;

    private mipmap() {}
  }
  public static final class raw {
    public static final int league=0x7f120001;
    public static final int wow_pve=0x7f120002;

    private raw() {}
  }
  public static final class string {
    public static final int about=0x7f13001b;
    public static final int allow=0x7f13001c;
    public static final int allow_notifications=0x7f13001d;
    public static final int app_name=0x7f13001f;
    public static final int are_you_sure_unlink_device=0x7f130021;
    public static final int back=0x7f130022;
    public static final int buy_pro=0x7f130029;
    public static final int camera_permission=0x7f13002a;
    public static final int camera_permission_blocked=0x7f13002b;
    public static final int camera_permission_blocked_explanation=0x7f13002c;
    public static final int camera_permission_explanation=0x7f13002d;
    public static final int cancel=0x7f13002e;
    public static final int default_web_client_id=0x7f130046;
    public static final int desktop_version_required=0x7f130047;
    public static final int dismiss=0x7f130048;
    public static final int done=0x7f130049;
    public static final int error_enable_notifications=0x7f13004b;
    public static final int error_guid_required=0x7f13004c;
    public static final int error_invalid_guid=0x7f13004e;
    public static final int error_network=0x7f13004f;
    public static final int error_notification_token=0x7f130050;
    public static final int error_unknown_with_purchase=0x7f130051;
    public static final int error_valid_guid_4_hyphens=0x7f130052;
    public static final int error_valid_guid_must_have_36_chars=0x7f130053;
    public static final int exit=0x7f130054;
    public static final int gcm_defaultSenderId=0x7f13005a;
    public static final int google_api_key=0x7f13005b;
    public static final int google_app_id=0x7f13005c;
    public static final int google_crash_reporting_api_key=0x7f13005d;
    public static final int google_storage_bucket=0x7f13005e;
    public static final int invalid_guid_format=0x7f130061;
    public static final int link=0x7f130063;
    public static final int link_manually=0x7f130064;
    public static final int linking_your_device=0x7f130065;
    public static final int msg_token_fmt=0x7f130087;
    public static final int next=0x7f1300c6;
    public static final int no=0x7f1300c7;
    public static final int notification_count=0x7f1300c9;
    public static final int notification_explanation=0x7f1300ca;
    public static final int notification_missed=0x7f1300cb;
    public static final int notification_missed_explanation=0x7f1300cc;
    public static final int notification_permission=0x7f1300cd;
    public static final int notification_permission_blocked=0x7f1300ce;
    public static final int notification_permission_blocked_explanation=0x7f1300cf;
    public static final int notification_permission_mandatory=0x7f1300d0;
    public static final int notification_required_explanation=0x7f1300d1;
    public static final int ok=0x7f1300d2;
    public static final int project_id=0x7f1300d9;
    public static final int retry=0x7f1300da;
    public static final int scan=0x7f1300db;
    public static final int settings=0x7f1300e0;
    public static final int unable_to_connect_to_google_play=0x7f1300e5;
    public static final int unlink_device=0x7f1300e6;
    public static final int unlinking_your_device=0x7f1300e7;
    public static final int upgrade_pro_explanation=0x7f1300e8;
    public static final int wait_24_hours=0x7f1300eb;
    public static final int website=0x7f1300ec;
    public static final int yes=0x7f1300ed;
    public static final int you_already_own_that_item_purchase_restored=0x7f1300ee;

    private string() {}
  }
  public static final class style {
    public static final int MaterialAlertDialog_App=0x7f14011d;
    public static final int MaterialAlertDialog_App_Body_Text=0x7f14011e;
    public static final int MaterialAlertDialog_App_Title_Text=0x7f14011f;
    public static final int Rounded=0x7f140161;
    public static final int ShapeAppearance_App_MediumComponent=0x7f140173;
    public static final int Theme_PelsaRo=0x7f14028c;
    public static final int Theme_PelsaRo_Button=0x7f14028d;
    public static final int Theme_PelsaRo_Button_TextButton_Snackbar=0x7f14028e;
    public static final int Theme_PelsaRo_CardView=0x7f14028f;
    public static final int Theme_PelsaRo_CircularProgressIndicator=0x7f140290;
    public static final int Theme_PelsaRo_EditText=0x7f140291;
    public static final int Theme_PelsaRo_LinearProgressIndicator=0x7f140292;
    public static final int Theme_PelsaRo_MaterialAlertDialog=0x7f140293;
    public static final int Theme_PelsaRo_TextInputLayout=0x7f140294;
    public static final int Theme_PelsaRo_Toolbar=0x7f140295;
    public static final int Widget_App_Button=0x7f140305;

    private style() {}
  }
  public static final class styleable {
    /** Attribute ids of a MaterialCardView; the MaterialCardView_* constants are indexes into this array. */
    public static final int[] MaterialCardView={
      0x010101e5, 0x7f040097, 0x7f0400af, 0x7f0400b1,
      0x7f0400b2, 0x7f0400b3, 0x7f0400b4, 0x7f04021d,
      0x7f0403a7, 0x7f0403c1, 0x7f0403c9, 0x7f040403,
      0x7f04040c, 0x7f04040d, 0x7f0404a1
    };
    public static final int MaterialCardView_android_checkable=0;
    public static final int MaterialCardView_cardForegroundColor=1;
    public static final int MaterialCardView_checkedIcon=2;
    public static final int MaterialCardView_checkedIconGravity=3;
    public static final int MaterialCardView_checkedIconMargin=4;
    public static final int MaterialCardView_checkedIconSize=5;
    public static final int MaterialCardView_checkedIconTint=6;
    public static final int MaterialCardView_icon=7;
    public static final int MaterialCardView_rippleColor=8;
    public static final int MaterialCardView_shapeAppearance=9;
    public static final int MaterialCardView_shapeAppearanceOverlay=10;
    public static final int MaterialCardView_state_dragged=11;
    public static final int MaterialCardView_strokeColor=12;
    public static final int MaterialCardView_strokeWidth=13;
    public static final int MaterialCardView_title=14;

    private styleable() {}
  }
  public static final class xml {
    public static final int backup_rules=0x7f160000;
    public static final int data_extraction_rules=0x7f160001;

    private xml() {}
  }
}
