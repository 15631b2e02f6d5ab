package org.cocos2dx.PalaceClient360;

/** Automatically generated file. DO NOT MODIFY
 * 
 */
public final class R {
    public static final class array {
        public static final int test_mode=0x7f080000;
    }
    public static final class attr {
        public static final int height=0x7f010001;
        public static final int width=0x7f010000;
    }
    public static final class color {
        public static final int transparent_background=0x7f050000;
        public static final int nd_gcsdk_android_white=0x7f050001;
        public static final int nd_gcsdk_translucent=0x7f050002;
        public static final int nd_gcsdk_transparent=0x7f050003;
        public static final int nd_gcsdk_box_bg=0x7f050004;
        public static final int demo_base_info=0x7f050005;
        public static final int demo_btn_text=0x7f050006;
    }
    public static final class drawable {
        public static final int icon=0x7f020002;
        public static final int bgpanel=0x7f020000;
        public static final int cancelbtn=0x7f020001;
        public static final int qihoo_loadingmotion=0x7f020006;
        public static final int qihoo360_a_orange_icon=0x7f020005;
        public static final int loading=0x7f020004;
        public static final int layout_border=0x7f020003;
        public static final int qihoo_pup_bg=0x7f020007;
    }
    public static final class id {
        public static final int value_app_key=0x7f090000;
        public static final int value_product_name=0x7f090008;
        public static final int value_product_id=0x7f090009;
        public static final int value_app_name=0x7f09000b;
        public static final int sdk_ver=0x7f09001c;
        public static final int value_amount=0x7f090006;
        public static final int value_app_order_id=0x7f090010;
        public static final int value_app_ext_1=0x7f09000e;
        public static final int btn_fixed_pay_bg_visible=0x7f090020;
        public static final int value_app_user_id=0x7f09000d;
        public static final int value_notify_uri=0x7f09000a;
        public static final int value_app_user_name=0x7f09000c;
        public static final int value_exchange_rate=0x7f090007;
        public static final int value_app_ext_2=0x7f09000f;
        public static final int value_private_key=0x7f090005;
        public static final int btn_login=0x7f090002;
        public static final int btn_pay=0x7f090011;
        public static final int btn_portrait_flow_test=0x7f09001a;
        public static final int btn_switch_account=0x7f09001f;
        public static final int sign_text=0x7f090017;
        public static final int btn_anti_addiction_query=0x7f090024;
        public static final int btn_real_name_register=0x7f090023;
        public static final int value_app_channel=0x7f090001;
        public static final int value_qihoo_user_id=0x7f090004;
        public static final int value_access_token=0x7f090003;
        public static final int login_result_token=0x7f09001d;
        public static final int login_result_userinfo=0x7f09001e;
        public static final int btCancel=0x7f090016;
        public static final int btPhoto=0x7f090015;
        public static final int webview=0x7f090026;
        public static final int imgbtn_close=0x7f090027;
        public static final int btn_bbs=0x7f090022;
        public static final int btn_landscape_flow_test=0x7f09001b;
        public static final int btn_landscape_show_all=0x7f090019;
        public static final int btn_not_fixed_pay_bg_visible=0x7f090021;
        public static final int btn_portrait_show_all=0x7f090018;
        public static final int btn_quit=0x7f090025;
        public static final int game_gl_surfaceview=0x7f090013;
        public static final int game_loading=0x7f090014;
        public static final int textField=0x7f090012;
    }
    public static final class layout {
        public static final int flow_test_login_activity=0x7f030001;
        public static final int flow_test_pay_activity=0x7f030002;
        public static final int sdk_show_all_activity=0x7f030007;
        public static final int crop_image=0x7f030000;
        public static final int phonemain=0x7f030005;
        public static final int webview_demo=0x7f030008;
        public static final int sdk_main_activity=0x7f030006;
        public static final int load_scene=0x7f030004;
        public static final int game_demo=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int webview_title=0x7f060001;
        public static final int select=0x7f060004;
        public static final int cancle=0x7f060003;
        public static final int demo_app_name=0x7f060005;
        public static final int sdk_ver=0x7f060009;
        public static final int channel=0x7f06000a;
        public static final int portrait_show_all=0x7f060006;
        public static final int landscape_show_all=0x7f060007;
        public static final int show_all=0x7f060008;
        public static final int nologin=0x7f06000c;
        public static final int login=0x7f06000e;
        public static final int login_hint=0x7f06000d;
        public static final int uninitiated=0x7f06000b;
        public static final int switch_account=0x7f060014;
        public static final int switch_account_hint=0x7f060013;
        public static final int fixed_pay_bg_visible=0x7f060015;
        public static final int fixed_pay=0x7f060016;
        public static final int not_fixed_pay_bg_visible=0x7f060017;
        public static final int not_fixed_pay=0x7f060018;
        public static final int fixed_pay_portrait=0x7f060019;
        public static final int pay_callback_toast=0x7f06001a;
        public static final int quit_game=0x7f06001b;
        public static final int quit=0x7f06001c;
        public static final int portrait_flow_test=0x7f06001d;
        public static final int landscape_flow_test=0x7f06001e;
        public static final int flow_test=0x7f06001f;
        public static final int bind_phone_num=0x7f060020;
        public static final int bind=0x7f060021;
        public static final int customer_service_center=0x7f060022;
        public static final int customer_service=0x7f060023;
        public static final int response_type=0x7f060024;
        public static final int app_key=0x7f060027;
        public static final int private_key=0x7f060028;
        public static final int qihoo_user_id=0x7f060026;
        public static final int access_token=0x7f060025;
        public static final int get_user_info_title=0x7f06000f;
        public static final int get_user_info_message=0x7f060010;
        public static final int get_token_fail=0x7f06003b;
        public static final int get_user_fail=0x7f06003c;
        public static final int access_token_invalid=0x7f060011;
        public static final int user_login_cancelled=0x7f060012;
        public static final int real_name_reg=0x7f06003d;
        public static final int real_name_reg_hint=0x7f06003e;
        public static final int anti_addiction_query=0x7f060040;
        public static final int anti_addiction_query_hint=0x7f06003f;
        public static final int anti_addiction_query_result_0=0x7f060041;
        public static final int anti_addiction_query_result_1=0x7f060042;
        public static final int anti_addiction_query_result_2=0x7f060043;
        public static final int anti_addiction_query_exception=0x7f060044;
        public static final int get_sdk_info=0x7f060045;
        public static final int sdk_update_btn=0x7f06004e;
        public static final int bbs_label=0x7f060047;
        public static final int bbs_btn=0x7f060046;
        public static final int game_exit_title=0x7f060048;
        public static final int game_exit_msg=0x7f060049;
        public static final int game_exit_ok=0x7f06004a;
        public static final int game_exit_cancel=0x7f06004b;
        public static final int bbs_post=0x7f06004c;
        public static final int data_format_error=0x7f06004d;
        public static final int fee_type=0x7f06004f;
        public static final int fee_type_hint=0x7f060050;
        public static final int cp_id=0x7f060051;
        public static final int cp_id_hint=0x7f060052;
        public static final int cp_service_id=0x7f060053;
        public static final int cp_service_id_hint=0x7f060054;
        public static final int consume_code=0x7f060055;
        public static final int consume_code_hint=0x7f060056;
        public static final int fid=0x7f060057;
        public static final int fid_hint=0x7f060058;
        public static final int package_id=0x7f060059;
        public static final int package_id_hint=0x7f06005a;
        public static final int cp_sign=0x7f06005b;
        public static final int cp_sign_hint=0x7f06005c;
        public static final int compay_name=0x7f06005d;
        public static final int compay_name_hint=0x7f06005e;
        public static final int amount=0x7f06002a;
        public static final int app_channel=0x7f060029;
        public static final int exchange_rate=0x7f06002b;
        public static final int test_app_name=0x7f06002c;
        public static final int app_user_name=0x7f06002d;
        public static final int app_user_id=0x7f06002e;
        public static final int product_name=0x7f06002f;
        public static final int product_id=0x7f060030;
        public static final int notify_uri=0x7f060031;
        public static final int app_ext_1=0x7f060032;
        public static final int app_ext_2=0x7f060033;
        public static final int app_order_id=0x7f060034;
        public static final int pay=0x7f060035;
        public static final int demo_pay_app_name=0x7f060036;
        public static final int demo_pay_app_user_name=0x7f060037;
        public static final int demo_pay_product_name=0x7f060038;
        public static final int demo_pay_app_ext1=0x7f060039;
        public static final int demo_pay_app_ext2=0x7f06003a;
        public static final int dialog_menu_pick=0x7f060002;
    }
    public static final class style {
        public static final int Transparent=0x7f070001;
        public static final int MyTheme_NoTitleBar_CustomBackground=0x7f070000;
        public static final int demo_layout=0x7f070002;
        public static final int demo_btn=0x7f070003;
        public static final int demo_text=0x7f070004;
        public static final int demo_long_btn=0x7f070005;
        public static final int flow_test_pay_layout=0x7f070006;
        public static final int flow_test_pay_border_layout=0x7f070007;
        public static final int flow_test_pay_textview=0x7f070008;
        public static final int flow_test_pay_edittext=0x7f070009;
    }
    public static final class xml {
        public static final int qihoo_game_sdk_authenticator=0x7f040000;
        public static final int qihoo_game_sdk_sync_adapter=0x7f040001;
    }
    public static final class styleable {
        public static final int[] CropImage = {
            0x7f010000, 0x7f010001
        };
        public static final int CropImage_height = 1;
        public static final int CropImage_width = 0;
    }
}
