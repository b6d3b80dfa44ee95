package com.alvebex.pltpsuper;

public final class R {
	
	public static final class styleable {
		/**
		 * 布局
		 */
		public static final int[] CommonUI = { 2130771970 };
		public static final int CommonUI_ui_layout = 0;
		
		
		/**
		 * Flow Layout
		 */
		public static final int[] FlowLayout = {
		         android.R.attr.gravity/*0*/     //流式布局特有的属性
		        ,android.R.attr.orientation/*1*/ //流式布局特有的属性
		        ,2130771972
		        ,2130771973
		        ,2130771974
		};
		public static final int FlowLayout_android_gravity          = 0;
		public static final int FlowLayout_android_orientation      = 1;
		public static final int FlowLayout_layoutDirection          = 2;
		public static final int FlowLayout_debugDraw                = 3;
		public static final int FlowLayout_weightDefault            = 4;
		public static final int[] FlowLayout_LayoutParams = {
		         android.R.attr.layout_gravity  /*0*/  //流式布局中的孩子节点特有的属性
		        ,2130771975                     /*1*/  //流式布局中的孩子节点特有的属性
		        ,2130771976                     /*2*/  //流式布局中的孩子节点特有的属性
		};
		public static final int FlowLayout_LayoutParams_android_layout_gravity = 0;
		public static final int FlowLayout_LayoutParams_layout_newLine = 1;
		public static final int FlowLayout_LayoutParams_layout_weight = 2;
		
		
		public static final int wheel_lineSplitHeight = 0;
		public static final int wheel_textColorFirst = 1;
		public static final int wheel_textColorSecond = 2;
		public static final int wheel_textColorThird = 3;
		public static final int wheel_splitLineColor = 4;
		public static final int wheel_textSize = 5;
		public static final int wheel_textGravity = 6;
		public static final int[] wheel = { 2130771979,
				2130771980, 2130771981,
				2130771982, 2130771983, 2130771984,
				2130771985 };
		
		public static final int RoundAngleImageView_roundHeight = 1;
		public static final int RoundAngleImageView_roundWidth = 0;
		public static final int[] RoundAngleImageView = { 2130771977,
				2130771978 };
		
		public static final int carloc_speed_chat_style_common_lineWidth = 3;
		public static final int carloc_speed_chat_style_common_offset = 1;
		public static final int carloc_speed_chat_style_common_padding = 0;
		public static final int carloc_speed_chat_style_common_text_size = 2;
		public static final int[] carloc_speed_chat_style = {
				2130771986,
				2130771987,
				2130771988,
				2130771989 };

		public static final int TabWidget_bottom_labels = 0;
		public static final int[] TabWidget = { 2130771971 };
		/** 设置circleimageview 的border width 和 border color*/
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_width = 0;
		public static final int[] CircleImageView = {
				2130771968, 2130771969 };
	}
	
	public static final class style {
		/** Application的基本主题 */
		public static final int AppTheme = 0x7f0b0000;
		public static final int ActivityTheme = 2131427329;
		
		/** Application自定义基本theme */
		public static final int AppBaseTheme = 0x7f0b003c;

		/** Application启动的theme */
		public static final int AppSplash = 0x7f0b0079;

		public static final int AlertDialogStyle = 0x7f0b0018;

		public static final int CustomDialogTheme = 0x7f0b0037;

		/** Dialog基本主题 */
		public static final int DialogTheme = 0x7f0b0038;

		/** 
		 * List主标题样式属性 */
		public static final int TextAppearance_ListItem_FirstLine = 0x7f0b003e;
		/** 
		 * List副标题样式属性 */
		public static final int TextAppearance_ListItem_SecondLine = 0x7f0b003f;
		public static final int Textview_Top = 0x7f0b003d;

		/**
		 * 注册或登录的button样式
		 */
		public static final int btn_main_register = 0x7f0b0012;
		/**
		 * 确定button样式
		 */
		public static final int btn_main_confirm = 0x7f0b0011;

		public static final int btn_main_oilregister = 0x7f0b0043;

		public static final int btn_main_oilconfirm = 0x7f0b0044;

		/**
		 * item左标题的样式
		 */
		public static final int style_item_left_title_textview = 0x7f0b000a;
		
		/**
		 * item右标题的样式
		 */
		public static final int style_item_right_title_textview = 0x7f0b000b;

		public static final int goods_item_style = 0x7f0b000f;

		/**
		 * 登录页面et_main
		 */
		public static final int style_login_et_main = 0x7f0b0005;
		
		public static final int style_login_small_textview_black =0x7f0b0006;
		
		public static final int style_login_btn_main_confirm =0x7f0b0007;

		public static final int style_login_textview_top = 0x7f0b0009;

		/**
		 * umeng UMSocialSDK
		 */
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f0b0024;
		public static final int umeng_socialize_action_bar_item_im = 0x7f0b0025;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f0b0026;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f0b0027;
		public static final int umeng_socialize_popup_dialog = 0x7f0b0028;
		public static final int umeng_socialize_dialog_animations = 0x7f0b0029;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f0b002a;
		public static final int umeng_socialize_shareboard_animation = 0x7f0b002b;
		public static final int umeng_socialize_divider = 0x7f0b002e;
		public static final int umeng_socialize_list_item = 0x7f0b002f;
		public static final int umeng_socialize_edit_padding = 0x7f0b0030;

		
		public static final int AnimationActivity = 0x7f0b0002;
		
		
		public static final int Theme_picker = 0x7f0b0063;
		
		public static final int ProgressStyle = 0x7f0b0003;

		public static final int Theme_UMDialog = 0x7f0b002c;

		public static final int Theme_UMDefault = 0x7f0b002d;

		public static final int progress_dialogs = 0x7f0b0004;
		
		
		public static final int tip_dialog = 0x7f0b0013;
		
		public static final int btn_main = 0x7f0b0042;
		
		public static final int Widget_TextView_ListItem_SecondLine = 0x7f0b0040;

		public static final int Widget_TextView_ListItem_FirstLine = 0x7f0b0041;

		public static final int Widget_EditText_White = 0x7f0b0064;

		public static final int style_reveice_setting_tv_for_owner = 0x7f0b0077;

		public static final int style_receive_setting_tv_mast = 0x7f0b0076;

		public static final int double_btn_style = 0x7f0b0078;
		
		public static final int single_btn_style = 0x7f0b0021;
		
		public static final int et_main = 0x7f0b0019;
		
		public static final int five_black_tv = 0x7f0b0047;

		public static final int title_textview_black = 0x7f0b0048;

		public static final int title_textview_white = 0x7f0b0049;

		public static final int list_textview_black2 = 0x7f0b001a;

		
		/**
		 * 个人信息的页面的样式
		 */
		public static final int memberinfo_message_style = 0x7f0b001e;

		
		/**
		 * 个人信息的页面的样式
		 */
		public static final int memberinfo_layout_style = 0x7f0b0020;

		public static final int memberinfo_remind_style = 0x7f0b001f;

		
		public static final int progressBarHorizontal_color = 0x7f0b001d;
		
		
		public static final int userinfo_auth_style = 0x7f0b001c;
		
		
		/**
		 * 认证信息列表项的样式
		 */
		public static final int userinfo_auth_reminder_style = 0x7f0b0022;

		
		/**
		 * 身份认证页面展示信息的样式
		 */
		public static final int userinfo_auth_message_style = 0x7f0b0023;


		public static final int OilCardTextStyle = 0x7f0b0055;
		
		
		public static final int OilCheckBoxStyle = 0x7f0b0061;
		
		
		public static final int OilCardItemStyle = 0x7f0b0056;
		
		/**
		 * 加油卡添加输入框的样式
		 */
		public static final int OilCardInputStyle = 0x7f0b0057;
		
		public static final int OilCardStaticTextStyle = 0x7f0b0058;
		
		public static final int OilCardUsedInfoStyle = 0x7f0b0059;
		
		
		public static final int OilCardInfoTextStyle = 0x7f0b005a;
		
		public static final int OilCardInfoRetrivedTextStyle = 0x7f0b005b;
		
		public static final int IndicatorAlignRightStyle = 0x7f0b005c;


		public static final int PopupWindowAnimation = 0x7f0b0054;
		
		
		public static final int addBtnStyle = 0x7f0b0046;
		
		public static final int oil_mainpage_bottom_style = 0x7f0b004e;

		public static final int oil_list_textview = 0x7f0b004a;
		
		
		public static final int textview_bg = 0x7f0b001b;

		
		public static final int oil_spilt_line_style = 0x7f0b004c;
		
		
		public static final int oil_slide_carous_style = 0x7f0b004d;
		
		
		public static final int oil_mainpage_viewpager_top_style = 0x7f0b0050;
		
		
		public static final int oil_maipage_viewpager_top_leftimg_style = 0x7f0b0051;
		
		public static final int oil_mainpage_viewpager_top_rightimg_style = 0x7f0b005d;
		
		public static final int oil_mainpage_viewpager_middletext_style = 0x7f0b005e;
		
		public static final int oil_mainpage_viewpager_bottomtext_style = 0x7f0b005f;
		
		
		public static final int oil_list_textview_black = 0x7f0b004b;
		
		
		public static final int oil_mainpage_nocard_middletext_style = 0x7f0b0053;
		
		
		public static final int oil_add_invoice_style = 0x7f0b004f;
		
		
		public static final int oil_maipage_viewpager_top_middletext_style = 0x7f0b0052;

		
		public static final int oil_history_item_style = 0x7f0b0060;
		
		/**
		 * progressDialog的样式
		 */
		public static final int progress_dialog = 0x7f0b0065;
		
		/**
		 * 开票申请Radio的样式
		 */
		public static final int oil_select_img_style = 0x7f0b0066;
		/**
		 * 开票申请Radio的右侧文字的样式
		 */
		public static final int oil_select_img_text_style = 0x7f0b0067;
		
		public static final int oil_select_img_layout_style = 0x7f0b0068;
		
		/**
		 * 开票申请的说明
		 */
		public static final int oil_invoice_insructaion_style = 0x7f0b0069;
		
		/**
		 * 开票申请的BTN样式
		 */
		public static final int oil_invoice_apply_btn_style = 0x7f0b006a;
		
		
		public static final int oil_invoice_main_layout_style = 0x7f0b006b;
		
		
		public static final int oil_invoice_right_img_style = 0x7f0b006c;
		
		
		/**
		 * 两个按钮的样式
		 */
		public static final int double_btn_oil_style = 0x7f0b0070;
		
		/**
		 * 加油交易的样式
		 */
		public static final int OilTradeTextStyle = 0x7f0b006d;
		
		/**
		 * 加油交易的样式
		 */
		public static final int OilTradeItemStyleLeft = 0x7f0b006e;
		
		/**
		 * 加油交易的样式
		 */
		public static final int OilTradeItemStyleRight = 0x7f0b006f;
		
		/**
		 * 下划线Style
		 */
		public static final int line_style = 0x7f0b0071;
		
		public static final int style_supply_goods_details_left_textview = 0x7f0b0072;
		public static final int style_supply_goods_details_right_textview = 0x7f0b0073;
		public static final int style_supply_goods_details_station = 0x7f0b0074;
		
		public static final int style_supply_goods_details_calendar = 0x7f0b0075;
		
		public static final int style_btn_cancel = 0x7f0b0008;
		
		/**
		 * 分割线的样式
		 */
		public static final int spilt_line_style = 0x7f0b000c;
		/**
		 * 分割区域的样式
		 */
		public static final int spilt_block_style   =  0x7f0b000d;

		public static final int style_et_fleet = 0x7f0b000e;

		public static final int style_divider_line_horizontal = 0x7f0b0014;
		public static final int style_divider_line_margin_left = 0x7f0b0015;
		public static final int style_divider_line_margin_top = 0x7f0b0016;
		public static final int style_divider_line_margin_left_top = 0x7f0b0017;

		public static final int style_small_textview_widget = 0x7f0b0039;

		public static final int style_carinfo_title_left = 0x7f0b003a;

		public static final int style_carinfo_title_rigtht =0x7f0b003b;


		public static final int carloc_route_num_style = 0x7f0b0031;

		// 报警名称样式
		public static final int carloc_route_alarmType_style = 0x7f0b0032;

		// 单位样式
		public static final int carloc_route_unit_style = 0x7f0b0033;

		public static final int carloc_routedefault_style = 0x7f0b0034;

		public static final int carloc_itemtitle_left = 0x7f0b0035;

		public static final int carloc_itemtitle_right = 0x7f0b0036;

		public static final int title_textview = 0x7f0b0010;

		public static final int tv_usercenter = 0x7f0b0045;


		public static final int Activity_Dialog = 0x7f0b0062;
	}
	
	public static final class string {

		public static final int app_name=2131361792;
		public static final int app_driver_id=2131361967;
		public static final int app_full_id=2131361968;
		public static final int no_pic=2131361876;
		public static final int hello_world=2131361793;
		public static final int action_settings=2131362044;
		public static final int default_title=2131361877;
		public static final int cancel=2131361883;
		public static final int confirm=2131361880;
		public static final int login_kick_off=2131361881;
		public static final int feedback_tip=2131361889;
		public static final int feedback_other_way=2131361892;
		public static final int app_update = 2131361884;
		public static final int login = 2131361969;
		public static final int com_facebook_loading = 2131362043;
		public static final int chanel_code = 2131362327;
		/** 主页*/
		public static final int MainActivity_home=2131361833;
		/** 信息*/
		public static final int MainActivity_message=2131361834;
		/**发现*/
		public static final int MainActivity_find=2131361835;
		/** 我*/
		public static final int MainActivity_me=2131361836;

		public static final int hint_phoneAqq=2131361891;
		public static final int hint_feedback=2131361890;
		
		public static final int hide_promotion_code_tips=2131361843;
		public static final int agree=2131361847;
		public static final int input_promotion_code_error=2131361841;
		public static final int input_promotion_code_tips=2131361842;
		public static final int input_prmotion_code=2131361844;
		public static final int me_after_login_toast=2131361905;
		public static final int me_login_or_register=2131361904;
		public static final int me_title=2131361902;
		public static final int me_title_more=2131361903;
		public static final int agree_now=2131361901;
		public static final int bound_hint=2131361899;
		public static final int approve_now=2131361827;
		public static final int jump=2131361828;
		public static final int driving_license_pic=2131361826;
		public static final int me_member_info=2131361906;
		public static final int me_authentication=2131361907;
		public static final int me_register=2131361908;
		public static final int me_account_safe=2131361909;
		public static final int me_coast_account=2131361910;
		public static final int me_my_coupon=2131361911;
		public static final int me_my_oilcard=2131361912;
		public static final int me_my_vehicle=2131361913;
		public static final int me_my_waybill=2131361914;
		public static final int me_my_vehicle_no=2131361915;
		public static final int me_to_approve=2131361916;
		public static final int me_my_vehicle_style=2131361917;
		public static final int me_my_vehicle_length=2131361919;
		public static final int me_my_vehicle_load=2131361918;
		public static final int me_location_share=2131361920;
		public static final int me_golden_coin=2131361921;
		public static final int me_silver_coin=2131361922;
		public static final int MeFragment_mygoldicon=2131362154;
		public static final int MeFragment_mypacket_account=2131362155;
		public static final int no_open_gps_tips = 2131362112;
		public static final int me_commit_vehicle_hint=2131361926;
		public static final int me_citys=2131361928;
		public static final int me_citys_hint=2131361925;
		public static final int me_about_list_hint=2131361927;
		public static final int deal_protocol_title=2131361952;

		/** 登录界面显示文字*/
		public static final int hint_forgetpass_phone=2131361854;
		public static final int hint_modifypass_oldpass=2131361856;
		public static final int hint_set_new_password=2131361855;
		public static final int forget_password=2131361858;
		public static final int hint_phone=2131361852;
		public static final int hint_password=2131361853;
		public static final int hint_register_password=2131361850;
		public static final int btn_gallery=2131361865;
		public static final int btn_camera=2131361866;
		public static final int btn_remove_pic=2131361867;
		public static final int oil_card_myapply=2131362258;
		public static final int oil_card_instrucation=2131362257;
		public static final int oil_amount_money=2131362271;
		public static final int oil_card_charge_text=2131362259;
		public static final int oil_apply_info_modile_text=2131362261;
		public static final int oil_apply_form_text=2131362260;
		public static final int oil_invoice_address=2131362272;
		public static final int oil_invoice_apply=2131362269;
		public static final int oil_apply_card=2131362249;
		public static final int oil_apply=2131362240;
		public static final int oil_history_rebeta=2131362250;
		public static final int oil_cumulative_rebeta=2131362252;
		public static final int oil_getmainpage_info_dialog=2131362253;
		public static final int hard_loading=2131362255;
		public static final int network_exception_tips=2131362254;
		public static final int edition=2131362264;
		public static final int cancel_order=2131362360;
		public static final int object_weight=2131362362;
		public static final int object_name=2131362361;
		public static final int oil_business_license=2131362277;
		public static final int oil_general_taxpayer_certificate=2131362278;
		public static final int oil_add_invoice_info=2131362283;
		public static final int oil_for_new_card=2131362303;
		public static final int oil_deal_title_classify=2131362304;
		public static final int oil_deal_title_charge=2131362305;
		public static final int oil_charge_title=2131362120;
		public static final int oil_charge_type_oil=2131362121;
		public static final int oil_charge_type_charge=2131362122;
		public static final int oil_charge_state_ok=2131362123;
		public static final int oil_charge_state_charging=2131362124;
		public static final int oil_charge_state_failed=2131362125;
		public static final int oil_charge_detail_type_oil=2131362128;
		public static final int oil_charge_detail_type_charge=2131362129;
		public static final int oil_charge_follow_title=2131362127;
		public static final int oil_charge_detail_title=2131362126;
		public static final int oil_charge_list_title=2131362140;
		public static final int oil_charge_list_title_right=2131362141;
		public static final int oil_all_select=2131362142;
		public static final int clear=2131362341;
		public static final int complete=2131362335;
		public static final int end=2131362330;
		public static final int oil_charge_total=2131362143;
		public static final int oil_charge_checkeout=2131362144;
		public static final int oil_charge_money_type=2131362145;
		public static final int oil_charge_card_num=2131362146;
		public static final int oil_charge_balance=2131362147;
		public static final int oil_charge_hide=2131362149;
		public static final int oil_charge_wjb=2131362148;
		public static final int oil_card_balance=2131362151;
		public static final int oil_charge_yuan=2131362150;
		public static final int oil_balance=2131362135;
		public static final int oil_count=2131362133;
		public static final int oil_car_no=2131362131;
		public static final int oil_card_no=2131362130;
		public static final int clear_log = 2131361973;
		public static final int log_tip = 2131361972;
		public static final int media = 2131361981;
		public static final int custom_text_hint = 2131361982;
		public static final int oil_coupon_used_describeb=2131362309;
		public static final int oil_coupon_describeb=2131362308;
		public static final int oil_coupon_share_message = 2131362310;
		public static final int oil_invocie_input_invoice_info=2131362293;
		public static final int oil_invoice_add_success = 2131362294;

		public static final int findgoods_msg=2131361964;
		public static final int mefragment_change_header = 2131361961;
		public static final int mefragment_register_phone = 2131361962;
        public static final int goods_resource_hint_one = 2131361929;
		public static final int goods_resource_hint_two = 2131361930;
		public static final int message_title=2131361897;
		public static final int message_friends=2131361898;

		public static final int certify_car_hint = 2131362369;
		public static final int have_done_hint = 2131362370;
		public static final int add = 2131362328;

		
		public static final int getjob=2131362334; 
	    public static final int getjob_ing=2131362332; 
	    public static final int getjob_no=2131362333; 
	    public static final int getjob_setting=2131362331; 
	    public static final int getjob_start_work=2131362336; 
	    public static final int getjob_pause_work=2131362337; 
	    public static final int getjob_pack_up=2131362338; 
	    public static final int getjob_fight=2131362339; 
	    public static final int getjob_has_fighted=2131362340; 
	    public static final int getjob_any_vehicle=2131362342;
        public static final int getjob_add_rout_toast = 2131362343;
        public static final int getjob_most_rout_toast = 2131362344;
        public static final int getjob_least_rout_toast = 2131362345;
        public static final int hint_sms = 2131361851;
        public static final int hint_register_phone = 2131361849;

        public static final int getjob_goods_name_hint = 2131361806;
        public static final int getjob_goods_weight_hint = 2131361807;
        public static final int getjob_goods_data_hint = 2131361808;
        public static final int getjob_goods_start_hint = 2131361809;
        public static final int getjob_vehicle_style_hint = 2131361810;
        public static final int getjob_vehicle_length_hint = 2131361811;
        public static final int getjob_vehicle_weight_hint = 2131361812;
        public static final int getjob_approve_hint = 2131361815;
        public static final int getjob_note_hint = 2131361813;
        public static final int getjob_order_hint = 2131361814;
        public static final int getjob_note = 2131361816;
        public static final int getjob_style_hint = 2131361817;
        public static final int getjob_take_message = 2131361818;
        public static final int getjob_back_vehicle = 2131361819;
        public static final int getjob_hurry_go = 2131361820;
        public static final int getjob_all_time_go = 2131361821;
        public static final int getjob_wait_three_days = 2131361822;
        public static final int getjob_get_rout = 2131361823;
        public static final int no_store_hint = 2131361830;
        public static final int getjob_name_hint = 2131361831;
        public static final int getjob_phone_hint = 2131361832;
        public static final int getjob_has_approve = 2131361960;
        public static final int getjob_no_approve = 2131361959;

		public static final int discoveryfragment_Surrounding_traffic = 2131361931;
		
		
		public static final int discoveryfragment_Surrounding_station = 2131361933;

		public static final int discoveryfragment_subway_traffic = 2131361932;

		public static final int discoveryfragment_titile = 2131361934;
		
		
		public static final int no_data = 2131362119;
		public static final int no_network_gps = 2131362111;
		public static final int network_closed_tips = 2131362107;
		public static final int no_search_data_tips = 2131362110;
		
		public static final int city_road_get_highway_title = 2131362108;
		public static final int get_highway_part_info = 2131362109;
		
		public static final int nav_highway = 2131362104;
		public static final int last_update_time = 2131362103;
		
		
		public static final int driver_list_no_data_alert=2131362100;
		
		
		public static final int goods_list_no_data_alert=2131362101;
		
		
		public static final int carloc_single_car_str=2131362046;
		public static final int carloc_title_str=2131362045;
		public static final int carloc_no_car_str=2131362048;
		public static final int carloc_mutil_car_str=2131362047;
		
		public static final int carloc_service_introduce=2131362049;
		public static final int carloc_day_warn_string=2131362051;
		public static final int carloc_info_details_string=2131362052;
		public static final int carloc_no_warn_string=2131362050;
		public static final int carloc_all_warn_string=2131362053;
		public static final int carloc_overspeed_warn_string=2131362055;
		public static final int carloc_fatigue_driving_warn_string=2131362056;
		public static final int carloc_emergency_alarm_string=2131362057;
		public static final int carloc_my_car_total=2131362058;
		public static final int carloc_my_car_status=2131362059;
		public static final int carloc_my_car_travel=2131362060;
		public static final int carloc_my_car_stop_travel=2131362061;
		public static final int carloc_my_car_not_online=2131362062;
		public static final int carloc_my_car_number_string=2131362063;
		public static final int carloc_my_car_location=2131362064;
		public static final int carloc_my_car_current_speed=2131362065;
		public static final int carloc_my_car_current_travlled_distance=2131362066;
		public static final int carloc_my_car_current_oil_mass=2131362067;
		public static final int carloc_my_car_string=2131362068;

		public static final int carloc_warn_in_seven_days_string=2131362069;		
		public static final int carloc_speed_string=2131362070;
		public static final int carloc_speed_limted_string=2131362071;
		public static final int carloc_speed_overspeed_rate=2131362072;
		public static final int carloc_carnumber_string=2131362073;
		public static final int carloc_driverinfo_string=2131362074;
		public static final int carloc_time_string=2131362075;
		public static final int carloc_location_string=2131362076;
		public static final int carloc_alarm_string=2131362054;
		public static final int carloc_alarm_start_time_string=2131362077;
		public static final int carloc_alarm_start_location_string=2131362078;
		public static final int carloc_alarm_stop_time_string=2131362079;
		public static final int carloc_alarm_stop_location_string=2131362080;
		
		public static final int carloc_alarm_start_to_stop_time_string=2131362081;
		public static final int carloc_alarm_from_string=2131362082;
		public static final int carloc_net_error=2131362083;
		
		
		public static final int carloc_service_title=2131362086;
		public static final int carloc_singlecarloc_title=2131362085;
		public static final int carloc_mutilcarloc_title=2131362084;
		public static final int carloc_carinfo_details_title=2131362087;
		public static final int carloc_alarmlist_title=2131362088;
		public static final int carloc_alarmdetail_title=2131362089;
		public static final int carloc_routeanalysis_title=2131362090;

		public static final int carloc_km_per_hour=2131362091;
		public static final int carloc_km=2131362092;
		public static final int carloc_L=2131362093;
		public static final int carloc_loading_address=2131362094;
		public static final int carloc_loading_start_address=2131362095;
		public static final int carloc_loading_end_address=2131362096;
		public static final int carloc_no_address=2131362097;
		public static final int carloc_error_data_null=2131362098;
		public static final int carloc_error_net=2131362099;
		
		
		public static final int do_it_oil_card=2131362266;
	}

}
