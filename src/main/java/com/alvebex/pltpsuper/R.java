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
		public static final int Dialog = 0x7f0b007a;
	}
	
	public static final class string {
		/* core (helper 7) */
		public static final int top_search_from_hint=0x7f0a1700;
		public static final int top_search_to_hint=0x7f0a1701;
		public static final int top_search_exchange=0x7f0a1702;
		public static final int set_network_enable=0x7f0a1500;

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
		public static final int str_network_connect_error=0x7f0a01b7;
		public static final int str_unit_yuan=0x7f0a01b6;
		public static final int str_search_cancel=0x7f0a01b5;
		public static final int str_result_detail=0x7f0a01b3;
		public static final int str_complete=0x7f0a01b4;
		public static final int str_select_vehicle_num_color=0x7f0a01b2;
		public static final int str_select_vehicle=0x7f0a01b1;
		public static final int str_confirm=0x7f0a01b0;
		public static final int str_title_oil_card_service_protocol=0x7f0a01ae;
		public static final int str_title_oil_card_apply_declare=0x7f0a01af;
		public static final int str_trade_success=0x7f0a01ad;
		public static final int str_processing=0x7f0a01ac;
		public static final int str_recharge_failure=0x7f0a01ab;
		public static final int str_refueled=0x7f0a01aa;
		public static final int str_title_select_mail_city=0x7f0a01a8;
		public static final int str_referrer_phone_hint=0x7f0a01a7;
		public static final int str_referrer_phone_num=0x7f0a01a6;
		public static final int str_bind_vehicle_num_color=0x7f0a01a4;
		public static final int str_bind_vehicle=0x7f0a01a3;
		public static final int str_bind_phone_num=0x7f0a01a5;
		public static final int str_oil_card_status=0x7f0a01a2;
		public static final int str_vehicle_number=0x7f0a017f;
		public static final int str_oil_card_num=0x7f0a01a1;
		public static final int str_oil_card_belong_region=0x7f0a01a0;
		public static final int str_next_step=0x7f0a0197;
		public static final int str_grand_total_charge=0x7f0a019e;
		public static final int str_grand_total_oil=0x7f0a019d;
		public static final int str_oil_card_balance=0x7f0a019c;
		public static final int str_oil_card_info=0x7f0a019a;
		public static final int str_please_select_type_first=0x7f0a0199;
		public static final int str_swipe_menu_item_delete=0x7f0a0191;
		public static final int str_mail_zip_code=0x7f0a018a;
		public static final int str_mail_detail_addr=0x7f0a0189;
		public static final int str_mail_region=0x7f0a0188;
		public static final int str_oil_card_info_bound_vehicle=0x7f0a0193;
		public static final int str_oil_card_bind_phone=0x7f0a0183;
		public static final int str_mail_receiver_phone=0x7f0a0187;
		public static final int str_oil_card_info_status=0x7f0a0192;
		public static final int str_mail_receiver=0x7f0a0186;
		public static final int str_oil_card_info_bound_phone=0x7f0a0194;
		public static final int str_oil_card_bind_vehicle=0x7f0a0196;
		public static final int str_create_new_address=0x7f0a018f;
		public static final int str_edit=0x7f0a0190;
		public static final int str_modify_mail_address=0x7f0a018c;
		public static final int str_mail_address=0x7f0a018e;
		public static final int str_select_oil_card_region=0x7f0a0195;
		public static final int str_title_mail_region=0x7f0a018d;
		public static final int str_save_and_use_mail=0x7f0a018b;
		public static final int str_select_oil_card_mail_address=0x7f0a0181;
		public static final int str_select_oil_card_type=0x7f0a017b;
		public static final int str_user_name=0x7f0a017d;
		public static final int str_user_id_number=0x7f0a017e;
		public static final int str_img_description=0x7f0a015b;
		public static final int str_select_common_region=0x7f0a017c;
		public static final int str_oil_service_protocol=0x7f0a0184;
		public static final int str_upload_driving_licence_photo=0x7f0a0180;
		public static final int str_oil_card_apply_declare=0x7f0a0178;
		public static final int str_is_receive_msm=0x7f0a0182;
		public static final int str_oil_card_auditing=0x7f0a0176;
		public static final int str_oil_card_apply_failure=0x7f0a0175;
		public static final int str_title_oil_card_apply=0x7f0a0177;
		public static final int str_oil_card_declare=0x7f0a017a;
		public static final int str_oil_card_introduction=0x7f0a0179;
		public static final int str_oil_card_charge_info=0x7f0a0168;
		public static final int str_oil_card_handling=0x7f0a0216;
		public static final int str_oil_charge_coupon=0x7f0a0169;
		public static final int str_recharge_amount=0x7f0a0171;
		public static final int str_refueled_amount=0x7f0a0172;
		public static final int str_refuel_amount=0x7f0a0173;
		public static final int str_refuel_litre=0x7f0a0174;
		public static final int str_apply_new_card=0x7f0a016e;
		public static final int str_my_oil_card=0x7f0a016d;
		public static final int str_recharge=0x7f0a016f;
		public static final int str_oil_card_search_hint=0x7f0a0170;
		public static final int str_submit_apply=0x7f0a0198;
		public static final int str_oil_card_type=0x7f0a019f;
		public static final int str_detail_introduce=0x7f0a019b;
		public static final int register_protocol=0x7f0a0038;
		public static final int register_getsms=0x7f0a0036;
		public static final int promotion_code_hint_tips=0x7f0a0035;
		public static final int picture_driving_license=0x7f0a0030;
		public static final int picture_vehicle_side_two=0x7f0a002f;
		public static final int picture_vehicle_side_one=0x7f0a002e;
		public static final int picture_vehicle_head=0x7f0a002d;
		public static final int save_modify=0x7f0a0025;
		public static final int save=0x7f0a0020;
		public static final int order_detail=0x7f0a0237;
		public static final int title_back=0x7f0a0232;
		public static final int str_reveive_setting_for_owner=0x7f0a0236;
		public static final int str_reveive_setting_way=0x7f0a0235;
		public static final int str_reveive_setting_end=0x7f0a0234;
		public static final int str_reveive_setting_start=0x7f0a0233;
		public static final int str_supply_details_time=0x7f0a0231;
		public static final int str_supply_details_hope_freight=0x7f0a0230;
		public static final int str_supply_details_owner=0x7f0a022f;
		public static final int str_supply_details_length=0x7f0a022e;
		public static final int str_supply_details_car_type=0x7f0a022d;
		public static final int str_supply_details_remark=0x7f0a022c;
		public static final int str_supply_details_bulking_value=0x7f0a022b;
		public static final int str_supply_details_name=0x7f0a022a;
		public static final int title_edit=0x7f0a0146;
		public static final int start=0x7f0a0219;
		public static final int oil_tradeplace=0x7f0a0159;
		public static final int photo_title_company=0x7f0a0053;
		public static final int photo_title_user=0x7f0a0052;
		public static final int photo_title_driving=0x7f0a0051;
		public static final int photo_title_car_driver=0x7f0a0050;
		public static final int photo_title_car=0x7f0a004f;
		public static final int photo_title_driver=0x7f0a004e;
		public static final int pic_max_show=0x7f0a004c;
		public static final int viewpager_indicator=0x7f0a004d;
		public static final int toast=0x7f0a005a;
		public static final int title_ok=0x7f0a0056;
		public static final int push_messagetitle=0x7f0a0057;
		public static final int oil_wang_gold=0x7f0a01cb;
		public static final int str_my_integral=0x7f0a0083;
		public static final int oil_service=0x7f0a01c8;
		public static final int traffic_isbusy=0x7f0a013a;
		public static final int traffic_status_opened=0x7f0a0141;
		public static final int traffic_status_closed=0x7f0a0142;
		public static final int oil_minapge_mycard=0x7f0a01c5;
		public static final int oil_oil_type=0x7f0a0154;
		public static final int oil_payetype=0x7f0a015a;
		public static final int oil_tradeTime=0x7f0a0158;
		public static final int str_account_security_issues=0x7f0a020d;
		public static final int str_account_security_levels=0x7f0a020c;
		public static final int str_account_reset_forget=0x7f0a020f;
		public static final int str_account_reset_remember=0x7f0a020e;
		public static final int str_account_set_password_tips=0x7f0a0214;
		public static final int str_account_phone_change_ok=0x7f0a0212;
		public static final int str_account_modify_password_ok=0x7f0a0211;
		public static final int str_account_set_password_ok=0x7f0a0210;
		public static final int str_account_reset_pwd=0x7f0a020a;
		public static final int str_account_set_pwd=0x7f0a020b;
		public static final int str_account_secret_questions_ok=0x7f0a0213;
		public static final int str_account_real_name=0x7f0a0208;
		public static final int str_account_call_service=0x7f0a0215;
		public static final int str_account_phone=0x7f0a0209;
		public static final int str_account_user_name=0x7f0a0207;
		public static final int oil_over_maxinvoice_num=0x7f0a01fe;
		public static final int oil_litre=0x7f0a0203;
		public static final int oil_times=0x7f0a0202;
		public static final int oil_invoice_input_address=0x7f0a01fd;
		public static final int oil_invoice_input_addtax=0x7f0a01fb;
		public static final int oil_invoice_input_normaltax=0x7f0a01fc;
		public static final int oil_invoice_input_amount=0x7f0a01f8;
		public static final int oil_invoice_info_title=0x7f0a01d7;
		public static final int support_qq_title=0x7f0a0065;
		public static final int support_qq=0x7f0a0066;
		public static final int support_phone_title=0x7f0a0067;
		public static final int support_phone=0x7f0a0068;
		public static final int order_create=0x7f0a023f;
		public static final int order_improve=0x7f0a023e;
		public static final int oil_save_and_use=0x7f0a01ea;
		public static final int str_login_regist=0x7f0a000d;
		public static final int str_login_forget_password=0x7f0a000b;
		public static final int str_login_rember_password=0x7f0a000a;
		public static final int str_login=0x7f0a000c;
		public static final int ok=0x7f0a0143;
		public static final int order_none=0x7f0a0144;
		public static final int search=0x7f0a0145;
		public static final int query_highway_hint=0x7f0a0139;
		public static final int set_gps_tips=0x7f0a0136;
		public static final int oil_price=0x7f0a0156;
		public static final int oil_invoice_input_correct_amount=0x7f0a01fa;
		public static final int oil_recharge=0x7f0a01bf;
		public static final int oil_mainpage_lastmonth_gasamount_yuan=0x7f0a01bc;
		public static final int oil_invoice_info=0x7f0a01e7;
		public static final int oil_mainpage_rebeta=0x7f0a016c;
		public static final int oil_mainpage_viewpager_lastmonth_mount_text=0x7f0a01bb;
		public static final int oil_mainpage_viewpager_total_gasmoney=0x7f0a01c2;
		public static final int oil_invoice_increase=0x7f0a01ed;
		public static final int oil_invoice_check_history=0x7f0a01ee;
		public static final int oil_invoice_submit=0x7f0a01e1;
		public static final int oil_invoice_history=0x7f0a01e2;
		public static final int oil_invoice_choose_info=0x7f0a01f7;
		public static final int oil_mainage_viewpager_total_rebeta=0x7f0a01c1;
		public static final int oil_mainpage_viewpager_lastmonth_rebeta=0x7f0a01be;
		public static final int vehicle_type=0x7f0a023b;
		public static final int vehicle_length=0x7f0a023c;
		public static final int remarks=0x7f0a023d;
		public static final int wait_for_driver_hint=0x7f0a0240;
		public static final int oil_mainpage_viewpager_total_refuelquantion=0x7f0a01c3;
		public static final int umeng_example_home_btn_plus=0x7f0a00f4;
		public static final int update_tip=0x7f0a005d;
		public static final int userinfo_switchname_person=0x7f0a00ad;
		public static final int userinfo_switchname_company=0x7f0a00ae;
		public static final int wait_owner_confirm=0x7f0a00a6;
		public static final int user_info_user_certificate=0x7f0a0093;
		public static final int user_info_type_company=0x7f0a0091;
		public static final int user_info_save=0x7f0a00a3;
		public static final int user_security_modifypwd=0x7f0a00a5;
		public static final int user_info_authentication=0x7f0a00a4;
		public static final int user_info_note=0x7f0a00a2;
		public static final int user_info_idcard=0x7f0a0096;
		public static final int user_info_telephone=0x7f0a0095;
		public static final int user_info_companyname=0x7f0a0094;
		public static final int user_info_type=0x7f0a008f;
		public static final int update_later=0x7f0a005f;
		public static final int update_now=0x7f0a005e;
		public static final int umeng_socialize_login=0x7f0a00d4;
		public static final int umeng_socialize_comment=0x7f0a00c5;
		public static final int umeng_socialize_back=0x7f0a00c7;
		public static final int text_btn_delTags=0x7f0a00b9;
		public static final int talk_later=0x7f0a006c;
		public static final int oil_invoice_billtiele_error=0x7f0a01f0;
		public static final int oil_invoice_choose_type=0x7f0a01e3;
		public static final int oil_invoice_header=0x7f0a01e4;
		public static final int oil_invoice_input_billtitle=0x7f0a01ef;
		public static final int oil_invoice_input_business_img=0x7f0a01f1;
		public static final int oil_invoice_input_general_taxpayer=0x7f0a01f2;
		public static final int oil_invoice_input_organization_cerficater=0x7f0a01f3;
		public static final int oil_invoice_input_tax_registration=0x7f0a01f4;
		public static final int oil_invoice_limit_money=0x7f0a01f9;
		public static final int oil_mainapge_discount_description=0x7f0a01db;
		public static final int oil_mainpage_lastmonth_gasamount_ml=0x7f0a01bd;
		public static final int oil_mainpage_notauthion_tips=0x7f0a01dc;
		public static final int oil_mycard=0x7f0a01c4;
		public static final int oil_mycard_balance=0x7f0a01c7;
		public static final int oil_mycard_count=0x7f0a01c6;
		public static final int oil_newadd_invocie_info=0x7f0a01d6;
		public static final int oil_normal_invoice=0x7f0a01ec;
		public static final int oil_organization_cerficater=0x7f0a01e9;
		public static final int oil_tax_registration_certificate=0x7f0a01e8;
		public static final int oil_wanggold_description=0x7f0a01d0;
		public static final int oil_write_invoice_info=0x7f0a01de;
		public static final int password_include_chinese=0x7f0a0047;
		public static final int password_include_space=0x7f0a0046;
		public static final int password_input_pwd=0x7f0a0043;
		public static final int password_low_level=0x7f0a0048;
		public static final int password_too_long=0x7f0a0045;
		public static final int password_too_short=0x7f0a0044;
		public static final int pull_to_refresh_pull_label=0x7f0a00c0;
		public static final int pull_to_refresh_refreshing_label=0x7f0a00c2;
		public static final int pull_to_refresh_release_label=0x7f0a00c1;
		public static final int pull_to_refresh_tap_label=0x7f0a00c3;
		public static final int real_condition_poi=0x7f0a00ab;
		public static final int rember_password=0x7f0a0041;
		public static final int single_changeaccount_tips=0x7f0a01b8;
		public static final int str_create_new_mail_address=0x7f0a0185;
		public static final int str_deal_record=0x7f0a01a9;
		public static final int str_login_hint_password=0x7f0a0009;
		public static final int str_login_hint_phone=0x7f0a0008;
		public static final int str_oil_card_apply_result_desc=0x7f0a01b9;
		public static final int str_points_mall=0x7f0a0084;
		public static final int str_title_apply_result=0x7f0a01ba;
		public static final int tags_hint=0x7f0a00bf;
		public static final int text_btn_init=0x7f0a00b2;
		public static final int text_btn_init1=0x7f0a00b3;
		public static final int text_btn_initAK=0x7f0a00b7;
		public static final int text_btn_rich=0x7f0a00b6;
		public static final int text_btn_senior=0x7f0a00ba;
		public static final int text_btn_set=0x7f0a00bb;
		public static final int text_btn_setTags=0x7f0a00b8;
		public static final int text_media_title=0x7f0a00bc;
		public static final int umeng_socialize_cancel_btn_str=0x7f0a00f7;
		public static final int umeng_socialize_comment_detail=0x7f0a00c6;
		public static final int umeng_socialize_content_hint=0x7f0a00f6;
		public static final int umeng_socialize_friends=0x7f0a00c9;
		public static final int umeng_socialize_img_des=0x7f0a00f9;
		public static final int umeng_socialize_login_qq=0x7f0a00d3;
		public static final int umeng_socialize_msg_hor=0x7f0a00cf;
		public static final int umeng_socialize_msg_min=0x7f0a00ce;
		public static final int umeng_socialize_msg_sec=0x7f0a00cd;
		public static final int umeng_socialize_near_At=0x7f0a00c8;
		public static final int umeng_socialize_network_break_alert=0x7f0a00c4;
		public static final int umeng_socialize_send=0x7f0a00ca;
		public static final int umeng_socialize_send_btn_str=0x7f0a00f8;
		public static final int umeng_socialize_share=0x7f0a00fa;
		public static final int umeng_socialize_share_content=0x7f0a00d2;
		public static final int umeng_socialize_text_add_custom_platform=0x7f0a00f3;
		public static final int umeng_socialize_text_authorize=0x7f0a00d6;
		public static final int umeng_socialize_text_choose_account=0x7f0a00d5;
		public static final int umeng_socialize_text_comment_hint=0x7f0a00da;
		public static final int umeng_socialize_text_douban_key=0x7f0a00f0;
		public static final int umeng_socialize_text_friend_list=0x7f0a00db;
		public static final int umeng_socialize_text_loading_message=0x7f0a00ea;
		public static final int umeng_socialize_text_login_fail=0x7f0a00d9;
		public static final int umeng_socialize_text_qq_key=0x7f0a00ed;
		public static final int umeng_socialize_text_qq_zone_key=0x7f0a00ee;
		public static final int umeng_socialize_text_renren_key=0x7f0a00ef;
		public static final int umeng_socialize_text_sina_key=0x7f0a00ec;
		public static final int umeng_socialize_text_tencent_key=0x7f0a00eb;
		public static final int umeng_socialize_text_tencent_no_connection=0x7f0a00dd;
		public static final int umeng_socialize_text_tencent_no_install=0x7f0a00e0;
		public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0a00de;
		public static final int umeng_socialize_text_tencent_version_no_match=0x7f0a00df;
		public static final int umeng_socialize_text_ucenter=0x7f0a00d8;
		public static final int umeng_socialize_text_unauthorize=0x7f0a00d7;
		public static final int umeng_socialize_text_visitor=0x7f0a00dc;
		public static final int umeng_socialize_text_waitting=0x7f0a00e1;
		public static final int umeng_socialize_text_waitting_message=0x7f0a00e9;
		public static final int umeng_socialize_text_waitting_qq=0x7f0a00e6;
		public static final int umeng_socialize_text_waitting_qzone=0x7f0a00e7;
		public static final int umeng_socialize_text_waitting_redirect=0x7f0a00e8;
		public static final int umeng_socialize_text_waitting_share=0x7f0a00f5;
		public static final int umeng_socialize_text_waitting_weixin=0x7f0a00e2;
		public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0a00e3;
		public static final int umeng_socialize_text_waitting_yixin=0x7f0a00e4;
		public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0a00e5;
		public static final int umeng_socialize_text_weixin_circle_key=0x7f0a00f2;
		public static final int umeng_socialize_text_weixin_key=0x7f0a00f1;
		public static final int umeng_socialize_tip_blacklist=0x7f0a00cb;
		public static final int umeng_socialize_tip_loginfailed=0x7f0a00cc;
		public static final int umeng_socialize_ucenter_login_title_guide=0x7f0a00d0;
		public static final int umeng_socialize_ucenter_login_title_platform=0x7f0a00d1;
		public static final int understand_oil_card=0x7f0a01d9;
		public static final int update_enforce_tip=0x7f0a0060;
		public static final int user_info_checkbox_text=0x7f0a009e;
		public static final int user_info_companyaddress=0x7f0a009a;
		public static final int user_info_detailaddress=0x7f0a009b;
		public static final int user_info_relativeperson=0x7f0a009c;
		public static final int user_info_relativephone=0x7f0a009d;
		public static final int user_info_renzheng=0x7f0a00a1;
		public static final int user_info_show_suggestdialog_message=0x7f0a009f;
		public static final int user_info_type_person=0x7f0a0090;
		public static final int user_info_user_company_certificate=0x7f0a0097;
		public static final int user_info_username=0x7f0a0092;
		public static final int user_photo_title_company=0x7f0a0099;
		public static final int user_photo_title_person=0x7f0a0098;
		public static final int vehicle_pic=0x7f0a0021;
		public static final int xlistview_footer_hint_normal=0x7f0a0006;
		public static final int xlistview_footer_hint_ready=0x7f0a0007;
		public static final int xlistview_header_hint_loading=0x7f0a0004;
		public static final int xlistview_header_hint_normal=0x7f0a0002;
		public static final int xlistview_header_hint_ready=0x7f0a0003;
		public static final int xlistview_header_last_time=0x7f0a0005;
		public static final int load_error = 0x7f0a0243;
		public static final int log_gps_m = 0x7f0a0244;
		public static final int log_gps_t = 0x7f0a0245;
		public static final int no_result_tip = 0x7f0a0246;
		public static final int no_search_driver_result_tip = 0x7f0a0247;
		public static final int no_search_not_found = 0x7f0a0248;
	}

	public static final class raw {
		public static final int androidpn=0x7f050000;
		public static final int config=0x7f050001;
		public static final int notify_message=0x7f050002;
	}

	public static final class menu {
		public static final int main=0x7f0c0000;
	}

	public static final class layout {
		public static final int activity_approve_status=0x7f030000;
		public static final int activity_bound_vehicle=0x7f030001;
		public static final int activity_browse_photos=0x7f030002;
		/* 定位页面布局 */ 
		public static final int activity_carloc=0x7f030003;
		public static final int activity_carloc_alarmdetail=0x7f030004;
		public static final int activity_carloc_alarmlist=0x7f030005;
		public static final int activity_carloc_carinfo_details=0x7f030006;
		public static final int activity_carloc_mutilcarloc=0x7f030007;
		public static final int activity_carloc_nocar=0x7f030008;
		public static final int activity_carloc_routeanalysis=0x7f030009;
		public static final int activity_carloc_singlecarloc=0x7f03000a;
		public static final int activity_carloc_testnetdata=0x7f03000b;
		public static final int activity_cities=0x7f03000c;
		public static final int activity_common_cities_select=0x7f03000d;
		public static final int activity_create_new_mail_address=0x7f03000e;
		public static final int activity_deal_protocol=0x7f03000f;
		public static final int activity_discovery_goods_station_around=0x7f030010;
		public static final int activity_discovery_road_around=0x7f030011;
		public static final int activity_discovery_subway=0x7f030012;
		public static final int activity_feedback=0x7f030013;
		public static final int activity_findgoods_details=0x7f030014;
		public static final int activity_forget_password=0x7f030015;
		public static final int activity_getjob=0x7f030016;
		public static final int activity_getjob_setting=0x7f030017;
		public static final int activity_getjob_store=0x7f030018;
		public static final int activity_goods_resource_detail=0x7f030019;
		public static final int activity_guide=0x7f03001a;
		public static final int activity_highwaylist=0x7f03001b;
		public static final int activity_init=0x7f03001c;
		public static final int activity_intercitytraffic_detail=0x7f03001d;
		public static final int activity_invoice_history_list=0x7f03001e;
		public static final int activity_login=0x7f03001f;
		public static final int activity_mail_address=0x7f030020;
		public static final int activity_mail_address_list=0x7f030021;
		public static final int activity_main=0x7f030022;
		public static final int activity_me_account_safe=0x7f030023;
		public static final int activity_me_approve=0x7f030024;
		public static final int activity_me_member_info=0x7f030025;
		public static final int activity_me_my_golden_coin=0x7f030026;
		public static final int activity_me_silver_coin=0x7f030027;
		public static final int activity_me_user_approve=0x7f030028;
		public static final int activity_modify_password=0x7f030029;
		public static final int activity_more=0x7f03002a;
		public static final int activity_my_account=0x7f03002b;
		public static final int activity_my_drived_vehicle=0x7f03002c;
		public static final int activity_my_drived_vehicle_layout=0x7f03002d;
		public static final int activity_oil_account_info=0x7f03002e;
		public static final int activity_oil_change_phone=0x7f03002f;
		public static final int activity_oil_charge_cardinfo=0x7f030030;
		public static final int activity_oil_count=0x7f030031;
		public static final int activity_oil_count_detail=0x7f030032;
		public static final int activity_oil_new_deal_detail=0x7f030033;
		public static final int activity_oil_new_deal_detail_waiting_payment=0x7f030034;
		public static final int activity_oil_new_deal_list=0x7f030035;
		public static final int activity_oil_reset_pay_password=0x7f030036;
		public static final int activity_oil_security_check=0x7f030037;
		public static final int activity_order=0x7f030038;
		public static final int activity_order_detail=0x7f030039;
		public static final int activity_photodetail=0x7f03003a;
		public static final int activity_photolist_layout=0x7f03003b;
		public static final int activity_register=0x7f03003c;
		public static final int activity_search_highwaylist=0x7f03003d;
		public static final int activity_select_common_region=0x7f03003e;
		public static final int activity_select_photo=0x7f03003f;
		public static final int activity_servicestation_layout=0x7f030040;
		public static final int activity_setting=0x7f030041;
		public static final int activity_static_declare_layout=0x7f030042;
		public static final int activity_user_myscore=0x7f030043;
		public static final int activity_user_myscore_item=0x7f030044;
		public static final int activity_userinfo_authentication=0x7f030045;
		public static final int actvity_base_subpage=0x7f030046;
		public static final int actvity_base_subpage_item=0x7f030047;
		public static final int bpush_download_progress=0x7f030048;
		public static final int bpush_media_list=0x7f030049;
		public static final int bpush_media_list_item=0x7f03004a;
		
		/* 警报列表标题 */
		public static final int carloc_alarm_list_title=0x7f03004b;
		/* 超速 */
		public static final int carloc_alarm_speed_info_layout=0x7f03004c;
		public static final int carloc_alarm_time_detail_info_layout=0x7f03004d;
		public static final int carloc_alarmtime_and_location_layout=0x7f03004e;
		public static final int carloc_car_alarm_info_item=0x7f03004f;
		public static final int carloc_car_drive_info_layout=0x7f030050;
		public static final int carloc_car_drive_info_title=0x7f030051;
		public static final int carloc_carinfo_details_title=0x7f030052;
		public static final int carloc_carnumber_and_driverinfo_layout=0x7f030053;
		public static final int carloc_day_warn_title=0x7f030054;
		public static final int carloc_driving_info_on_map=0x7f030055;
		public static final int carloc_infowindow=0x7f030056;
		public static final int carloc_my_car_title=0x7f030057;
		public static final int carloc_my_car_type_count_info=0x7f030058;
		public static final int carloc_overspeed_sub_layout=0x7f030059;
		public static final int carloc_seekbar_popwindow=0x7f03005a;
		public static final int carloc_title=0x7f03005b;
		public static final int carloc_warn_type_count_info=0x7f03005c;
		public static final int chew_dialog=0x7f03005d;
		public static final int city_forshort=0x7f03005e;
		public static final int cityforshort_item=0x7f03005f;
		public static final int common_region_item=0x7f030060;
		public static final int component_getsms=0x7f030061;
		public static final int coupon_list_activity=0x7f030062;
		public static final int coupon_list_item=0x7f030063;
		public static final int custom_activity=0x7f030064;
		public static final int custom_board=0x7f030065;
		public static final int custom_info_window=0x7f030066;
		public static final int custom_marker_view=0x7f030067;
		public static final int cutline_horizontal=0x7f030068;
		public static final int cutline_vertical=0x7f030069;
		public static final int datepickerdialog=0x7f03006a;
		public static final int dialog_login=0x7f03006b;
		public static final int dialog_quit=0x7f03006c;
		public static final int dialog_show_alert=0x7f03006d;
		public static final int dialog_show_alert_left=0x7f03006e;
		public static final int dialog_updata_version_progress=0x7f03006f;
		public static final int dialog_update_version=0x7f030070;
		public static final int down_notification=0x7f030071;
		public static final int expandlistview_child_layout=0x7f030072;
		public static final int expandlistview_group_layout=0x7f030073;
		public static final int findgoods_list=0x7f030074;
		public static final int frag_highway=0x7f030075;
		public static final int frag_search_highway=0x7f030076;
		public static final int fragment__home=0x7f030077;
		/* 发现 */
		public static final int fragment_discovery=0x7f030078;
		public static final int fragment_mainpage_havecard=0x7f030079;
		public static final int fragment_mainpage_nocard=0x7f03007a;
		public static final int fragment_me=0x7f03007b;
		public static final int fragment_message=0x7f03007c;
		public static final int fragment_order=0x7f03007d;
		public static final int fragment_photo_detail=0x7f03007e;
		public static final int full_screen_dialog=0x7f03007f;
		public static final int head_for_nav=0x7f030080;
		public static final int item_carinfo_details=0x7f030081;
		public static final int item_charge_cardinfo=0x7f030082;
		public static final int item_getjob_setting=0x7f030083;
		public static final int item_goods=0x7f030084;
		public static final int item_grabed_goods=0x7f030085;
		public static final int item_highwaycity_child=0x7f030086;
		public static final int item_highwaycity_group=0x7f030087;
		public static final int item_highwaycity_trafficstatus=0x7f030088;
		public static final int item_highwaycity_tree=0x7f030089;
		public static final int item_message=0x7f03008a;
		public static final int item_order=0x7f03008b;
		public static final int item_selected_city=0x7f03008c;
		public static final int item_test=0x7f03008d;
		public static final int item_time=0x7f03008e;
		public static final int item_top_condition=0x7f03008f;
		public static final int layout_picture=0x7f030090;
		public static final int layout_vehicle_params=0x7f030091;
		public static final int listitem_horizontal_photolist=0x7f030092;
		public static final int listitem_photolist=0x7f030093;
		public static final int mail_address_create_new=0x7f030094;
		public static final int mail_address_info=0x7f030095;
		public static final int mail_address_item=0x7f030096;
		public static final int main=0x7f030097;
		public static final int map_activity=0x7f030098;
		public static final int net_wait_dialog=0x7f030099;
		public static final int new_coupon_window_activity=0x7f03009a;
		public static final int no_data_tips=0x7f03009b;
		public static final int no_order_tips=0x7f03009c;
		public static final int notification_custom_builder=0x7f03009d;
		public static final int oil_activity_apply_mail_address=0x7f03009e;
		public static final int oil_activity_budget=0x7f03009f;
		public static final int oil_activity_charge_account=0x7f0300a0;
		public static final int oil_activity_modify_oil_card_info=0x7f0300a1;
		public static final int oil_activity_my_oil_card=0x7f0300a2;
		/* 申请加油卡 */
		public static final int oil_activity_oil_card_apply=0x7f0300a3;
		public static final int oil_activity_oil_card_info=0x7f0300a4;
		public static final int oil_activity_oil_card_region=0x7f0300a5;
		public static final int oil_activity_oil_card_type=0x7f0300a6;
		public static final int oil_activity_select_vehicle_color=0x7f0300a7;
		public static final int oil_activity_webview=0x7f0300a8;
		public static final int oil_add_invoice_apply=0x7f0300a9;
		public static final int oil_add_invoice_img=0x7f0300aa;
		public static final int oil_bank_charge_activity=0x7f0300ab;
		public static final int oil_budget_detailactivity=0x7f0300ac;
		public static final int oil_card_apply_select_item=0x7f0300ad;
		public static final int oil_card_info_detail=0x7f0300ae;
		public static final int oil_card_info_edit_dialog=0x7f0300af;
		/* 显示油卡交易明细单条 */
		public static final int oil_card_info_trade_item=0x7f0300b0;
		/* 显示油卡交易明细列表 */
		public static final int oil_card_info_trades=0x7f0300b1;
		public static final int oil_card_type_item=0x7f0300b2;
		public static final int oil_charge_account_select_activity=0x7f0300b3;
		public static final int oil_charge_banner_checkout=0x7f0300b4;
		public static final int oil_charge_banner_coupon=0x7f0300b5;
		public static final int oil_charge_checkout=0x7f0300b6;
		public static final int oil_charge_footerview=0x7f0300b7;
		public static final int oil_charge_more_activity=0x7f0300b8;
		public static final int oil_charge_payment_info_activity=0x7f0300b9;
		public static final int oil_charge_payment_type_activity=0x7f0300ba;
		public static final int oil_charge_result_dialog=0x7f0300bb;
		public static final int oil_charge_result_failed=0x7f0300bc;
		public static final int oil_charge_result_success=0x7f0300bd;
		public static final int oil_charge_select_list_activity=0x7f0300be;
		public static final int oil_charge_select_list_item=0x7f0300bf;
		public static final int oil_charge_single_activity=0x7f0300c0;
		public static final int oil_choose_eara_item_selector=0x7f0300c1;
		public static final int oil_choose_item=0x7f0300c2;
		public static final int oil_deal_detailactivity=0x7f0300c3;
		public static final int oil_deal_follow_activity=0x7f0300c4;
		public static final int oil_deal_follow_activity2=0x7f0300c5;
		public static final int oil_deal_follow_item=0x7f0300c6;
		public static final int oil_deal_follow_item2=0x7f0300c7;
		public static final int oil_deal_follow_item_single=0x7f0300c8;
		public static final int oil_deal_follow_item_two=0x7f0300c9;
		public static final int oil_deal_list_item=0x7f0300ca;
		public static final int oil_deal_listactivity=0x7f0300cb;
		public static final int oil_history_invoice_item=0x7f0300cc;
		public static final int oil_history_rebeta_item=0x7f0300cd;
		public static final int oil_info_lists=0x7f0300ce;
		public static final int oil_invoice_apply=0x7f0300cf;
		public static final int oil_invoice_applymail_address_info=0x7f0300d0;
		public static final int oil_invoice_history=0x7f0300d1;
		public static final int oil_invoice_info_view=0x7f0300d2;
		public static final int oil_item_account_list=0x7f0300d3;
		public static final int oil_item_budget=0x7f0300d4;
		public static final int oil_main_card_item=0x7f0300d5;
		public static final int oil_mainpage=0x7f0300d6;
		public static final int oil_mainpage_footerview=0x7f0300d7;
		public static final int oil_mainpage_new_banner=0x7f0300d8;
		public static final int oil_modify_pay_password=0x7f0300d9;
		/* 我的油卡列表单条 */
		public static final int oil_my_oil_card_item=0x7f0300da;
		/* 我的油卡搜索 */
		public static final int oil_my_oil_card_search=0x7f0300db;
		/* 油卡账户信息 */
		public static final int oil_myaccount_activity=0x7f0300dc;
		public static final int oil_myaccount_charge_activity=0x7f0300dd;
		public static final int oil_payment_password_activity=0x7f0300de;
		public static final int oil_rebeta_history=0x7f0300df;
		public static final int oil_searchbar=0x7f0300e0;
		public static final int oil_secret_all=0x7f0300e1;
		public static final int oil_secret_all_item=0x7f0300e2;
		public static final int oil_secret_auth=0x7f0300e3;
		public static final int oil_secret_list=0x7f0300e4;
		public static final int oil_secret_modify=0x7f0300e5;
		public static final int oil_secret_settings_item=0x7f0300e6;
		public static final int oil_set_charge_money=0x7f0300e7;
		public static final int oil_set_pay_password=0x7f0300e8;
		public static final int oil_time_select_activity=0x7f0300e9;
		public static final int oil_toggle_button=0x7f0300ea;
		public static final int oil_view_allsetmoney=0x7f0300eb;
		public static final int oil_view_distance=0x7f0300ec;
		public static final int oil_view_region=0x7f0300ed;
		public static final int oil_view_setmoney=0x7f0300ee;
		public static final int oil_view_setmoney_item=0x7f0300ef;
		public static final int onscreen_hint=0x7f0300f0;
		public static final int photo_fragment=0x7f0300f1;
		public static final int search_view=0x7f0300f2;
		public static final int search_view2=0x7f0300f3;
		public static final int segment_item=0x7f0300f4;
		public static final int select_pic_activity=0x7f0300f5;
		public static final int selected_city_fragment_layout=0x7f0300f6;
		public static final int selected_city_layout=0x7f0300f7;
		public static final int selected_city_level=0x7f0300f8;
		public static final int selected_city_list_item=0x7f0300f9;
		public static final int selected_city_list_layout=0x7f0300fa;
		public static final int selected_city_often=0x7f0300fb;
		public static final int tab_item=0x7f0300fc;
		public static final int title_layout=0x7f0300fd;
		public static final int top_indicator_item=0x7f0300fe;
		public static final int treeview_item=0x7f0300ff;
		public static final int umeng_bak_at_list=0x7f030100;
		public static final int umeng_bak_at_list_item=0x7f030101;
		public static final int umeng_bak_platform_item_simple=0x7f030102;
		public static final int umeng_bak_platform_selector_dialog=0x7f030103;
		public static final int umeng_socialize_at_item=0x7f030104;
		public static final int umeng_socialize_at_overlay=0x7f030105;
		public static final int umeng_socialize_at_view=0x7f030106;
		public static final int umeng_socialize_base_alert_dialog=0x7f030107;
		public static final int umeng_socialize_base_alert_dialog_button=0x7f030108;
		public static final int umeng_socialize_bind_select_dialog=0x7f030109;
		public static final int umeng_socialize_composer_header=0x7f03010a;
		public static final int umeng_socialize_failed_load_page=0x7f03010b;
		public static final int umeng_socialize_full_alert_dialog=0x7f03010c;
		public static final int umeng_socialize_full_alert_dialog_item=0x7f03010d;
		public static final int umeng_socialize_full_curtain=0x7f03010e;
		public static final int umeng_socialize_oauth_dialog=0x7f03010f;
		public static final int umeng_socialize_post_share=0x7f030110;
		public static final int umeng_socialize_shareboard_item=0x7f030111;
		public static final int umeng_socialize_simple_spinner_item=0x7f030112;
		public static final int umeng_socialize_titile_bar=0x7f030113;
		public static final int user_info_company_layout=0x7f030114;
		public static final int user_info_person_layout=0x7f030115;
		public static final int user_message_item=0x7f030116;
		public static final int user_person_and_company=0x7f030117;
		public static final int view_alertdialog=0x7f030118;
		public static final int view_oil_count_detail_item=0x7f030119;
		public static final int view_oil_sticky_title=0x7f03011a;
		public static final int view_select_pay_type=0x7f03011b;
		public static final int view_top_select=0x7f03011c;
		public static final int view_trade_charge=0x7f03011d;
		public static final int view_trade_oil=0x7f03011e;
		public static final int xlistview_footer=0x7f03011f;
		public static final int xlistview_header=0x7f030120;
		public static final int activity_findgoods = 0x7f030121;
		public static final int activity_findgoods_call = 0x7f030122;
		public static final int activity_main_layout = 0x7f030123;
		public static final int activity_security = 0x7f030124;
		public static final int activity_share_location_layout = 0x7f030125;
		public static final int activity_user_info = 0x7f030126;
		public static final int activity_user_message = 0x7f030127;
		public static final int activity_vehicle_info_layout = 0x7f030128;
		public static final int activity_vehicle_select_layout = 0x7f030129;
		public static final int dialog_evaluation = 0x7f03012a;
		public static final int driver_info_dialog_phone_name = 0x7f03012b;
		public static final int driverinof = 0x7f03012c;
		public static final int empty_loading = 0x7f03012d;
		public static final int fragment_activity_main = 0x7f03012e;
		public static final int fragment_order_detail = 0x7f03012f;
		public static final int fragment_order_event_bottom = 0x7f030130;
		public static final int fragment_order_follow = 0x7f030131;
		public static final int item_findgoods_call = 0x7f030132;
		public static final int item_tree_members = 0x7f030133;
		public static final int my_car_list_fragment = 0x7f030134;
		public static final int my_car_list_item = 0x7f030135;
		public static final int mydriver_list = 0x7f030136;
		public static final int mydriver_list_item = 0x7f030137;
		public static final int order_follow_item = 0x7f030138;
		public static final int order_list_item = 0x7f030139;
		public static final int order_listview = 0x7f03013a;
		public static final int order_listview_top_buttons = 0x7f03013b;
		public static final int radiobutton_fragment = 0x7f03013c;
		public static final int search_order = 0x7f03013d;
		public static final int select_radio_item = 0x7f03013e;
		public static final int tab_car_indicator = 0x7f03013f;
		public static final int tab_driver_indicator = 0x7f030140;
		public static final int tab_home_indicator = 0x7f030141;
		public static final int tab_me_indicator = 0x7f030142;
		public static final int tab_order_indicator = 0x7f030143;
		public static final int activity_order_detail_state = 0x7f030144;
		public static final int vehicle_info_rows = 0x7f030145;
		public static final int vehicle_photos = 0x7f030146;
	}

	public static final class id {
		/* core (helper 7): TopSearchView */
		public static final int fromKeyWord=0x7f071700;
		public static final int carLoad=0x7f071701;
		public static final int btn_exchange=0x7f071702;
		/* screens, helper 9 */
		public static final int listview_id=0x7f071900;
		public static final int ll_selected_cities=0x7f071901;
		public static final int tv_top_indicator_title=0x7f071902;
		public static final int v_top_indicator_line=0x7f071903;
		/* highway, helper 5 */
		public static final int appTitle=0x7f071500;
		public static final int content=0x7f071501;
		public static final int describle=0x7f071502;
		public static final int dti=0x7f071503;
		public static final int filter_edit=0x7f071504;
		public static final int frag_highway_search_layout=0x7f071505;
		public static final int highway_back=0x7f071506;
		public static final int holder=0x7f071507;
		public static final int icon=0x7f071508;
		public static final int item_highway_trafficstatus_layout=0x7f071509;
		public static final int list_status=0x7f07150a;
		public static final int listview=0x7f07150b;
		public static final int status=0x7f07150c;
		public static final int AREA_OF_OWNERSHIP=0x7f070032;
		/* 所属公司 */
		public static final int COMPANYNAME=0x7f070033;
		public static final int IconIV=0x7f07024f;
		public static final int LOAD_TON=0x7f07003f;
		public static final int PROD_NAME=0x7f07003d;
		public static final int SeekBar_time=0x7f07005a;
		public static final int VEHICLE_BRAND=0x7f07003c;
		public static final int VEHICLE_DRAW_TON=0x7f070040;
		/* 车辆长宽高 */
		public static final int VEHICLE_LWH=0x7f070041;
		/* 车辆轮轴 */
		public static final int VEHICLE_AXIS=0x7f070042;
		/* 车辆运营状态 */
		public static final int VEHICLE_OPERATION_STATE=0x7f070043;
		/* 车辆所有人名称 */
		public static final int VEHICLE_OWNER_NAME=0x7f070034;
		/* 车辆所有人电话 */
		public static final int VEHICLE_OWNER_PHONE=0x7f070035;
		/* 车辆吨位 */
		public static final int VEHICLE_TON=0x7f07003e;
		/* 车辆类型 */
		public static final int VEHICLE_TYPE=0x7f07003b;
		/* 车辆VIN码 */
		public static final int VIN_CODE=0x7f07003a;
		public static final int about_us_img=0x7f070119;
		public static final int acceptRl=0x7f07027a;
		public static final int access_view=0x7f0701ba;
		public static final int accountLL=0x7f070444;
		public static final int accountList=0x7f070346;
		public static final int activity_order_no_tips_layout=0x7f07016a;
		public static final int add=0x7f070514;
		public static final int approve_status=0x7f070309;
		public static final int arrow_next=0x7f07008a;
		public static final int badge=0x7f070236;
		public static final int bind_vehicle=0x7f070359;
		public static final int bottom_content=0x7f07036c;
		public static final int bottom_onTabLL=0x7f07027e;
		public static final int bound_vehicle_layout=0x7f070014;
		public static final int bound_vehicle_tips=0x7f070010;
		public static final int bpush_download_icon=0x7f0701be;
		public static final int bpush_download_progress=0x7f0701c2;
		public static final int bpush_media_list_from_text=0x7f0701c8;
		public static final int bpush_media_list_img=0x7f0701c6;
		public static final int bpush_media_list_return_btn=0x7f0701c3;
		public static final int bpush_media_list_time_text=0x7f0701c9;
		public static final int bpush_media_list_title=0x7f0701c7;
		public static final int bpush_media_none_layout=0x7f0701c4;
		public static final int bpush_progress_percent=0x7f0701bf;
		public static final int bpush_progress_text=0x7f0701c1;
		public static final int bpush_progress_title=0x7f0701c0;
		public static final int bpush_type_listview=0x7f0701c5;
		public static final int btn_1=0x7f070543;
		public static final int btn_2=0x7f070544;
		public static final int btn_add=0x7f0700c1;
		public static final int btn_after=0x7f070057;
		public static final int btn_agree_now=0x7f070016;
		public static final int btn_all_time_go=0x7f0700bd;
		public static final int btn_back_vehicle=0x7f0700bb;
		public static final int btn_before=0x7f070056;
		public static final int btn_camera=0x7f0701a0;
		public static final int btn_cancel=0x7f070159;
		public static final int btn_cancel_select_photo=0x7f0701ad;
		public static final int btn_check_ok=0x7f07040e;
		public static final int btn_d_ok=0x7f0703d7;
		public static final int btn_dialog_cancel=0x7f070247;
		public static final int btn_dialog_ok=0x7f070248;
		public static final int btn_feedback_confirm=0x7f07008d;
		public static final int btn_forgetpass_confirm=0x7f0700af;
		public static final int btn_gallery=0x7f07019f;
		public static final int btn_hurry_go=0x7f0700bc;
		public static final int btn_input_del=0x7f07047c;
		public static final int btn_loc=0x7f07005f;
		public static final int btn_login=0x7f0700e7;
		public static final int btn_logout=0x7f0700ef;
		public static final int btn_modify_password=0x7f070460;
		public static final int btn_modifypass_confirm=0x7f070111;
		public static final int btn_neg=0x7f070535;
		public static final int btn_next=0x7f070168;
		public static final int btn_next_step=0x7f070360;
		public static final int btn_ok=0x7f0700a8;
		public static final int btn_pay=0x7f07015a;
		public static final int btn_pick_photo=0x7f0704b1;
		public static final int btn_pos=0x7f070536;
		public static final int btn_register=0x7f0701a8;
		public static final int btn_register_get_sms=0x7f07021d;
		public static final int btn_save=0x7f07000b;
		/* 查询按钮 */
		public static final int btn_search=0x7f0702ea;
		public static final int btn_select_photo_from_album=0x7f0701af;
		public static final int btn_set_password=0x7f0704aa;
		public static final int btn_seven_alarm=0x7f0701cd;
		public static final int btn_share=0x7f070335;
		public static final int btn_start_and_stop=0x7f0700b7;
		public static final int btn_sub_item_btn=0x7f0701bd;
		public static final int btn_sure=0x7f070215;
		public static final int btn_take_photo=0x7f0704b2;
		public static final int btn_take_photo_from_camera=0x7f0701ae;
		public static final int btn_talk_later=0x7f070015;
		public static final int btn_today_alarm=0x7f0701cc;
		public static final int btn_user_center_login=0x7f070295;
		public static final int btn_user_center_register=0x7f070294;
		public static final int btn_userinfo_save=0x7f0700f7;
		public static final int btn_wait_three_days=0x7f0700be;
		public static final int btn_zoomin=0x7f07001f;
		public static final int btn_zoomout=0x7f070020;
		public static final int business_license_layout=0x7f070384;
		/* 检查版本更新的取消按钮 */
		public static final int button_cancle_updata=0x7f070252;
		public static final int caloc_alarm_speed_chat_view=0x7f0701ff;
		public static final int cancel_btn=0x7f07034c;
		public static final int cancel_layout=0x7f070196;
		/* 长度 */
		public static final int carLength=0x7f0702f4;
		/* 车辆类型 */
		public static final int carType=0x7f0702f2;
		public static final int card_bind_phone_num=0x7f0703c0;
		public static final int card_bind_vehicle=0x7f0703bc;
		public static final int card_dept_select_list_view=0x7f07037a;
		public static final int card_number=0x7f0703b4;
		public static final int card_region=0x7f07046d;
		public static final int card_status=0x7f0703b7;
		public static final int card_type=0x7f0703b1;
		public static final int carloc_alarm_during_time_value_tv=0x7f0701d5;
		public static final int carloc_alarm_emergency_alarm_ll=0x7f07020c;
		public static final int carloc_alarm_fatigue_driving_ll=0x7f070024;
		public static final int carloc_alarm_from_tv=0x7f070027;
		public static final int carloc_alarm_list=0x7f07002c;
		public static final int carloc_alarm_location_value_tv=0x7f0701d7;
		/* 超速的ll布局 */
		public static final int carloc_alarm_over_speed_ll=0x7f070209;
		/* 超速布局 */
		public static final int carloc_alarm_overspeed_layout=0x7f070023;
		public static final int carloc_alarm_start_location_value_tv=0x7f0701d2;
		public static final int carloc_alarm_start_time_value_tv=0x7f0701d1;
		public static final int carloc_alarm_stop_location_value_tv=0x7f0701d4;
		public static final int carloc_alarm_stop_time_value_tv=0x7f0701d3;
		public static final int carloc_alarm_time_detail_info_layout=0x7f070200;
		public static final int carloc_alarm_time_tv=0x7f0701e0;
		public static final int carloc_alarm_time_value_tv=0x7f0701d6;
		/* 报警总布局 */
		public static final int carloc_alarm_total_ll=0x7f070207;
		public static final int ll_spile_line_2=0x7f070164;
		public static final int ll_start=0x7f0700c5;
		public static final int ll_start_place_1=0x7f070177;
		public static final int ll_start_place_1_line=0x7f070176;
		public static final int ll_start_place_2=0x7f070179;
		public static final int ll_start_place_3=0x7f07017b;
		public static final int ll_start_place_4=0x7f070180;
		public static final int ll_text=0x7f070527;
		public static final int ll_text_detail=0x7f07052b;
		public static final int ll_vehicle_params=0x7f070174;
		public static final int load_failure=0x7f0700ff;
		public static final int ltr=0x7f070000;
		public static final int lv1=0x7f0704c0;
		public static final int lv2=0x7f0704c2;
		public static final int lv3=0x7f0704c4;
		public static final int lv_coupon=0x7f070220;
		public static final int lv_detail=0x7f070145;
		public static final int lv_id=0x7f0700c2;
		public static final int magic_scroll_view=0x7f07043d;
		public static final int mail_address_container=0x7f0700e9;
		public static final int mail_address_edit_indicator=0x7f07031e;
		public static final int mail_address_indicator=0x7f07007c;
		public static final int mail_address_info_layout=0x7f07031c;
		public static final int mail_address_list_title=0x7f0700ea;
		public static final int mail_address_list_view=0x7f0700eb;
		public static final int mail_address_region=0x7f07007a;
		public static final int mail_detail_address=0x7f070322;
		public static final int mail_detail_address_info=0x7f070365;
		public static final int mail_phone_num=0x7f070076;
		public static final int mail_receiver=0x7f070072;
		public static final int mail_receiver_info=0x7f070324;
		public static final int mail_receiver_name=0x7f070320;
		public static final int mail_receiver_phone=0x7f070321;
		public static final int mail_user_info=0x7f07031f;
		public static final int mail_zip_code=0x7f070083;
		public static final int mainPageNoDataView=0x7f070450;
		public static final int map=0x7f07001e;
		public static final int map_activity_title=0x7f070329;
		public static final int map_bigger_btn=0x7f07032f;
		public static final int map_smaller_btn=0x7f070330;
		public static final int map_time=0x7f070058;
		public static final int margin_left_view_oilcard_lin=0x7f0702b3;
		public static final int message=0x7f0704ae;
		public static final int message_center_right_imageview=0x7f0702bd;
		public static final int message_center_right_imageview_myscore=0x7f0702ab;
		public static final int message_list=0x7f070343;
		public static final int middleContent=0x7f0704c7;
		public static final int myCouponIconIv=0x7f0702a7;
		public static final int myGoldIconIden=0x7f0702a4;
		public static final int myGoldIconIv=0x7f070115;
		public static final int myScrollView=0x7f07042d;
		public static final int my_oil_card_title=0x7f07034e;
		public static final int my_vehicle_indicator=0x7f0702b6;
		public static final int myaccountBalanceIden=0x7f0702a1;
		public static final int myaccountBalanceIv=0x7f0702a0;
		public static final int nameView=0x7f0703a1;
		public static final int navBtnRight=0x7f0702c4;
		public static final int navStatus=0x7f0702c5;
		public static final int navTitle=0x7f0702c3;
		public static final int noDataRl=0x7f07025b;
		public static final int noDataView=0x7f070267;
		public static final int no_carry_textview=0x7f070192;
		public static final int no_data_image_tips=0x7f070337;
		public static final int no_data_text_tips=0x7f070338;
		public static final int no_data_tips=0x7f07016e;
		public static final int no_data_tips_layout=0x7f070336;
		public static final int no_order_findorder=0x7f07033a;
		public static final int notification_icon=0x7f07033b;
		public static final int notification_text=0x7f07033d;
		public static final int notification_time=0x7f07033e;
		public static final int notification_title=0x7f07033c;
		public static final int oilCardChargeTab=0x7f0703d9;
		public static final int oilCardDetailInfo=0x7f070378;
		public static final int oilCardInfoDetailRb=0x7f070373;
		public static final int oilCardInfoTab=0x7f070372;
		public static final int oilCardInfoTradesRb=0x7f070374;
		public static final int oilCardTradeList=0x7f070379;
		public static final int oilCardUsedInfo=0x7f070467;
		public static final int oil_add_invoice_apply_top_layout=0x7f07037d;
		public static final int oil_add_invoice_img_layout=0x7f070383;
		public static final int oil_add_invoice_submit_btn=0x7f070382;
		public static final int oil_add_invoice_titlbar=0x7f07037c;
		public static final int oil_card_apply_failure=0x7f070462;
		public static final int oil_card_apply_layout=0x7f070350;
		public static final int oil_card_apply_text=0x7f070351;
		public static final int oil_card_apply_title=0x7f070353;
		public static final int oil_card_balance=0x7f0703a6;
		public static final int oil_card_balance_Layout=0x7f0703fb;
		public static final int oil_card_bind_phone=0x7f0703c2;
		public static final int oil_card_bind_vehicle=0x7f0703be;
		public static final int oil_card_charge_pager=0x7f0703de;
		public static final int oil_card_desc=0x7f0703ce;
		public static final int oil_card_handling=0x7f07044a;
		public static final int oil_card_icon=0x7f0703c4;
		public static final int oil_card_info_pager=0x7f070377;
		public static final int oil_card_info_title=0x7f070371;
		public static final int oil_card_item_container=0x7f070448;
		public static final int oil_card_item_indicator=0x7f070461;
		public static final int oil_card_list_view=0x7f070352;
		public static final int oil_card_logo=0x7f0703cb;
		public static final int oil_card_name=0x7f0703cd;
		public static final int oil_card_num=0x7f0703b6;
		public static final int oil_card_number=0x7f0703fa;
		public static final int oil_card_operation_indicator=0x7f0703c8;
		public static final int oil_card_select_list_view=0x7f070356;
		public static final int oil_card_status=0x7f0703b9;
		public static final int oil_card_total_amount=0x7f0703ad;
		public static final int oil_card_total_litre=0x7f0703a9;
		public static final int oil_card_trade_amount=0x7f0703c6;
		public static final int oil_card_trade_list_view=0x7f0703ca;
		public static final int oil_card_trade_time=0x7f0703c7;
		public static final int oil_card_trade_type=0x7f0703c5;
		public static final int oil_card_type=0x7f0703b3;
		public static final int oil_card_type_selector=0x7f0703cc;
		public static final int oil_deal_status_layout=0x7f070410;
		public static final int oil_follow_message=0x7f070412;
		public static final int oil_follow_middle_text=0x7f070413;
		public static final int oil_follow_title=0x7f070411;
		public static final int oil_history_invoice_item_company=0x7f070421;
		public static final int oil_history_invoice_item_info=0x7f07041f;
		public static final int oil_history_invoice_item_info2=0x7f07048f;
		public static final int oil_history_invoice_item_info3=0x7f070497;
		public static final int oil_history_invoice_item_time=0x7f070422;
		public static final int oil_history_invoice_status=0x7f070420;
		public static final int oil_include_titlebar=0x7f070426;
		public static final int oil_increase_invoice=0x7f070380;
		public static final int oil_info_addinfovice_text=0x7f070428;
		public static final int oil_info_addinfovice_text_layout=0x7f070427;
		public static final int oil_invoice_amount=0x7f070430;
		public static final int oil_invoice_amount_layout=0x7f07042f;
		public static final int oil_invoice_apply_address_instrauction_text=0x7f070439;
		public static final int oil_invoice_apply_addresss_layout=0x7f070435;
		public static final int oil_invoice_apply_img=0x7f070433;
		public static final int oil_invoice_apply_imgview=0x7f070437;
		public static final int oil_invoice_apply_line_0=0x7f07042e;
		public static final int oil_invoice_apply_line_1=0x7f070432;
		public static final int oil_invoice_applymain_address_layuot=0x7f07043c;
		public static final int oil_invoice_company_layout=0x7f07041c;
		public static final int oil_invoice_company_text=0x7f070442;
		public static final int oil_invoice_header_text=0x7f070381;
		public static final int oil_invoice_info_img=0x7f07041d;
		public static final int oil_invoice_instrucation=0x7f070434;
		public static final int oil_invoice_left_img=0x7f070440;
		public static final int oil_invoice_submit_btn=0x7f07043a;
		public static final int oil_invoice_type_layout=0x7f07041e;
		public static final int oil_invoice_type_text=0x7f070441;
		public static final int oil_iv_charge_more=0x7f0703e4;
		public static final int oil_normal_invoice=0x7f07037f;
		public static final int oil_secret_all_item_layout=0x7f07047f;
		public static final int oil_secret_answer_edittext=0x7f070486;
		public static final int oil_secret_answer_layout=0x7f070484;
		public static final int oil_secret_answer_layout1=0x7f07048b;
		public static final int oil_secret_answer_layout2=0x7f070492;
		public static final int oil_secret_answer_layout3=0x7f07049a;
		public static final int oil_secret_answer_line=0x7f070487;
		public static final int oil_secret_img=0x7f070482;
		public static final int oil_secret_img2=0x7f070490;
		public static final int oil_secret_img3=0x7f070498;
		public static final int oil_secret_layout=0x7f070481;
		public static final int oil_secret_layout1=0x7f070489;
		public static final int oil_secret_layout2=0x7f07048e;
		public static final int oil_secret_layout3=0x7f070496;
		public static final int oil_secret_listview=0x7f07047e;
		public static final int oil_secret_middle_line=0x7f070485;
		public static final int oil_secret_middle_line22=0x7f070493;
		public static final int oil_secret_middle_line33=0x7f07049b;
		public static final int oil_secret_modify_layout=0x7f07049e;
		public static final int oil_secret_modify_text=0x7f07049f;
		public static final int oil_secret_modify_topline=0x7f070480;
		public static final int oil_secret_qustion_view=0x7f070483;
		public static final int oil_secret_qustion_view1=0x7f07048a;
		public static final int oil_secret_qustion_view2=0x7f070491;
		public static final int oil_secret_qustion_view3=0x7f070499;
		public static final int oil_secret_top_line=0x7f070488;
		public static final int oil_secret_top_line2=0x7f07048d;
		public static final int oil_secret_top_line3=0x7f070495;
		public static final int oil_setting_answer_submit_btn=0x7f07049d;
		public static final int oil_titlebar_layout=0x7f07043e;
		public static final int oil_tv_allcharge_num=0x7f07041b;
		public static final int oil_tv_allcharge_title=0x7f07041a;
		public static final int oil_tv_charge_car_no=0x7f070418;
		public static final int oil_tv_charge_card_no=0x7f070416;
		public static final int oil_tv_charge_money=0x7f070417;
		public static final int oil_tv_charge_state_or_time=0x7f070419;
		public static final int oil_write_invoice_info_layout=0x7f070431;
		public static final int one_view=0x7f070128;
		public static final int order_bottom_line=0x7f070198;
		public static final int order_detail_del=0x7f070197;
		public static final int order_last_line=0x7f070190;
		public static final int order_layout=0x7f07016b;
		public static final int organization_cerficater_layout=0x7f070387;
		public static final int organization_cerficater_layout_text=0x7f070388;
		public static final int pager_photo=0x7f070199;
		public static final int parent=0x7f0702db;
		public static final int phone_number=0x7f070078;
		public static final int photos_browse_view_pager=0x7f070017;
		public static final int picture_user_company=0x7f070511;
		public static final int picture_user_person=0x7f070522;
		public static final int pop_layout=0x7f070211;
		public static final int progressBar=0x7f070250;
		public static final int progressTv=0x7f070251;
		public static final int progress_bar_parent=0x7f0704f5;
		public static final int progressbar_loading=0x7f0702c0;
		public static final int progressbar_mapsend=0x7f07026b;
		public static final int progressbar_updown=0x7f07024d;
		public static final int promotionCodeEditText=0x7f0701a7;
		public static final int promotionCodeTextView=0x7f0701a5;
		public static final int promotion_layout=0x7f0701a6;
		public static final int protocol_agree_checkbox=0x7f07036e;
		public static final int protocol_layout=0x7f07036d;
		public static final int protocol_text=0x7f07036f;
		public static final int province=0x7f0704b8;
		public static final int province_city_country_list=0x7f070340;
		public static final int pulishsuccess=0x7f0702c1;
		public static final int qq=0x7f070231;
		public static final int qzone=0x7f070233;
		public static final int radioGroup_invoice_type_group=0x7f07037e;
		public static final int rb_allsetmoney=0x7f0703db;
		public static final int rb_setmoney=0x7f0703da;
		public static final int rb_type_company=0x7f070103;
		public static final int rb_type_personal=0x7f070102;
		public static final int rbtn_1k=0x7f0704a2;
		public static final int rbtn_1w=0x7f0704a5;
		public static final int rbtn_2k=0x7f0704a3;
		public static final int rbtn_5k=0x7f0704a4;
		public static final int rebeta_history_img=0x7f070479;
		public static final int receiver=0x7f070074;
		public static final int referrer_phone=0x7f070368;
		public static final int referrer_phone_num=0x7f07036a;
		public static final int register_instrucation=0x7f0701a2;
		public static final int rel01=0x7f070030;
		public static final int rel02=0x7f070038;
		public static final int remind_img=0x7f070114;
		public static final int rg_monkey=0x7f0704a1;
		public static final int rg_user_type=0x7f070101;
		public static final int right=0x7f070007;
		public static final int rightContent=0x7f0704c8;
		public static final int rightIcon=0x7f070349;
		public static final int right_Rl_1=0x7f07025f;
		public static final int right_Rl_2=0x7f070263;
		public static final int rl_accept_work=0x7f07027b;
		public static final int rl_apply_card_step_first=0x7f070354;
		public static final int rl_apply_card_step_second=0x7f070361;
		public static final int rl_bank_pay=0x7f070396;
		public static final int rl_banner=0x7f0703df;
		public static final int rl_charge=0x7f07046b;
		public static final int rl_chargeOil=0x7f070274;
		public static final int rl_charge_oil=0x7f070275;
		public static final int rl_city_show=0x7f0704b3;
		public static final int rl_contactIv=0x7f070282;
		public static final int rl_context=0x7f070249;
		public static final int rl_discovery_Surrounding_traffic=0x7f070288;
		public static final int rl_discovery_stations_around=0x7f07028e;
		public static final int rl_discovery_subway=0x7f07028b;
		public static final int rl_driverIv=0x7f07027f;
		public static final int rl_et_register_getsms=0x7f07021a;
		public static final int rl_find_goods=0x7f070278;
		public static final int rl_goods_station=0x7f070280;
		public static final int rl_highway=0x7f070286;
		public static final int rl_highway_real_condition=0x7f070285;
		public static final int rl_item=0x7f0704bb;
		public static final int rl_license=0x7f070301;
		public static final int rl_ljcz=0x7f0703a7;
		public static final int rl_ljjy=0x7f0703ab;
		public static final int rl_login_contain_buttons=0x7f070292;
		public static final int rl_login_register=0x7f070296;
		public static final int rl_me_about=0x7f070118;
		public static final int rl_me_authentication=0x7f07029b;
		public static final int rl_me_feed_back=0x7f070116;
		public static final int rl_me_golden_coin=0x7f0702a8;
		public static final int rl_me_location_share=0x7f0702bc;
		public static final int rl_me_my_account=0x7f07029e;
		public static final int rl_me_my_coast_account=0x7f0702a2;
		public static final int rl_me_my_coupon=0x7f0702a5;
		public static final int rl_me_my_oilcard=0x7f0702ad;
		public static final int rl_me_my_vehicle=0x7f0702b4;
		public static final int rl_me_my_waybill=0x7f0702b9;
		public static final int rl_me_my_waybill_layout=0x7f0702b8;
		public static final int rl_me_setting=0x7f070113;
		public static final int rl_me_silver_coin=0x7f0702a9;
		public static final int rl_me_vehicle_NO=0x7f070306;
		public static final int rl_me_vehicle_citys=0x7f070313;
		public static final int rl_me_vehicle_length=0x7f070311;
		public static final int rl_me_vehicle_load=0x7f07030e;
		public static final int rl_me_vehicle_style=0x7f07030c;
		public static final int rl_me_version_update=0x7f07011a;
		public static final int rl_my_goldicon_line=0x7f070112;
		public static final int rl_old_password=0x7f070165;
		public static final int rl_popup_photo_select=0x7f0701ac;
		public static final int rl_search_bar=0x7f0702e9;
		public static final int rl_search_type=0x7f0702f1;
		public static final int rl_service_station=0x7f070283;
		public static final int rl_set_pay_password=0x7f070472;
		public static final int rl_shortcut_pay=0x7f070475;
		public static final int rl_show_number=0x7f070393;
		public static final int rl_user_expend=0x7f070470;
		public static final int rl_user_income=0x7f07046e;
		public static final int rl_userinfo_content=0x7f0701b9;
		public static final int rl_vehicle_tips=0x7f070011;
		public static final int rtl=0x7f070001;
		public static final int s_l=0x7f07024c;
		public static final int save_use_mail_addr_btn=0x7f070086;
		public static final int scoreListView=0x7f0700fe;
		public static final int score_img=0x7f0700fa;
		public static final int score_lay=0x7f0700f9;
		public static final int score_line=0x7f0700fd;
		public static final int score_title=0x7f0700fc;
		public static final int screen=0x7f0700d0;
		public static final int scrol_content=0x7f070044;
		public static final int scrollView=0x7f0700e1;
		public static final int scroll_view_layout=0x7f07016f;
		public static final int search_cancel_btn=0x7f070464;
		public static final int search_input=0x7f070463;
		public static final int search_key_delete_btn=0x7f070466;
		public static final int search_keyword_et=0x7f070465;
		public static final int search_layout=0x7f07034f;
		public static final int search_text=0x7f0704dd;
		public static final int secondParent=0x7f0702d5;
		public static final int second_view=0x7f0702ac;
		public static final int secret_answer1=0x7f07048c;
		public static final int secret_answer2=0x7f070494;
		public static final int secret_answer3=0x7f07049c;
		public static final int secret_line=0x7f07047d;
		public static final int section=0x7f0704db;
		public static final int seekBar=0x7f07005c;
		public static final int segment_bar=0x7f070212;
		public static final int select_mail_address_layout=0x7f070363;
		public static final int selectedImg=0x7f0704cc;
		public static final int selectedLL=0x7f0702f0;
		public static final int selected_cities_grid_view=0x7f07006d;
		public static final int selected_cities_view=0x7f07006b;
		public static final int selected_mail_address_region=0x7f07007d;
		public static final int slideBar=0x7f0704de;
		public static final int snippet=0x7f070237;
		public static final int space01=0x7f070070;
		public static final int space03=0x7f070362;
		public static final int stickyList=0x7f0700e0;
		public static final int str_bind_vehicle=0x7f07035a;
		public static final int str_detail_mail_address=0x7f070080;
		public static final int str_driving_licence=0x7f07035d;
		public static final int str_mail_address=0x7f07007b;
		public static final int str_mail_phone_num=0x7f070077;
		public static final int str_mail_zip_code=0x7f070084;
		public static final int str_oil_card_balance=0x7f0703a5;
		public static final int str_oil_card_bind_phone_num=0x7f0703c1;
		public static final int str_oil_card_bind_vehicle=0x7f0703bd;
		public static final int str_oil_card_num=0x7f0703b5;
		public static final int str_oil_card_region=0x7f07046c;
		public static final int str_oil_card_status=0x7f0703b8;
		public static final int str_oil_card_total_amount=0x7f0703ac;
		public static final int str_oil_card_total_litre=0x7f0703a8;
		public static final int str_oil_card_type=0x7f0703b2;
		public static final int str_receiver=0x7f070073;
		public static final int str_referrer_phone=0x7f070369;
		public static final int str_select_mail_address=0x7f070364;
		public static final int submit_oil_card_apply=0x7f070370;
		public static final int sv_content=0x7f070146;
		public static final int tab_content=0x7f070325;
		public static final int tab_rb_a=0x7f070327;
		public static final int tab_rb_b=0x7f070328;
		public static final int tab_top=0x7f0700c9;
		public static final int tab_widget=0x7f0700ed;
		public static final int tabs_rg=0x7f070326;
		public static final int tag1=0x7f070008;
		public static final int tag2=0x7f070009;
		public static final int tag3=0x7f07000a;
		public static final int tax_registration_layout=0x7f07038d;
		public static final int tax_registration_layout_text=0x7f07038e;
		public static final int tel_layout=0x7f070255;
		public static final int testList=0x7f070019;
		public static final int testTxt=0x7f0702e8;
		public static final int text_head=0x7f07022b;
		public static final int text_userinfo_idcard=0x7f07051f;
		public static final int text_userinfo_telephone=0x7f07051c;
		public static final int textview_card_num=0x7f0703d6;
		public static final int textview_indicator=0x7f07019a;
		public static final int thridParent=0x7f0702d8;
		public static final int ticket_money_text=0x7f07042c;
		public static final int time_mapEnd=0x7f07005e;
		public static final int time_mapStart=0x7f07005d;
		public static final int tips=0x7f0702d6;
		public static final int title=0x7f070018;
		public static final int title_content=0x7f0701cb;
		public static final int title_diveder=0x7f0701aa;
		public static final int title_layout=0x7f070069;
		public static final int toKeyWord=0x7f0702ef;
		public static final int topLL=0x7f07024a;
		public static final int topSearchView=0x7f070259;
		public static final int top_indicator=0x7f07016c;
		public static final int top_layout=0x7f0701bb;
		public static final int total_rebeta_text=0x7f07047a;
		public static final int total_score=0x7f0700fb;
		public static final int town=0x7f0704b9;
		public static final int tradeIndicator=0x7f070376;
		public static final int trades_container=0x7f0703c9;
		public static final int traffic_detail_content=0x7f0700d5;
		public static final int traffic_detail_listview=0x7f0700de;
		public static final int traffic_detail_listview2=0x7f0700d6;
		public static final int traffic_frame_layout=0x7f0700da;
		public static final int traffic_layout=0x7f07032a;
		public static final int traffic_orginal_location=0x7f07032e;
		public static final int traffic_status=0x7f0700d8;
		public static final int traffic_status_highway=0x7f07032d;
		public static final int traffic_status_img=0x7f07032c;
		public static final int traffic_status_updateTime_layout=0x7f0700d2;
		public static final int traffic_status_updateTime_layout2=0x7f0700db;
		public static final int traffice_detail_img=0x7f0700d4;
		public static final int traffice_detail_img2=0x7f0700dd;
		public static final int transaction_layout=0x7f070194;
		public static final int treeview=0x7f07006a;
		public static final int tvContent=0x7f07023a;
		public static final int tvPop=0x7f070201;
		public static final int tv_Surrounding_station=0x7f070290;
		public static final int tv_accept_work=0x7f07027c;
		public static final int tv_account_balance=0x7f070468;
		public static final int tv_account_balance_can_use=0x7f07046a;
		public static final int tv_account_no=0x7f071800;
		public static final int tv_account_expend=0x7f070471;
		public static final int tv_account_income=0x7f07046f;
		public static final int tv_address=0x7f070253;
		public static final int tv_alarm_from=0x7f0701da;
		public static final int tv_alarm_level=0x7f0701e2;
		public static final int tv_allcharge_num=0x7f0703e7;
		public static final int tv_allcharge_title=0x7f070398;
		public static final int tv_approve=0x7f070094;
		public static final int tv_approve_type=0x7f070299;
		public static final int tv_balance=0x7f0702c8;
		public static final int tv_balance_yuan=0x7f070541;
		public static final int tv_bankName=0x7f070445;
		public static final int tv_bound_vehicle_tips=0x7f070013;
		public static final int tv_bz=0x7f0703a0;
		public static final int tv_cancel=0x7f0702e2;
		public static final int tv_car_always=0x7f070314;
		public static final int tv_car_lenght=0x7f070312;
		public static final int tv_car_no=0x7f070402;
		public static final int tv_car_type=0x7f07030d;
		public static final int tv_car_weight=0x7f07030f;
		public static final int tv_card=0x7f070400;
		public static final int tv_card_balance=0x7f070455;
		public static final int tv_card_num=0x7f070537;
		public static final int tv_card_number = 0x7f0702c7;
		public static final int tv_card_type_title = 0x7f070355;
		public static final int tv_cargoWeight = 0x7f07009f;
		public static final int tv_charge = 0x7f07044f;
		public static final int tv_chargeMoney = 0x7f070447;
		public static final int tv_charge_amount = 0x7f0703ec;
		public static final int tv_charge_balance = 0x7f0703f9;
		public static final int tv_charge_car_no = 0x7f0703f8;
		public static final int tv_charge_card = 0x7f0703f7;
		public static final int tv_charge_cjsj = 0x7f070152;
		public static final int tv_charge_czje = 0x7f070155;
		public static final int tv_charge_ddh = 0x7f070153;
		public static final int tv_charge_finish = 0x7f0703ee;
		public static final int tv_charge_fkfs = 0x7f070158;
		public static final int tv_charge_jynr = 0x7f070545;
		public static final int tv_charge_oil = 0x7f070276;
		public static final int tv_charge_oncemore = 0x7f0703ed;
		public static final int tv_charge_title = 0x7f0704a0;
		public static final int tv_charge_yfje = 0x7f070157;
		public static final int tv_charge_yqdy = 0x7f070156;
		public static final int tv_charge_zjjyk = 0x7f070154;
		public static final int tv_city = 0x7f070257;
		public static final int tv_city_forshort_title = 0x7f07020f;
		public static final int tv_citys = 0x7f070316;
		public static final int tv_content = 0x7f07024e;
		public static final int tv_count = 0x7f070406;
		public static final int tv_coupon = 0x7f0703d4;
		public static final int tv_coupon_describeb = 0x7f070229;
		public static final int tv_coupon_fanli = 0x7f07022a;
		public static final int tv_coupon_name = 0x7f070224;
		public static final int tv_coupon_status = 0x7f070225;
		public static final int tv_coupon_time = 0x7f070228;
		public static final int tv_coupon_title = 0x7f0703d2;
		public static final int tv_coupon_value = 0x7f070222;
		public static final int tv_create_time = 0x7f0702e5;
		public static final int tv_czze = 0x7f07013d;
		public static final int tv_d_ID_pictrue_fix_user_company = 0x7f070510;
		public static final int tv_d_ID_pictrue_fix_user_person = 0x7f070521;
		public static final int tv_data = 0x7f0702ce;
		public static final int tv_ddh = 0x7f07039f;
		public static final int tv_deliver_goods_driver = 0x7f0700a9;
		public static final int tv_detail = 0x7f07044c;
		public static final int tv_detail_title = 0x7f070151;
		public static final int tv_dialog_title = 0x7f070243;
		public static final int tv_done = 0x7f0702e3;
		public static final int tv_driving_license = 0x7f070305;
		public static final int tv_end = 0x7f0700c0;
		public static final int tv_fax = 0x7f070254;
		public static final int tv_find_goods = 0x7f070279;
		public static final int tv_findgoods_nodata_layer_1 = 0x7f07025e;
		public static final int tv_findgoods_nodata_layer_2 = 0x7f070260;
		public static final int tv_findgoods_nodata_layer_3 = 0x7f070262;
		public static final int tv_findgoods_nodata_layer_4 = 0x7f070264;
		public static final int tv_findgoods_nodata_layer_5 = 0x7f070266;
		public static final int tv_finish = 0x7f0702e1;
		public static final int tv_first_line = 0x7f0700b1;
		public static final int tv_flze = 0x7f07013f;
		public static final int tv_forget_pass = 0x7f0700e6;
		public static final int tv_goods_call_name = 0x7f07018c;
		public static final int tv_goods_chengyun = 0x7f07017e;
		public static final int tv_goods_chengyun_gone = 0x7f07017f;
		public static final int tv_goods_compCode = 0x7f07018f;
		public static final int tv_goods_createtime = 0x7f070181;
		public static final int tv_goods_customerOrderNo = 0x7f07018e;
		public static final int tv_goods_from = 0x7f07009b;
		public static final int tv_goods_isweight = 0x7f07018d;
		public static final int tv_goods_name = 0x7f070173;
		public static final int tv_goods_phone = 0x7f070175;
		public static final int tv_goods_receiver_address = 0x7f070185;
		public static final int tv_goods_receiver_person_phone = 0x7f070188;
		public static final int tv_goods_receiver_proince = 0x7f070183;
		public static final int tv_goods_receiver_time = 0x7f07018b;
		public static final int tv_goods_recevier_chengyun = 0x7f070189;
		public static final int tv_goods_remark = 0x7f0700a1;
		public static final int tv_goods_send_address = 0x7f07017a;
		public static final int tv_goods_send_provice = 0x7f070178;
		public static final int tv_goods_sendperson_phone = 0x7f07017d;
		public static final int tv_goods_station = 0x7f070281;
		public static final int tv_goods_to = 0x7f07009c;
		public static final int tv_goods_weight = 0x7f070095;
		public static final int tv_grabed = 0x7f070090;
		public static final int tv_highway = 0x7f070287;
		public static final int tv_improve_order = 0x7f070195;
		public static final int tv_is_familiar_car = 0x7f0702e0;
		public static final int tv_jyje = 0x7f070399;
		public static final int tv_jysj = 0x7f07039e;
		public static final int tv_jyzt = 0x7f07039d;
		public static final int tv_kpye = 0x7f070140;
		public static final int tv_last_month = 0x7f070138;
		public static final int tv_ljjy = 0x7f070143;
		public static final int tv_location_share = 0x7f0702be;
		public static final int tv_login = 0x7f07026f;
		public static final int tv_max_citys = 0x7f07006e;
		public static final int tv_mc = 0x7f07039b;
		public static final int tv_me_login_hint = 0x7f070298;
		public static final int tv_messageNumber = 0x7f0704c6;
		public static final int tv_message_item_content = 0x7f0702df;
		public static final int tv_message_item_date = 0x7f0702dd;
		public static final int tv_message_item_name = 0x7f0702dc;
		public static final int tv_message_num = 0x7f0702b1;
		public static final int tv_message_share_content = 0x7f07052f;
		public static final int tv_message_share_title = 0x7f07052e;
		public static final int tv_metricType = 0x7f0700a0;
		public static final int tv_money = 0x7f0703d1;
		public static final int tv_must = 0x7f070308;
		public static final int tv_my_coast_account = 0x7f0702a3;
		public static final int tv_my_coupon = 0x7f0702a6;
		public static final int tv_my_golden_coin = 0x7f070123;
		public static final int tv_my_oilcard = 0x7f0702ae;
		public static final int tv_my_vehicle = 0x7f0702b5;
		public static final int tv_my_version = 0x7f07011f;
		public static final int tv_myaccount_balance = 0x7f07029f;
		public static final int tv_name = 0x7f07000d;
		public static final int tv_needcharge = 0x7f0703ea;
		public static final int tv_newcoupon_detail = 0x7f070334;
		public static final int tv_newcoupon_title = 0x7f070333;
		public static final int tv_newphone = 0x7f070132;
		public static final int tv_next_month = 0x7f07013b;
		public static final int tv_no_pic = 0x7f07019e;
		public static final int tv_no_store_hint = 0x7f0700c3;
		public static final int tv_note_hint = 0x7f0702d3;
		public static final int tv_oil = 0x7f070457;
		public static final int tv_oilCardType = 0x7f070446;
		public static final int tv_oil_jydd = 0x7f07054c;
		public static final int tv_oil_jyhje = 0x7f07054a;
		public static final int tv_oil_jynr = 0x7f070546;
		public static final int tv_oil_jysj = 0x7f07054b;
		public static final int tv_oil_jyss = 0x7f070548;
		public static final int tv_oil_type = 0x7f070404;
		public static final int tv_oil_yp = 0x7f070547;
		public static final int tv_oil_ypdj = 0x7f070549;
		public static final int tv_oilfollow_item_date = 0x7f070415;
		public static final int tv_oilfollow_item_status = 0x7f070414;
		public static final int tv_ok = 0x7f070193;
		public static final int tv_ontheway = 0x7f0702e4;
		public static final int tv_order_no = 0x7f070170;
		public static final int tv_order_stauts = 0x7f070171;
		public static final int tv_pack_up = 0x7f0700ba;
		public static final int tv_pay_password = 0x7f070473;
		public static final int tv_payee_card = 0x7f0703e3;
		public static final int tv_payment_title = 0x7f070477;
		public static final int tv_paytype = 0x7f07040d;
		public static final int tv_phone = 0x7f07000e;
		public static final int tv_phone_title = 0x7f070169;
		public static final int tv_pjmcxfje = 0x7f070142;
		public static final int tv_price = 0x7f070408;
		public static final int tv_protocol = 0x7f0701a4;
		public static final int tv_protocol_user = 0x7f070531;
		public static final int tv_qq = 0x7f070232;
		public static final int tv_qzone = 0x7f070234;
		public static final int tv_real_name = 0x7f070122;
		public static final int tv_rebate = 0x7f07045a;
		public static final int tv_regist = 0x7f0700e8;
		public static final int tv_remark = 0x7f0702d4;
		public static final int tv_second_line = 0x7f0700b2;
		public static final int tv_security = 0x7f07012d;
		public static final int tv_security_issues = 0x7f070130;
		public static final int tv_security_levels = 0x7f07012c;
		public static final int tv_security_modifypwd = 0x7f0700ee;
		public static final int tv_service_station = 0x7f070284;
		public static final int tv_set_or_reset_pwd = 0x7f07012a;
		public static final int tv_sms_countdown = 0x7f07021e;
		public static final int tv_start = 0x7f0700bf;
		public static final int tv_sticky_title = 0x7f07053f;
		public static final int tv_store = 0x7f0700b5;
		public static final int tv_subway_traffic = 0x7f07028d;
		public static final int tv_supply_details_car_length = 0x7f0700a3;
		public static final int tv_supply_details_car_type = 0x7f0700a2;
		public static final int tv_supply_details_end = 0x7f070098;
		public static final int tv_supply_details_goodsname = 0x7f07009e;
		public static final int tv_supply_details_grabs_total = 0x7f07008f;
		public static final int tv_supply_details_name = 0x7f0700a5;
		public static final int tv_supply_details_price = 0x7f0700a4;
		public static final int tv_supply_details_remark = 0x7f07009d;
		public static final int tv_supply_details_start = 0x7f070093;
		public static final int tv_supply_details_time = 0x7f0700a6;
		public static final int tv_surrounding_traffic = 0x7f07028a;
		public static final int tv_tel = 0x7f070256;
		public static final int tv_time = 0x7f0703e6;
		public static final int tv_times = 0x7f070348;
		public static final int tv_title = 0x7f070139;
		public static final int tv_title2 = 0x7f0703d0;
		public static final int tv_title_card_balance = 0x7f070454;
		public static final int tv_title_ljjy = 0x7f07053e;
		public static final int tv_title_nocoupon = 0x7f07021f;
		public static final int tv_title_oil = 0x7f070456;
		public static final int tv_title_rebate = 0x7f070459;
		public static final int tv_title_xfcs = 0x7f07053d;
		public static final int tv_total = 0x7f0702f7;
		public static final int tv_tradeTime = 0x7f07040a;
		public static final int tv_trade_explain = 0x7f07014f;
		public static final int tv_trade_money = 0x7f07014b;
		public static final int tv_trade_title = 0x7f07014a;
		public static final int tv_tradeplace = 0x7f07040c;
		public static final int tv_update_number = 0x7f07011d;
		public static final int tv_user_mess_item_content = 0x7f07052a;
		public static final int tv_user_mess_item_date = 0x7f070526;
		public static final int tv_user_mess_item_insideId = 0x7f070528;
		public static final int tv_user_mess_item_isReply = 0x7f070529;
		public static final int tv_user_mess_item_name = 0x7f070525;
		public static final int tv_user_mess_item_type = 0x7f0702de;
		public static final int tv_user_name = 0x7f070121;
		public static final int tv_user_status = 0x7f07029d;
		public static final int tv_userinfo_type_title = 0x7f0700f3;
		public static final int tv_userinfo_type_title_switchname = 0x7f070104;
		public static final int tv_value = 0x7f070214;
		public static final int tv_vehicle_ahead = 0x7f070300;
		public static final int tv_vehicle_hint = 0x7f070307;
		public static final int tv_vehicle_length = 0x7f0702d1;
		public static final int tv_vehicle_load = 0x7f070310;
		public static final int tv_vehicle_location = 0x7f07030b;
		public static final int tv_vehicle_no = 0x7f07000f;
		public static final int tv_vehicle_num = 0x7f070538;
		public static final int tv_vehicle_pics = 0x7f070385;
		public static final int tv_vehicle_side_one = 0x7f0702fd;
		public static final int tv_vehicle_side_two = 0x7f0702fa;
		public static final int tv_vehicle_style = 0x7f0702d0;
		public static final int tv_vehicle_style2 = 0x7f0702cc;
		public static final int tv_vehicle_weight = 0x7f0702d2;
		public static final int tv_vehile_status = 0x7f070245;
		public static final int tv_vehile_vild = 0x7f07024b;
		public static final int tv_vertical_title = 0x7f070357;
		public static final int tv_wechat = 0x7f070230;
		public static final int tv_wechat_circle = 0x7f07022e;
		public static final int tv_xfcs = 0x7f070141;
		public static final int tv_xfze = 0x7f07013e;
		public static final int tv_yuan = 0x7f0703e8;
		public static final int tv_zffs = 0x7f07039c;
		public static final int tv_zhye = 0x7f07039a;
		public static final int txt_infowindow_address = 0x7f0701f5;
		public static final int txt_infowindow_alarmCode = 0x7f0701f3;
		public static final int txt_infowindow_time = 0x7f0701f4;
		public static final int txt_mileage = 0x7f070052;
		public static final int txt_msg = 0x7f070534;
		public static final int txt_oilWear = 0x7f070054;
		public static final int txt_time = 0x7f070239;
		public static final int txt_time_tip = 0x7f070238;
		public static final int txt_title = 0x7f070533;
		public static final int txt_totalOil = 0x7f070053;
		public static final int uesrinfo_person_layout = 0x7f07051b;
		public static final int umeng_socialize_alert_body = 0x7f0704e1;
		public static final int umeng_socialize_alert_button = 0x7f0704e3;
		public static final int umeng_socialize_alert_footer = 0x7f0704e2;
		public static final int umeng_socialize_avatar_imv = 0x7f0704d2;
		public static final int umeng_socialize_bind_cancel = 0x7f0704ea;
		public static final int umeng_socialize_bind_douban = 0x7f0704e8;
		public static final int umeng_socialize_bind_no_tip = 0x7f0704e9;
		public static final int umeng_socialize_bind_qzone = 0x7f0704e4;
		public static final int umeng_socialize_bind_renren = 0x7f0704e7;
		public static final int umeng_socialize_bind_sina = 0x7f0704e6;
		public static final int umeng_socialize_bind_tel = 0x7f0704e5;
		public static final int umeng_socialize_first_area = 0x7f0704ed;
		public static final int umeng_socialize_first_area_title = 0x7f0704ec;
		public static final int umeng_socialize_follow = 0x7f0704f2;
		public static final int umeng_socialize_follow_check = 0x7f0704f3;
		public static final int umeng_socialize_follow_layout = 0x7f0704f9;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0704f0;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0704d4;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0704d6;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0704d5;
		public static final int umeng_socialize_line_serach = 0x7f0704dc;
		public static final int umeng_socialize_list_fds = 0x7f0704cf;
		public static final int umeng_socialize_list_fds_root = 0x7f0704d1;
		public static final int umeng_socialize_list_progress = 0x7f0704d0;
		public static final int umeng_socialize_list_recently_fds_root = 0x7f0704ce;
		public static final int umeng_socialize_location_ic = 0x7f0704fb;
		public static final int umeng_socialize_location_progressbar = 0x7f0704fc;
		public static final int umeng_socialize_platforms_lv = 0x7f0704d9;
		public static final int umeng_socialize_platforms_lv_second = 0x7f0704da;
		public static final int umeng_socialize_post_fetch_image = 0x7f070503;
		public static final int umeng_socialize_progress = 0x7f0704df;
		public static final int umeng_socialize_second_area = 0x7f0704ef;
		public static final int umeng_socialize_second_area_title = 0x7f0704ee;
		public static final int umeng_socialize_share_at = 0x7f0704fd;
		public static final int umeng_socialize_share_bottom_area = 0x7f0704f8;
		public static final int umeng_socialize_share_edittext = 0x7f070501;
		public static final int umeng_socialize_share_info = 0x7f0704d8;
		public static final int umeng_socialize_share_location = 0x7f0704fa;
		public static final int umeng_socialize_share_previewImg = 0x7f0704fe;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f070500;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f0704ff;
		public static final int umeng_socialize_share_root = 0x7f0704f6;
		public static final int umeng_socialize_share_titlebar = 0x7f0704f7;
		public static final int umeng_socialize_share_word_num = 0x7f070502;
		public static final int umeng_socialize_shareboard_image = 0x7f070504;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f070505;
		public static final int umeng_socialize_spinner_img = 0x7f070506;
		public static final int umeng_socialize_spinner_txt = 0x7f070507;
		public static final int umeng_socialize_switcher = 0x7f0704cd;
		public static final int umeng_socialize_text_view = 0x7f0704d3;
		public static final int umeng_socialize_tipinfo = 0x7f0704e0;
		public static final int umeng_socialize_title = 0x7f0704d7;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f070508;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f070509;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f07050a;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f07050d;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f07050e;
		public static final int umeng_socialize_title_middle_left = 0x7f07050b;
		public static final int umeng_socialize_title_middle_right = 0x7f07050c;
		public static final int umeng_socialize_titlebar = 0x7f0704f1;
		public static final int umeng_xp_ScrollView = 0x7f0704eb;
		public static final int update_img = 0x7f07011b;
		public static final int update_text = 0x7f07011c;
		public static final int update_time = 0x7f0700d3;
		public static final int update_time2 = 0x7f0700dc;
		public static final int user_center_info_company = 0x7f07051a;
		public static final int user_center_info_person = 0x7f070524;
		public static final int user_center_myscoreNum = 0x7f0702b7;
		public static final int user_info_authentication = 0x7f070109;
		public static final int userinfo_bottom_layout = 0x7f070108;
		public static final int userinfo_city = 0x7f070516;
		public static final int userinfo_company_include = 0x7f070107;
		public static final int userinfo_company_layout = 0x7f07050f;
		public static final int userinfo_companyaddress = 0x7f070513;
		public static final int userinfo_layout = 0x7f0700f0;
		public static final int userinfo_person_include = 0x7f070106;
		public static final int userinfo_show_agguestdialog = 0x7f070530;
		public static final int v_all = 0x7f07015e;
		public static final int v_allsetmoney = 0x7f0703dd;
		public static final int v_in_progress = 0x7f07015f;
		public static final int v_other = 0x7f070160;
		public static final int v_seekbar_bg = 0x7f07005b;
		public static final int v_setmoney = 0x7f0703dc;
		public static final int vehicle_color_select_list_view = 0x7f07037b;
		public static final int vehicle_num_input = 0x7f07035b;
		public static final int vehicle_number = 0x7f070449;
		public static final int ver_middleL2 = 0x7f0702eb;
		public static final int view1 = 0x7f0704b6;
		public static final int viewGroup = 0x7f070272;
		public static final int view_divide = 0x7f07021b;
		public static final int view_line = 0x7f070161;
		public static final int view_line_1 = 0x7f0704a6;
		public static final int view_line_2 = 0x7f0704a8;
		public static final int view_line_3 = 0x7f0704a9;
		public static final int view_oilcard_lin = 0x7f0702b2;
		public static final int view_pager = 0x7f07016d;
		public static final int view_pager_content = 0x7f070271;
		public static final int view_spilt_line = 0x7f0703eb;
		public static final int view_yellow = 0x7f070344;
		public static final int viewpager = 0x7f0700ca;
		public static final int visAccountTv = 0x7f070345;
		public static final int weatherDescription = 0x7f07026d;
		public static final int weatherLL = 0x7f07026c;
		public static final int webView = 0x7f0704f4;
		public static final int webview = 0x7f0701b4;
		public static final int wechat = 0x7f07022f;
		public static final int wechat_circle = 0x7f07022d;
		public static final int white_hidden_layout = 0x7f07010c;
		public static final int writeAccountLL = 0x7f070347;
		public static final int wv_container = 0x7f070087;
		public static final int xListView = 0x7f0703cf;
		public static final int xlistview_card = 0x7f070134;
		public static final int xlistview_footer_content = 0x7f07054e;
		public static final int xlistview_footer_hint_textview = 0x7f070550;
		public static final int xlistview_footer_progressbar = 0x7f07054f;
		public static final int xlistview_header_arrow = 0x7f070555;
		public static final int xlistview_header_content = 0x7f070551;
		public static final int xlistview_header_hint_textview = 0x7f070553;
		public static final int xlistview_header_progressbar = 0x7f070556;
		public static final int xlistview_header_text = 0x7f070552;
		public static final int xlistview_header_time = 0x7f070554;
		public static final int expandable_toggle_button = 0x7f071100;
		public static final int expandable = 0x7f071101;
		public static final int custom_dialog_content = 0x7f071102;
		public static final int zip_code = 0x7f070085;
		public static final int al_driver_list = 0x7f070557;
		public static final int alv_car_list = 0x7f070558;
		public static final int btn_add_car = 0x7f070559;
		public static final int btn_agree = 0x7f07055a;
		public static final int btn_cancle = 0x7f07055b;
		public static final int btn_driver_delete = 0x7f07055c;
		public static final int btn_driver_map = 0x7f07055d;
		public static final int btn_driver_update = 0x7f07055e;
		public static final int btn_driver_vehile_edit = 0x7f07055f;
		public static final int btn_evaluate_order = 0x7f070560;
		public static final int btn_insert_driver = 0x7f070561;
		public static final int btn_order_call = 0x7f070562;
		public static final int btn_order_cancel = 0x7f070563;
		public static final int btn_order_complete = 0x7f070564;
		public static final int btn_order_history_left = 0x7f070565;
		public static final int btn_paymentforgoods_order = 0x7f070566;
		public static final int btn_refuse = 0x7f070567;
		public static final int btn_see_evaluate_order = 0x7f070568;
		public static final int btn_self_all = 0x7f070569;
		public static final int btn_self_cancel = 0x7f07056a;
		public static final int btn_self_carrying = 0x7f07056b;
		public static final int btn_self_complete = 0x7f07056c;
		public static final int btn_self_order_del = 0x7f07056d;
		public static final int btn_self_order_left = 0x7f07056e;
		public static final int btn_self_watting = 0x7f07056f;
		public static final int btn_top_bar_back = 0x7f070570;
		public static final int callingTime = 0x7f070571;
		public static final int car_style_layout = 0x7f070572;
		public static final int cb_agree_protocol = 0x7f070573;
		public static final int cb_car_locate_state = 0x7f070574;
		public static final int cb_check = 0x7f070575;
		public static final int cb_phone_locate_state = 0x7f070576;
		public static final int cb_pwdmod_change = 0x7f070577;
		public static final int cb_rember_pass = 0x7f070578;
		public static final int cb_set_msg = 0x7f070579;
		public static final int cb_set_voice = 0x7f07057a;
		public static final int ck_switch_mode = 0x7f07057b;
		public static final int driverId = 0x7f07057c;
		public static final int driver_layout = 0x7f07057d;
		public static final int empty_container = 0x7f07057e;
		public static final int et_apply_mobile = 0x7f07057f;
		public static final int et_apply_name = 0x7f070580;
		public static final int et_d_dialog_name = 0x7f070581;
		public static final int et_d_dialog_phone = 0x7f070582;
		public static final int et_d_name = 0x7f070583;
		public static final int et_d_phone = 0x7f070584;
		public static final int et_driver_mobile = 0x7f070585;
		public static final int et_driver_name = 0x7f070586;
		public static final int et_feedback = 0x7f070587;
		public static final int et_feedback_contact = 0x7f070588;
		public static final int et_feedback_content = 0x7f070589;
		public static final int et_forgetpass_pass = 0x7f07058a;
		public static final int et_forgetpass_phone = 0x7f07058b;
		public static final int et_keyword = 0x7f07058c;
		public static final int et_login_pass = 0x7f07058d;
		public static final int et_login_phone = 0x7f07058e;
		public static final int et_modifypass_newpass = 0x7f07058f;
		public static final int et_modifypass_oldpass = 0x7f070590;
		public static final int et_register_pass = 0x7f070591;
		public static final int et_register_phone = 0x7f070592;
		public static final int et_register_sms = 0x7f070593;
		public static final int et_search = 0x7f070594;
		public static final int et_search_orderid = 0x7f070595;
		public static final int et_userinfo_name = 0x7f070596;
		public static final int expandableListView1 = 0x7f070597;
		public static final int feedback_sel_layout = 0x7f070598;
		public static final int feedback_sel_tv = 0x7f070599;
		public static final int findGoodsCall = 0x7f07059a;
		public static final int goodsFrom = 0x7f07059b;
		public static final int goodsList = 0x7f07059c;
		public static final int goodsRemark = 0x7f07059d;
		public static final int goodsTo = 0x7f07059e;
		public static final int goodsWeight = 0x7f07059f;
		public static final int gps_tips_layout = 0x7f0705a0;
		public static final int gv_d_remark = 0x7f0705a1;
		public static final int holer_count = 0x7f0705a2;
		public static final int holer_date = 0x7f0705a3;
		public static final int holer_direction = 0x7f0705a4;
		public static final int holer_note = 0x7f0705a5;
		public static final int il_bottom = 0x7f0705a6;
		public static final int imageView = 0x7f0705a7;
		public static final int imageview_carpic = 0x7f0705a8;
		public static final int imageview_remove_pic = 0x7f0705a9;
		public static final int img_icon = 0x7f0705aa;
		public static final int iv_add_car = 0x7f0705ab;
		public static final int iv_dialog_type = 0x7f0705ac;
		public static final int iv_driver_show = 0x7f0705ad;
		public static final int iv_empty_tip = 0x7f0705ae;
		public static final int iv_logo = 0x7f0705af;
		public static final int iv_logo_auth = 0x7f0705b0;
		public static final int iv_no_result_img = 0x7f0705b1;
		public static final int iv_point_pic = 0x7f0705b2;
		public static final int iv_user_mess_item_status = 0x7f0705b3;
		public static final int iv_userinfo_headpng = 0x7f0705b4;
		public static final int layerR_member_center = 0x7f0705b5;
		public static final int layout_blank = 0x7f0705b6;
		public static final int layout_car_img = 0x7f0705b7;
		public static final int layout_d_phone = 0x7f0705b8;
		public static final int layout_diver_common = 0x7f0705b9;
		public static final int layout_driving_img = 0x7f0705ba;
		public static final int layout_evaluate_order = 0x7f0705bb;
		public static final int layout_length = 0x7f0705bc;
		public static final int layout_load = 0x7f0705bd;
		public static final int layout_order_car = 0x7f0705be;
		public static final int layout_order_item_bottom = 0x7f0705bf;
		public static final int layout_order_none = 0x7f0705c0;
		public static final int layout_order_watting = 0x7f0705c1;
		public static final int layout_see_evaluate_order = 0x7f0705c2;
		public static final int layout_self_order = 0x7f0705c3;
		public static final int layout_self_order_cancel = 0x7f0705c4;
		public static final int layout_self_order_carring_goods = 0x7f0705c5;
		public static final int layout_self_order_common = 0x7f0705c6;
		public static final int layout_subPage_content = 0x7f0705c7;
		public static final int layout_subPage_head = 0x7f0705c8;
		public static final int layout_top = 0x7f0705c9;
		public static final int leftBack = 0x7f0705ca;
		public static final int leftView = 0x7f0705cb;
		public static final int list_d_ID_photo = 0x7f0705cc;
		public static final int list_d_photo = 0x7f0705cd;
		public static final int list_pic_car = 0x7f0705ce;
		public static final int list_pic_driving = 0x7f0705cf;
		public static final int listview_photolist = 0x7f0705d0;
		public static final int ll_driver_item = 0x7f0705d1;
		public static final int ll_driver_operate_show = 0x7f0705d2;
		public static final int ll_driver_view = 0x7f0705d3;
		public static final int ll_empty_driver = 0x7f0705d4;
		public static final int ll_empty_error = 0x7f0705d5;
		public static final int ll_empty_loading = 0x7f0705d6;
		public static final int ll_listview_top = 0x7f0705d7;
		public static final int ll_order_follow_lift = 0x7f0705d8;
		public static final int ll_result_not_found = 0x7f0705d9;
		public static final int location_layout = 0x7f0705da;
		public static final int main_radioGroup = 0x7f0705db;
		public static final int main_tabline = 0x7f0705dc;
		public static final int main_viewPager = 0x7f0705dd;
		public static final int mv_map_mode = 0x7f0705de;
		public static final int orderDetailRb = 0x7f0705df;
		public static final int orderDetailRl = 0x7f0705e0;
		public static final int orderOnlineRb = 0x7f0705e1;
		public static final int orderOnlineRl = 0x7f0705e2;
		public static final int orderTrackRb = 0x7f0705e3;
		public static final int orderTrackRl = 0x7f0705e4;
		public static final int order_detail_arriveTime = 0x7f0705e5;
		public static final int order_detail_clientNum = 0x7f0705e6;
		public static final int order_detail_contact_ll = 0x7f0705e7;
		public static final int order_detail_describe = 0x7f0705e8;
		public static final int order_detail_feeAmount = 0x7f0705e9;
		public static final int order_detail_from = 0x7f0705ea;
		public static final int order_detail_fromPhone = 0x7f0705eb;
		public static final int order_detail_fromWho = 0x7f0705ec;
		public static final int order_detail_goodsName = 0x7f0705ed;
		public static final int order_detail_pickingTime = 0x7f0705ee;
		public static final int order_detail_to = 0x7f0705ef;
		public static final int order_detail_toPhone = 0x7f0705f0;
		public static final int order_detail_toWho = 0x7f0705f1;
		public static final int order_detail_volume = 0x7f0705f2;
		public static final int order_detail_weight = 0x7f0705f3;
		public static final int order_detail_whatCar = 0x7f0705f4;
		public static final int order_xlistview_top = 0x7f0705f5;
		public static final int progress = 0x7f0705f6;
		public static final int progress_container = 0x7f0705f7;
		public static final int radio_check = 0x7f0705f8;
		public static final int ratingbar_my_evaluation = 0x7f0705f9;
		public static final int rdo_menu_bind = 0x7f0705fa;
		public static final int rdo_menu_car = 0x7f0705fb;
		public static final int rdo_menu_del = 0x7f0705fc;
		public static final int rdo_menu_map = 0x7f0705fd;
		public static final int rdo_more_tip = 0x7f0705fe;
		public static final int realtabcontent = 0x7f0705ff;
		public static final int rightView = 0x7f070600;
		public static final int tabhost = 0x7f070601;
		public static final int top_tab_main = 0x7f070602;
		public static final int tv_d = 0x7f070603;
		public static final int tv_d_ID_photo_title_fix = 0x7f070604;
		public static final int tv_d_dialog_bottom_content = 0x7f070605;
		public static final int tv_d_dialog_content = 0x7f070606;
		public static final int tv_d_name_title_fix = 0x7f070607;
		public static final int tv_d_phone_title_fix = 0x7f070608;
		public static final int tv_d_photo_title_fix = 0x7f070609;
		public static final int tv_d_remark_title_fix = 0x7f07060a;
		public static final int tv_dial_time = 0x7f07060b;
		public static final int tv_driver = 0x7f07060c;
		public static final int tv_driver_name = 0x7f07060d;
		public static final int tv_driver_tel = 0x7f07060e;
		public static final int tv_driver_vehile_no = 0x7f07060f;
		public static final int tv_driver_vehile_no_status = 0x7f070610;
		public static final int tv_order_car = 0x7f070611;
		public static final int tv_order_create_time = 0x7f070612;
		public static final int tv_order_end = 0x7f070613;
		public static final int tv_order_goods = 0x7f070614;
		public static final int tv_order_id = 0x7f070615;
		public static final int tv_order_start = 0x7f070616;
		public static final int tv_order_status = 0x7f070617;
		public static final int tv_orderfollow_item_date = 0x7f070618;
		public static final int tv_orderfollow_item_status = 0x7f070619;
		public static final int tv_phone_number = 0x7f07061a;
		public static final int tv_top_bar_title = 0x7f07061b;
		public static final int tv_vehile_picture = 0x7f07061c;
		public static final int txt_car_no = 0x7f07061d;
		public static final int txt_car_state = 0x7f07061e;
		public static final int txt_driver_info = 0x7f07061f;
		public static final int txt_driver_status = 0x7f070620;
		public static final int txt_driver_type = 0x7f070621;
		public static final int txt_no_result_tip = 0x7f070622;
		public static final int txt_position = 0x7f070623;
		public static final int vehicle_height = 0x7f070624;
		public static final int vehicle_length = 0x7f070625;
		public static final int vehicle_load = 0x7f070626;
		public static final int vehicle_location = 0x7f070627;
		public static final int vehicle_number_show = 0x7f070628;
		public static final int vehicle_style = 0x7f070629;
		public static final int vehicle_volume = 0x7f07062a;
		public static final int vehicle_width = 0x7f07062b;
		public static final int vehicle_zone = 0x7f07062c;
		public static final int view_d_name = 0x7f07062d;
		public static final int write_bottom_layout = 0x7f07062e;
		public static final int zone_layout = 0x7f07062f;
		public static final int center_myscore = 0x7f070630;
		public static final int circleProgressView = 0x7f070631;
		public static final int clinch_deal_layout = 0x7f070632;
		public static final int et_vehicle_no = 0x7f070633;
		public static final int findGoods = 0x7f070634;
		public static final int fl_container = 0x7f070635;
		public static final int fl_my_drived_vehilce_container = 0x7f070636;
		public static final int getGoods = 0x7f070637;
		public static final int goods_detial_call = 0x7f070638;
		public static final int goods_hint = 0x7f070639;
		public static final int homeTopLL = 0x7f07063a;
		public static final int imageview_id = 0x7f07063b;
		public static final int init_bg_rl = 0x7f07063c;
		public static final int iv_approve = 0x7f07063d;
		public static final int iv_delete = 0x7f07063e;
		public static final int iv_dial = 0x7f07063f;
		public static final int iv_driving_license = 0x7f070640;
		public static final int iv_head_portrait = 0x7f070641;
		public static final int iv_round_move = 0x7f070642;
		public static final int iv_start_icon = 0x7f070643;
		public static final int iv_supply_details_start = 0x7f070644;
		public static final int iv_vehicle_ahead = 0x7f070645;
		public static final int iv_vehicle_side_one = 0x7f070646;
		public static final int iv_vehicle_side_two = 0x7f070647;
		public static final int lastcalltimes = 0x7f070648;
		public static final int layout_pack_up = 0x7f070649;
		public static final int layout_store = 0x7f07064a;
		public static final int leftContent = 0x7f07064b;
		public static final int ll_end_place_4 = 0x7f07064c;
		public static final int ll_get_goods = 0x7f07064d;
		public static final int ll_goods_detail_info = 0x7f07064e;
	}

	public static final class drawable {
		public static final int icon_meassage_sel=0x7f021500;
		public static final int about_us = 0x7f020000;
		public static final int abs_ic_list_closed = 0x7f020001;
		public static final int abs_ic_list_expanded = 0x7f020002;
		public static final int add_bg = 0x7f020003;
		public static final int add_pic_bg = 0x7f020004;
		public static final int alert_bg = 0x7f020005;
		public static final int app_guide_four = 0x7f020006;
		public static final int app_guide_one = 0x7f020007;
		public static final int app_guide_three = 0x7f020008;
		public static final int app_guide_two = 0x7f020009;
		public static final int app_navigation = 0x7f02000a;
		public static final int aprove_stamp_bg = 0x7f02000b;
		public static final int authentication = 0x7f02000c;
		public static final int authority_person_widget_rect_stroke = 0x7f02000d;
		public static final int bg_bottom_right_left_corner_normal = 0x7f02000e;
		public static final int bg_bottom_right_left_corner_pressed = 0x7f02000f;
		public static final int bg_bottom_right_left_corner_selector = 0x7f020010;
		public static final int bg_button_active = 0x7f020011;
		public static final int bg_button_bigger_bg = 0x7f020012;
		public static final int bg_button_border_active = 0x7f020013;
		public static final int bg_button_border_normal = 0x7f020014;
		public static final int bg_button_border_selector = 0x7f020015;
		public static final int bg_button_disabled = 0x7f020016;
		public static final int bg_button_gray_active = 0x7f020017;
		public static final int bg_button_gray_disabled = 0x7f020018;
		public static final int bg_button_gray_normal = 0x7f020019;
		public static final int bg_button_gray_selector = 0x7f02001a;
		public static final int bg_button_location = 0x7f02001b;
		public static final int bg_button_normal = 0x7f02001c;
		public static final int bg_button_selector = 0x7f02001d;
		public static final int bg_button_small_bg = 0x7f02001e;
		public static final int bg_cancel_corner_normal = 0x7f02001f;
		public static final int bg_cancel_corner_pressed = 0x7f020020;
		public static final int bg_cancel_corner_selector = 0x7f020021;
		public static final int bg_check_pwd = 0x7f020022;
		public static final int bg_count_sms = 0x7f020023;
		public static final int bg_count_smss = 0x7f020024;
		public static final int bg_dialog = 0x7f020025;
		public static final int bg_heavy_goods = 0x7f020026;
		public static final int bg_highway_selector = 0x7f020027;
		public static final int bg_input_del_selector = 0x7f020028;
		public static final int bg_loading = 0x7f020029;
		public static final int bg_login_button_active = 0x7f02002a;
		public static final int bg_login_button_disabled = 0x7f02002b;
		public static final int bg_login_button_normal = 0x7f02002c;
		public static final int bg_login_button_selector = 0x7f02002d;
		public static final int bg_mainpage_bottom = 0x7f02002e;
		public static final int bg_oil_card_info = 0x7f02002f;
		public static final int bg_person_identify = 0x7f020030;
		public static final int bg_picture_selector = 0x7f020031;
		public static final int bg_round_border = 0x7f020032;
		public static final int bg_round_corner = 0x7f020033;
		public static final int bg_second_button = 0x7f020034;
		public static final int bg_second_button_selector = 0x7f020035;
		public static final int bg_segment_board = 0x7f020036;
        public static final int bg_top_right_left_corner_normal = 0x7f020037;
        public static final int bg_top_right_left_corner_pressed = 0x7f020038;
        public static final int bg_top_right_left_corner_selector = 0x7f020039;
        public static final int bg_user_info = 0x7f02003a;
        public static final int bg_usercenter_menu_selector = 0x7f02003b;
        public static final int bg_white_edt = 0x7f02003c;
        public static final int bg_white_segment_board = 0x7f02003d;
        public static final int bigger_clicked = 0x7f02003e;
        public static final int bigger_normal = 0x7f02003f;
        public static final int blank_bg = 0x7f020040;
        public static final int blue_marker = 0x7f020041;
        public static final int bpush_gray_logo = 0x7f020042;
        public static final int bpush_list_item_bg = 0x7f020043;
        public static final int bpush_message_prompt = 0x7f020044;
        public static final int bpush_return_btn = 0x7f020045;
        public static final int bpush_top_bg = 0x7f020046;
        public static final int btn_change_header_bg = 0x7f020047;
        public static final int btn_chosedriver = 0x7f020048;
        public static final int btn_corner_bg = 0x7f020049;
        public static final int btn_corner_normal = 0x7f02004a;
        public static final int btn_corner_press = 0x7f02004b;
        public static final int btn_delete_bg_normal = 0x7f02004c;
        public static final int btn_delete_bg_press = 0x7f02004d;
        public static final int btn_delete_select = 0x7f02004e;
        public static final int btn_finddriver_click = 0x7f02004f;
        public static final int btn_finddriver_normal = 0x7f020050;
        public static final int btn_newcoupon = 0x7f020051;
        public static final int btn_newcoupon_n = 0x7f020052;
        public static final int btn_newcoupon_s = 0x7f020053;
        public static final int btn_rectangle = 0x7f020054;
        public static final int btn_rectangle_active = 0x7f020055;
        public static final int btn_rectangle_active_bg = 0x7f020056;
        public static final int btn_rectangle_activite_noradius = 0x7f020057;
        public static final int btn_rectangle_bg = 0x7f020058;
        public static final int btn_rectangle_noradius = 0x7f020059;
        public static final int btn_rectangle_normal = 0x7f02005a;
        public static final int btn_rectangle_normal_bg = 0x7f02005b;
        public static final int btn_rectangle_normal_noradius = 0x7f02005c;
        public static final int btn_rectangle_white = 0x7f02005d;
        public static final int btn_rectangle_white_active = 0x7f02005e;
        public static final int btn_rectangle_white_normal = 0x7f02005f;
        public static final int btn_rectangle_white_stroke = 0x7f020060;
        public static final int btn_rectangle_white_stroke_solid = 0x7f020061;
        public static final int btn_refresh_top = 0x7f020062;
        public static final int btn_refresh_top_click = 0x7f020063;
        public static final int btn_refresh_top_normal = 0x7f020064;
        public static final int btn_round_move = 0x7f020065;
        public static final int btn_round_normal = 0x7f020066;
        public static final int btn_round_press = 0x7f020067;
        public static final int btn_round_selector = 0x7f020068;
        public static final int btn_sendagain = 0x7f020069;
        public static final int btn_sendagain_click = 0x7f02006a;
        public static final int btn_sendagain_noraml = 0x7f02006b;
        public static final int call_normal = 0x7f02006c;
        public static final int call_sel = 0x7f02006d;
        public static final int call_selector = 0x7f02006e;
        public static final int called_normal = 0x7f02006f;
        public static final int called_sel = 0x7f020070;
        public static final int called_selector = 0x7f020071;
        public static final int car_balance_tips = 0x7f020072;
        public static final int carloc_back_pressed_selector = 0x7f020073;
        public static final int carloc_item_selector = 0x7f020074;
        public static final int carloc_map_loc = 0x7f020075;
        public static final int carloc_map_zoomin = 0x7f020076;
        public static final int carloc_map_zoomup = 0x7f020077;
        public static final int carloc_route_time_after = 0x7f020078;
        public static final int carloc_route_time_after_normal = 0x7f020079;
        public static final int carloc_route_time_after_pressed = 0x7f02007a;
        public static final int carloc_route_time_before = 0x7f02007b;
        public static final int carloc_route_time_before_normal = 0x7f02007c;
        public static final int carloc_route_time_before_pressed = 0x7f02007d;
        public static final int carloc_route_time_bg = 0x7f02007e;
        public static final int carlock_route_time_index = 0x7f02007f;
        public static final int cb_check_bg = 0x7f020080;
        public static final int cb_default_bg = 0x7f020081;
        public static final int charge_oil_img = 0x7f020082;
        public static final int checkbox_login_pwdmode_selector = 0x7f020083;
        public static final int checkbox_login_selector = 0x7f020084;
        public static final int checkbox_normal = 0x7f020085;
        public static final int checkbox_selected = 0x7f020086;
        public static final int checkbox_selector = 0x7f020087;
        public static final int circle_progressbar_bg = 0x7f020088;
        public static final int city_exchange_select = 0x7f020089;
        public static final int clear_content_button = 0x7f02008a;
        public static final int coupon_left_able = 0x7f02008b;
        public static final int coupon_left_unable = 0x7f02008c;
        public static final int coupon_right = 0x7f02008d;
        public static final int cown = 0x7f02008e;
        public static final int custom_info_bubble = 0x7f02008f;
        public static final int d1 = 0x7f020090;
        public static final int d2 = 0x7f020091;
        public static final int default_ptr_flip = 0x7f020092;
        public static final int default_ptr_rotate = 0x7f020093;
        public static final int delete = 0x7f020094;
        public static final int delete_pic = 0x7f020095;
        public static final int dialog_bg = 0x7f020096;
        public static final int dialog_error = 0x7f020097;
        public static final int down_selected_icon = 0x7f020098;
        public static final int edit_selector = 0x7f020099;
        public static final int empty_photo = 0x7f02009a;
        public static final int end_address = 0x7f02009b;
        public static final int fax_icon = 0x7f02009c;
        public static final int feedback = 0x7f02009d;
        public static final int findgoods_call_img_s = 0x7f02009e;
        public static final int findgoods_call_normal = 0x7f02009f;
        public static final int findgoods_call_pressed = 0x7f0200a0;
        public static final int findgoods_checked = 0x7f0200a1;
        public static final int findgoods_nodat_icon = 0x7f0200a2;
        public static final int findgoods_nodat_layer_mormal = 0x7f0200a3;
        public static final int findgoods_nodat_layer_pressed = 0x7f0200a4;
        public static final int findgoods_nodat_prompt = 0x7f0200a5;
        public static final int findgoods_nodata_layer_s = 0x7f0200a6;
        public static final int follow_on = 0x7f0200a7;
        public static final int getjob_approve_style_bg = 0x7f0200a8;
        public static final int getjob_setting_message_active = 0x7f0200a9;
        public static final int getjob_setting_message_gray = 0x7f0200aa;
        public static final int getjob_setting_message_green = 0x7f0200ab;
        public static final int getjob_setting_message_red = 0x7f0200ac;
        public static final int getjob_vehicle_style_bg = 0x7f0200ad;
        public static final int goods_alert_lefticon = 0x7f0200ae;
        public static final int guide_round = 0x7f0200af;
        public static final int has_call_normal = 0x7f0200b0;
        public static final int has_call_press = 0x7f0200b1;
        public static final int has_call_selector = 0x7f0200b2;
        public static final int highway_bg_dark = 0x7f0200b3;
        public static final int highway_light = 0x7f0200b4;
        public static final int home_accept_img_s = 0x7f0200b5;
        public static final int home_accept_work_selector = 0x7f0200b6;
        public static final int home_ad_normal = 0x7f0200b7;
        public static final int home_bottom_tab_selector = 0x7f0200b8;
        public static final int home_charge_oil_bind = 0x7f0200b9;
        public static final int home_charge_oil_selector = 0x7f0200ba;
        public static final int home_chargeoil_img_s = 0x7f0200bb;
        public static final int home_circle_accept_work = 0x7f0200bc;
        public static final int home_circle_accept_work_pressed = 0x7f0200bd;
        public static final int home_circle_blue = 0x7f0200be;
        public static final int home_circle_blue_pressed = 0x7f0200bf;
        public static final int home_circle_charge_oil = 0x7f0200c0;
        public static final int home_circle_charge_oil_pressed = 0x7f0200c1;
        public static final int home_circle_find_goods = 0x7f0200c2;
        public static final int home_circle_find_goods_pressed = 0x7f0200c3;
        public static final int home_circle_goods_station = 0x7f0200c4;
        public static final int home_circle_goods_station_pressed = 0x7f0200c5;
        public static final int home_circle_green = 0x7f0200c6;
        public static final int home_circle_green_pressed = 0x7f0200c7;
        public static final int home_circle_highway = 0x7f0200c8;
        public static final int home_circle_highway_pressed = 0x7f0200c9;
        public static final int home_circle_orange = 0x7f0200ca;
        public static final int home_circle_orange_pressed = 0x7f0200cb;
        public static final int home_circle_progress_normal = 0x7f0200cc;
        public static final int home_circle_progress_pressed = 0x7f0200cd;
        public static final int home_circle_red10 = 0x7f0200ce;
        public static final int home_circle_red_large = 0x7f0200cf;
        public static final int home_circle_service_station = 0x7f0200d0;
        public static final int home_circle_service_station_pressed = 0x7f0200d1;
        public static final int home_circle_trans_normal = 0x7f0200d2;
        public static final int home_circle_trans_pressed = 0x7f0200d3;
        public static final int home_contact_img_s = 0x7f0200d4;
        public static final int home_contact_service = 0x7f0200d5;
        public static final int home_find_goods_selector = 0x7f0200d6;
        public static final int home_findgoods_img_s = 0x7f0200d7;
        public static final int home_goods_station_selector = 0x7f0200d8;
        public static final int home_highway_condition = 0x7f0200d9;
        public static final int home_highway_img_s = 0x7f0200da;
        public static final int home_highway_selector = 0x7f0200db;
        public static final int home_location = 0x7f0200dc;
        public static final int home_message = 0x7f0200dd;
        public static final int home_message_bg = 0x7f0200de;
        public static final int home_mycar = 0x7f0200df;
        public static final int home_myorder_img_s = 0x7f0200e0;
        public static final int home_near_station_img = 0x7f0200e1;
        public static final int home_near_station_img_s = 0x7f0200e2;
        public static final int home_newsupply = 0x7f0200e3;
        public static final int home_order_img = 0x7f0200e4;
        public static final int home_point_hover = 0x7f0200e5;
        public static final int home_point_normal = 0x7f0200e6;
        public static final int home_service_station_selector = 0x7f0200e7;
        public static final int home_station_img = 0x7f0200e8;
        public static final int home_station_img_s = 0x7f0200e9;
        public static final int home_tab_background_sel = 0x7f0200ea;
        public static final int home_top_background_sel = 0x7f0200eb;
        public static final int home_top_logo = 0x7f0200ec;
        public static final int home_top_title = 0x7f0200ed;
        public static final int home_user_normal = 0x7f0200ee;
        public static final int home_user_sel_s = 0x7f0200ef;
        public static final int home_user_selected = 0x7f0200f0;
        public static final int ic_action_discard = 0x7f0200f1;
        public static final int ic_car_num = 0x7f0200f2;
        public static final int ic_carloc_alarm = 0x7f0200f3;
        public static final int ic_carloc_back_normal = 0x7f0200f4;
        public static final int ic_carloc_back_pressed = 0x7f0200f5;
        public static final int ic_carloc_dot_alarm = 0x7f0200f6;
        public static final int ic_carloc_dot_driving = 0x7f0200f7;
        public static final int ic_carloc_dot_offline = 0x7f0200f8;
        public static final int ic_carloc_dot_stopline = 0x7f0200f9;
        public static final int ic_carloc_drive = 0x7f0200fa;
        public static final int ic_carloc_infowindow_acc = 0x7f0200fb;
        public static final int ic_carloc_infowindow_alarm = 0x7f0200fc;
        public static final int ic_carloc_infowindow_bg = 0x7f0200fd;
        public static final int ic_carloc_infowindow_loc = 0x7f0200fe;
        public static final int ic_carloc_infowindow_time = 0x7f0200ff;
        public static final int ic_carloc_infowinow_bg_normal = 0x7f020100;
        public static final int ic_carloc_infowinow_bg_pressed = 0x7f020101;
        public static final int ic_carloc_item_alarm = 0x7f020102;
        public static final int ic_carloc_item_arrow = 0x7f020103;
        public static final int ic_carloc_item_carnum = 0x7f020104;
        public static final int ic_carloc_item_driver = 0x7f020105;
        public static final int ic_carloc_item_loc = 0x7f020106;
        public static final int ic_carloc_item_mycar = 0x7f020107;
        public static final int ic_carloc_item_overspeed = 0x7f020108;
        public static final int ic_carloc_item_time = 0x7f020109;
        public static final int ic_carloc_item_trieddrive = 0x7f02010a;
        public static final int ic_carloc_item_veryalarm = 0x7f02010b;
        public static final int ic_carloc_map_alarm = 0x7f02010c;
        public static final int ic_carloc_map_details_bg = 0x7f02010d;
        public static final int ic_carloc_map_end = 0x7f02010e;
        public static final int ic_carloc_map_loc_normal = 0x7f02010f;
        public static final int ic_carloc_map_loc_pressed = 0x7f020110;
        public static final int ic_carloc_map_loced_normal = 0x7f020111;
        public static final int ic_carloc_map_loced_pressed = 0x7f020112;
        public static final int ic_carloc_map_start = 0x7f020113;
        public static final int ic_carloc_map_zoomin__normal = 0x7f020114;
        public static final int ic_carloc_map_zoomin_pressed = 0x7f020115;
        public static final int ic_carloc_map_zoomup_normal = 0x7f020116;
        public static final int ic_carloc_map_zoomup_pressed = 0x7f020117;
        public static final int ic_carloc_offline = 0x7f020118;
        public static final int ic_carloc_slide = 0x7f020119;
        public static final int ic_carloc_stopline = 0x7f02011a;
        public static final int ic_date = 0x7f02011b;
        public static final int ic_delete = 0x7f02011c;
        public static final int ic_dial = 0x7f02011d;
        public static final int ic_end = 0x7f02011e;
        public static final int ic_end_order_map = 0x7f02011f;
        public static final int ic_goods = 0x7f020120;
        public static final int ic_head = 0x7f020121;
        public static final int ic_infowindow_alarm = 0x7f020122;
        public static final int ic_infowindow_arrow = 0x7f020123;
        public static final int ic_infowindow_loc = 0x7f020124;
        public static final int ic_infowindow_time = 0x7f020125;
        public static final int ic_input_del_active = 0x7f020126;
        public static final int ic_input_del_normal = 0x7f020127;
        public static final int ic_input_serach = 0x7f020128;
        public static final int ic_item_time = 0x7f020129;
        public static final int ic_launcher = 0x7f02012a;
        public static final int ic_loading_bg = 0x7f02012b;
        public static final int ic_loading_white_01 = 0x7f02012c;
        public static final int ic_loading_white_02 = 0x7f02012d;
        public static final int ic_loading_white_03 = 0x7f02012e;
        public static final int ic_loading_white_04 = 0x7f02012f;
        public static final int ic_loading_white_05 = 0x7f020130;
        public static final int ic_loading_white_06 = 0x7f020131;
        public static final int ic_loading_white_07 = 0x7f020132;
        public static final int ic_loading_white_08 = 0x7f020133;
        public static final int ic_loading_white_09 = 0x7f020134;
        public static final int ic_loading_white_10 = 0x7f020135;
        public static final int ic_loading_white_11 = 0x7f020136;
        public static final int ic_loading_white_12 = 0x7f020137;
        public static final int ic_location = 0x7f020138;
        public static final int ic_map_current_new = 0x7f020139;
        public static final int ic_more = 0x7f02013a;
        public static final int ic_no = 0x7f02013b;
        public static final int ic_start = 0x7f02013c;
        public static final int ic_start_order_map = 0x7f02013d;
        public static final int ic_yes = 0x7f02013e;
        public static final int ic_yes2 = 0x7f02013f;
        public static final int icon_account = 0x7f020140;
        public static final int icon_account_phone = 0x7f020141;
        public static final int icon_account_safety = 0x7f020142;
        public static final int icon_again = 0x7f020143;
        public static final int icon_approve = 0x7f020144;
        public static final int icon_approve_car = 0x7f020145;
        public static final int icon_approve_company = 0x7f020146;
        public static final int icon_approve_person = 0x7f020147;
        public static final int icon_calendar = 0x7f020148;
        public static final int icon_car = 0x7f020149;
        public static final int icon_card_charge_able = 0x7f02014a;
        public static final int icon_card_charge_disable = 0x7f02014b;
        public static final int icon_card_deail_able = 0x7f02014c;
        public static final int icon_card_deail_disable = 0x7f02014d;
        public static final int icon_check = 0x7f02014e;
        public static final int icon_circle_delete_normal = 0x7f02014f;
        public static final int icon_circle_delete_pressed = 0x7f020150;
        public static final int icon_circle_delete_selector = 0x7f020151;
        public static final int icon_complete = 0x7f020152;
        public static final int icon_coupon = 0x7f020153;
        public static final int icon_dialog_alert = 0x7f020154;
        public static final int icon_dialog_fail = 0x7f020155;
        public static final int icon_dialog_success = 0x7f020156;
        public static final int icon_driver = 0x7f020157;
        public static final int icon_edit_normal = 0x7f020158;
        public static final int icon_edit_pressed = 0x7f020159;
        public static final int icon_end = 0x7f02015a;
        public static final int icon_failure = 0x7f02015b;
        public static final int icon_finddriver = 0x7f02015c;
        public static final int icon_fold = 0x7f02015d;
        public static final int icon_golden_coin = 0x7f02015e;
        public static final int icon_goods = 0x7f02015f;
        public static final int icon_goods_phoe = 0x7f020160;
        public static final int icon_goods_statitions = 0x7f020161;
        public static final int icon_goods_time = 0x7f020162;
        public static final int icon_goods_username = 0x7f020163;
        public static final int icon_grab_goods = 0x7f020164;
        public static final int icon_head_default = 0x7f020165;
        public static final int icon_head_select = 0x7f020166;
        public static final int icon_home_accept_work = 0x7f020167;
        public static final int icon_home_charge_oil = 0x7f020168;
        public static final int icon_home_find_goods = 0x7f020169;
        public static final int icon_home_goods_station = 0x7f02016a;
        public static final int icon_home_highway = 0x7f02016b;
        public static final int icon_home_highway_img_s = 0x7f02016c;
        public static final int icon_home_service_station = 0x7f02016d;
        public static final int icon_last_month = 0x7f02016e;
        public static final int icon_loca_exchange_click = 0x7f02016f;
        public static final int icon_loca_exchange_normal = 0x7f020170;
        public static final int icon_location = 0x7f020171;
        public static final int icon_mail_phone = 0x7f020172;
        public static final int icon_mail_user = 0x7f020173;
        public static final int icon_message_head = 0x7f020174;
        public static final int icon_message_war = 0x7f020175;
        public static final int icon_my_oilcard = 0x7f020176;
        public static final int icon_name = 0x7f020177;
        public static final int icon_next_month = 0x7f020178;
        public static final int icon_oil_card_list = 0x7f020179;
        public static final int icon_oil_card_type = 0x7f02017a;
        public static final int icon_person = 0x7f02017b;
        public static final int icon_phone = 0x7f02017c;
        public static final int icon_points = 0x7f02017d;
        public static final int icon_pwdmode_switcher = 0x7f02017e;
        public static final int icon_pwdmode_switcher_on = 0x7f02017f;
        public static final int icon_refresh = 0x7f020180;
        public static final int icon_road_condition = 0x7f020181;
        public static final int icon_silver_coin = 0x7f020182;
        public static final int icon_sms = 0x7f020183;
        public static final int icon_start = 0x7f020184;
        public static final int icon_subway = 0x7f020185;
        public static final int icon_switch_down = 0x7f020186;
        public static final int icon_switch_on = 0x7f020187;
        public static final int icon_triangle = 0x7f020188;
        public static final int icon_triangle_down = 0x7f020189;
        public static final int icon_two_menu_bg = 0x7f02018a;
        public static final int icon_unapprove_user = 0x7f02018b;
        public static final int icon_update_bg = 0x7f02018c;
        public static final int icon_user_center_aboutus = 0x7f02018d;
        public static final int icon_user_center_feedback = 0x7f02018e;
        public static final int icon_user_center_remind = 0x7f02018f;
        public static final int icon_user_head = 0x7f020190;
        public static final int icon_user_name = 0x7f020191;
        public static final int icon_user_password = 0x7f020192;
        public static final int icon_user_password_old = 0x7f020193;
        public static final int icon_user_phone = 0x7f020194;
        public static final int icon_userinfo_headpng = 0x7f020195;
        public static final int icon_userinfo_logo = 0x7f020196;
        public static final int icon_vehicle_no = 0x7f020197;
        public static final int icon_vehicle_team = 0x7f020198;
        public static final int icon_wangniu = 0x7f020199;
        public static final int icon_waybill = 0x7f02019a;
        public static final int image_highway_allroad = 0x7f02019b;
        public static final int image_highway_dti = 0x7f02019c;
        public static final int image_highway_jam = 0x7f02019d;
        public static final int image_highway_sign = 0x7f02019e;
        public static final int imagview_bg = 0x7f02019f;
        public static final int indicator_arrow = 0x7f0201a0;
        public static final int item_border_gray = 0x7f0201a1;
        public static final int left_back_white = 0x7f0201a2;
        public static final int list_check_bg = 0x7f0201a3;
        public static final int marker = 0x7f0201a4;
        public static final int marker2 = 0x7f0201a5;
        public static final int me_head_imageview_selector = 0x7f0201a6;
        public static final int message_icon = 0x7f0201a7;
        public static final int message_image_empty = 0x7f0201a8;
        public static final int my_gold_check = 0x7f0201a9;
        public static final int my_score_img = 0x7f0201aa;
        public static final int my_score_top = 0x7f0201ab;
        public static final int newcoupon_bg = 0x7f0201ac;
        public static final int no_certified_user_info_stroke = 0x7f0201ad;
        public static final int no_getjob_bg = 0x7f0201ae;
        public static final int no_network_img = 0x7f0201af;
        public static final int oil_add_invoice = 0x7f0201b0;
        public static final int oil_all_charge_bg = 0x7f0201b1;
        public static final int oil_bg_orange_ed = 0x7f0201b2;
        public static final int oil_card_apply_icon = 0x7f0201b3;
        public static final int oil_charge_failed = 0x7f0201b4;
        public static final int oil_charge_success = 0x7f0201b5;
        public static final int oil_checkbox_bg = 0x7f0201b6;
        public static final int oil_checkbox_check = 0x7f0201b7;
        public static final int oil_checkbox_nocheck = 0x7f0201b8;
        public static final int oil_choose_eara_item_selector = 0x7f0201b9;
        public static final int oil_choose_item_right = 0x7f0201ba;
        public static final int oil_choose_plate_item_selector = 0x7f0201bb;
        public static final int oil_choosearea_bg_left = 0x7f0201bc;
        public static final int oil_choosearea_bg_mid = 0x7f0201bd;
        public static final int oil_choosearea_bg_right = 0x7f0201be;
        public static final int oil_choosebar_press_down = 0x7f0201bf;
        public static final int oil_choosebar_press_up = 0x7f0201c0;
        public static final int oil_click_in = 0x7f0201c1;
        public static final int oil_cost_price = 0x7f0201c2;
        public static final int oil_deal_choosebar_press_down = 0x7f0201c3;
        public static final int oil_deal_choosebar_press_up = 0x7f0201c4;
        public static final int oil_deal_tab_selector = 0x7f0201c5;
        public static final int oil_enter_indicator = 0x7f0201c6;
        public static final int oil_expand_tab_selector = 0x7f0201c7;
        public static final int oil_expand_w = 0x7f0201c8;
        public static final int oil_fold_w = 0x7f0201c9;
        public static final int oil_follow_buttom = 0x7f0201ca;
        public static final int oil_follow_faile = 0x7f0201cb;
        public static final int oil_follow_failed_middle = 0x7f0201cc;
        public static final int oil_follow_mid = 0x7f0201cd;
        public static final int oil_follow_mid_gree = 0x7f0201ce;
        public static final int oil_follow_success = 0x7f0201cf;
        public static final int oil_follow_top = 0x7f0201d0;
        public static final int oil_gold_icon = 0x7f0201d1;
        public static final int oil_goldicon = 0x7f0201d2;
        public static final int oil_main_background = 0x7f0201d3;
        public static final int oil_main_card_stroke = 0x7f0201d4;
        public static final int oil_mainpage_apply_invoice = 0x7f0201d5;
        public static final int oil_mainpage_charge = 0x7f0201d6;
        public static final int oil_mainpage_navigation = 0x7f0201d7;
        public static final int oil_myaccount_balance = 0x7f0201d8;
        public static final int oil_nobg = 0x7f0201d9;
        public static final int oil_nocard_imgview = 0x7f0201da;
        public static final int oil_one_way_bg = 0x7f0201db;
        public static final int oil_white_bg = 0x7f0201dc;
        public static final int oil_white_clicked = 2130837981;
        public static final int on_screen_hint_frame = 2130837982;
        public static final int order_none = 2130837983;
        public static final int order_read_selector = 2130837984;
        public static final int page_display_selected = 2130837985;
        public static final int page_display_unselected = 2130837986;
        public static final int password_hidden = 2130837987;
        public static final int password_show = 2130837988;
        public static final int pic_bg_normal = 2130837989;
        public static final int pic_bg_select = 2130837990;
        public static final int preview_pic = 2130837991;
        public static final int progress_color_horizontal = 2130837992;
        public static final int progress_selector = 2130837993;
        public static final int radio_normal = 2130837994;
        public static final int radio_selected = 2130837995;
        public static final int radio_selector = 2130837996;
        public static final int radiobutton_charge_bg = 2130837997;
        public static final int radiobutton_charge_n = 2130837998;
        public static final int radiobutton_charge_s = 2130837999;
        public static final int remind = 2130838000;
        public static final int search_cancel_btn = 2130838001;
        public static final int search_top = 2130838002;
        public static final int seek_bg_blue = 2130838003;
        public static final int seek_bg_btn_normal = 2130838004;
        public static final int seek_bg_btn_press = 2130838005;
        public static final int seek_bg_gray = 2130838006;
        public static final int seek_bg_trans = 2130838007;
        public static final int seek_drawable = 2130838008;
        public static final int seek_thumb = 2130838009;
        public static final int segment_nomal = 2130838010;
        public static final int segment_sel = 2130838011;
        public static final int selector_check_pwd_left = 2130838012;
        public static final int selector_check_pwd_right = 2130838013;
        public static final int shape_bg_check_pwd = 2130838014;
        public static final int simple_notification_icon = 2130838015;
        public static final int smail_clicked = 2130838016;
        public static final int small_noraml = 2130838017;
        public static final int spinner_outer = 2130838018;
        public static final int start_address = 2130838019;
        public static final int start_getjob_bg = 2130838020;
        public static final int station_tel_selected = 2130838021;
        public static final int stop_getjob_bg = 2130838022;
        public static final int store_bg = 2130838023;
        public static final int super_icon_instrucation = 2130838024;
        public static final int switch_checkbox_selector = 2130838025;
        public static final int tab_bar_selector = 2130838026;
        public static final int tab_find_normal = 2130838027;
        public static final int tab_find_sel = 2130838028;
        public static final int tab_find_selected = 2130838029;
        public static final int tab_home_normal = 2130838030;
        public static final int tab_home_selected = 2130838031;
        public static final int tab_mainpage_sel = 2130838032;
        public static final int tab_me_normal = 2130838033;
        public static final int tab_me_sel = 2130838034;
        public static final int tab_me_selected = 2130838035;
        public static final int tab_message_normal = 2130838036;
        public static final int tab_message_sel = 2130838037;
        public static final int tab_message_selected = 2130838038;
        public static final int tab_select = 2130838039;
        public static final int tel_icon = 2130838040;
        public static final int top_back_bg = 2130838041;
        public static final int topsearch_fold = 2130838042;
        public static final int topsearch_unfold = 2130838043;
        public static final int trade_close = 2130838044;
        public static final int trade_handle = 2130838045;
        public static final int trade_ok = 2130838046;
        public static final int trade_pay = 2130838047;
        public static final int traffic_postion_now_dark = 2130838048;
        public static final int traffic_postion_now_dark_clicked_new = 2130838049;
        public static final int traffic_postion_now_dark_new = 2130838050;
        public static final int traffic_status_black = 2130838051;
        public static final int traffic_status_black_new = 2130838052;
        public static final int traffic_status_light = 2130838053;
        public static final int traffic_status_light_new = 2130838054;
        public static final int trans_bg = 2130838055;
        public static final int tv_fight_bg = 2130838056;
        public static final int tv_has_fight_bg = 2130838057;
        public static final int umeng_socialize_action_back = 2130838058;
        public static final int umeng_socialize_action_back_normal = 2130838059;
        public static final int umeng_socialize_action_back_selected = 2130838060;
        public static final int umeng_socialize_at_button = 2130838061;
        public static final int umeng_socialize_at_normal = 2130838062;
        public static final int umeng_socialize_at_selected = 2130838063;
        public static final int umeng_socialize_bind_bg = 2130838064;
        public static final int umeng_socialize_button_blue = 2130838065;
        public static final int umeng_socialize_button_grey = 2130838066;
        public static final int umeng_socialize_button_grey_blue = 2130838067;
        public static final int umeng_socialize_button_login = 2130838068;
        public static final int umeng_socialize_button_login_normal = 2130838069;
        public static final int umeng_socialize_button_login_pressed = 2130838070;
        public static final int umeng_socialize_button_red = 2130838071;
        public static final int umeng_socialize_button_red_blue = 2130838072;
        public static final int umeng_socialize_button_white = 2130838073;
        public static final int umeng_socialize_button_white_blue = 2130838074;
        public static final int umeng_socialize_default_avatar = 2130838075;
        public static final int umeng_socialize_douban_off = 2130838076;
        public static final int umeng_socialize_douban_on = 2130838077;
        public static final int umeng_socialize_facebook = 2130838078;
        public static final int umeng_socialize_fetch_image = 2130838079;
        public static final int umeng_socialize_follow_check = 2130838080;
        public static final int umeng_socialize_follow_off = 2130838081;
        public static final int umeng_socialize_follow_on = 2130838082;
        public static final int umeng_socialize_google = 2130838083;
        public static final int umeng_socialize_light_bar_bg = 2130838084;
        public static final int umeng_socialize_light_bar_bg_pad = 2130838085;
        public static final int umeng_socialize_location_ic = 2130838086;
        public static final int umeng_socialize_location_off = 2130838087;
        public static final int umeng_socialize_location_on = 2130838088;
        public static final int umeng_socialize_message = 2130838089;
        public static final int umeng_socialize_nav_bar_bg = 2130838090;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130838091;
        public static final int umeng_socialize_oauth_check = 2130838092;
        public static final int umeng_socialize_oauth_check_off = 2130838093;
        public static final int umeng_socialize_oauth_check_on = 2130838094;
        public static final int umeng_socialize_qq_off = 2130838095;
        public static final int umeng_socialize_qq_on = 2130838096;
        public static final int umeng_socialize_qzone_off = 2130838097;
        public static final int umeng_socialize_qzone_on = 2130838098;
        public static final int umeng_socialize_refersh = 2130838099;
        public static final int umeng_socialize_renren_off = 2130838100;
        public static final int umeng_socialize_renren_on = 2130838101;
        public static final int umeng_socialize_search_icon = 2130838102;
        public static final int umeng_socialize_shape_solid_black = 2130838103;
        public static final int umeng_socialize_shape_solid_grey = 2130838104;
        public static final int umeng_socialize_share_music = 2130838105;
        public static final int umeng_socialize_share_pic = 2130838106;
        public static final int umeng_socialize_share_to_button = 2130838107;
        public static final int umeng_socialize_share_transparent_corner = 2130838108;
        public static final int umeng_socialize_share_video = 2130838109;
        public static final int umeng_socialize_shareboard_item_background = 2130838110;
        public static final int umeng_socialize_sidebar_normal = 2130838111;
        public static final int umeng_socialize_sidebar_selected = 2130838112;
        public static final int umeng_socialize_sidebar_selector = 2130838113;
        public static final int umeng_socialize_sina_off = 2130838114;
        public static final int umeng_socialize_sina_on = 2130838115;
        public static final int umeng_socialize_title_back_bt = 2130838116;
        public static final int umeng_socialize_title_back_bt_normal = 2130838117;
        public static final int umeng_socialize_title_back_bt_selected = 2130838118;
        public static final int umeng_socialize_title_right_bt = 2130838119;
        public static final int umeng_socialize_title_right_bt_normal = 2130838120;
        public static final int umeng_socialize_title_right_bt_selected = 2130838121;
        public static final int umeng_socialize_title_tab_button_left = 2130838122;
        public static final int umeng_socialize_title_tab_button_right = 2130838123;
        public static final int umeng_socialize_title_tab_left_normal = 2130838124;
        public static final int umeng_socialize_title_tab_left_pressed = 2130838125;
        public static final int umeng_socialize_title_tab_right_normal = 2130838126;
        public static final int umeng_socialize_title_tab_right_pressed = 2130838127;
        public static final int umeng_socialize_twitter = 2130838128;
        public static final int umeng_socialize_tx_off = 2130838129;
        public static final int umeng_socialize_tx_on = 2130838130;
        public static final int umeng_socialize_wechat = 2130838131;
        public static final int umeng_socialize_wechat_gray = 2130838132;
        public static final int umeng_socialize_window_shadow_pad = 2130838133;
        public static final int umeng_socialize_wxcircle = 2130838134;
        public static final int umeng_socialize_wxcircle_gray = 2130838135;
        public static final int umeng_socialize_x_button = 2130838136;
        public static final int up_bg = 2130838137;
        public static final int up_selected_icon = 2130838138;
        public static final int update = 2130838139;
        public static final int vehicel_checkbox_select = 2130838140;
        public static final int verified_member = 2130838141;
        public static final int wheel_bg = 2130838142;
        public static final int wheel_layout_bg = 2130838143;
        public static final int wheel_val = 2130838144;
        public static final int xlistview_arrow = 2130838145;
		public static final int approv_ing = 0x7f020282;
		public static final int bao_wen_che = 0x7f020283;
		public static final int driver_search_error = 0x7f020284;
		public static final int empty_vehicle_photo = 0x7f020285;
		public static final int fei_yi_che = 0x7f020286;
		public static final int findgoods_call_s = 0x7f020287;
		public static final int follow_buttom = 0x7f020288;
		public static final int follow_mid = 0x7f020289;
		public static final int follow_top = 0x7f02028a;
		public static final int gao_lan_che = 0x7f02028b;
		public static final int gong_cheng_che = 0x7f02028c;
		public static final int has_approv = 0x7f02028d;
		public static final int ic_car_ste_auth = 0x7f02028e;
		public static final int ic_car_ste_authing = 0x7f02028f;
		public static final int ic_car_ste_un_auth = 0x7f020290;
		public static final int ic_more_expand = 0x7f020291;
		public static final int ic_no_search = 0x7f020292;
		public static final int ic_not_car = 0x7f020293;
		public static final int icon_driver_center_head = 0x7f020294;
		public static final int icon_driver_point_active = 0x7f020295;
		public static final int icon_driver_point_normal = 0x7f020296;
		public static final int icon_load_error = 0x7f020297;
		public static final int ji_zhuang_xiang_che = 0x7f020298;
		public static final int lan_ban_che = 0x7f020299;
		public static final int leng_cang_che = 0x7f02029a;
		public static final int mianbaoche = 0x7f02029b;
		public static final int nav_add = 0x7f02029c;
		public static final int pa_ti_che = 0x7f02029d;
		public static final int ping_ban_che = 0x7f02029e;
		public static final int shang_pin_yun_shu = 0x7f02029f;
		public static final int slide_line = 0x7f0202a0;
		public static final int title_bar_next_bg = 0x7f0202a1;
		public static final int xiang_shi_huo_che = 0x7f0202a2;
		public static final int you_guan_che = 0x7f0202a3;
		public static final int zi_xie_che = 0x7f0202a4;
		public static final int message_status = 0x7f0202a5;
		public static final int call_pressed = 0x7f0202a6;
		public static final int photo_remove = 0x7f0202a7;
	}

	public static final class dimen {
        public static final int indicator_right_padding = 2131296256;
        public static final int indicator_corner_radius = 2131296257;
        public static final int indicator_internal_padding = 2131296258;
        public static final int header_footer_left_right_padding = 2131296259;
        public static final int header_footer_top_bottom_padding = 2131296260;
        public static final int font_size_4 = 2131296261;
        public static final int font_size_10 = 2131296262;
        public static final int font_size_12 = 2131296263;
        public static final int font_size_14 = 2131296264;
        public static final int font_size_15 = 2131296265;
        public static final int font_size_16 = 2131296266;
        public static final int font_size_17 = 2131296267;
        public static final int font_size_18 = 2131296268;
        public static final int font_size_20 = 2131296269;
        public static final int font_size_22 = 2131296270;
        public static final int font_size_24 = 2131296271;
        public static final int font_size_26 = 2131296272;
        public static final int font_size_28 = 2131296273;
        public static final int font_size_30 = 2131296274;
        public static final int page_padding = 2131296275;
        public static final int home_top_title_height = 2131296276;
        public static final int login_spacing_main = 2131296277;
        public static final int small_widget_height = 2131296278;
        public static final int small_widget_padding_left_right = 2131296279;
        public static final int small_widget_margin = 2131296280;
        public static final int GetJobActivity_marginLeft = 2131296281;
        public static final int GetJobActivity_textView_height = 2131296282;
        public static final int GetJobActivity_tag_margin = 2131296283;
        public static final int GetJobActivity_marginleftAndRight = 2131296284;
        public static final int GetJobActivity_textView_marginLeft = 2131296285;
        public static final int GetJobActivity_textView_marginTop = 2131296286;
        public static final int GetJobActivity_textView_marginButtom = 2131296287;
        public static final int GetJobActivity_textView_padding = 2131296288;
        public static final int GetJobActivity_textView_paddingTop = 2131296289;
        public static final int GetJobActivity_textView_paddingLeft = 2131296290;
        public static final int GetJobActivity_textView_paddingButton = 2131296291;
        public static final int GetJobActivity_imageview_height = 2131296292;
        public static final int GetJobActivity_imageview_width = 2131296293;
        public static final int GetJobActivity_item_height = 2131296294;
        public static final int all_search_condition_item_width = 2131296295;
        public static final int all_search_condition_height = 2131296296;
        public static final int split_line = 2131296297;
        public static final int totalcount_text_padding = 2131296298;
        public static final int width_50dp = 2131296299;
        public static final int width_16dp = 2131296300;
        public static final int width_22dp = 2131296301;
        public static final int width_26dp = 2131296302;
        public static final int width_30dp = 2131296303;
        public static final int width_36dp = 2131296304;
        public static final int width_40dp = 2131296305;
        public static final int width_60dp = 2131296306;
        public static final int width_20dp = 2131296307;
        public static final int width_56dp = 2131296308;
        public static final int width_80dp = 2131296309;
        public static final int width_161dp = 2131296310;
        public static final int width_170dp = 2131296311;
        public static final int width_90dp = 2131296312;
        public static final int width_64dp = 2131296313;
        public static final int width_32dp = 2131296314;
        public static final int width_150dp = 2131296315;
        public static final int width_100dp = 2131296316;
        public static final int width_110dp = 2131296317;
        public static final int titleTSize = 2131296318;
        public static final int button_height = 2131296319;
        public static final int icon_marginLeftOfErrorIcon = 2131296320;
        public static final int kick_off_dialog = 2131296321;
        public static final int middle_btn_height = 2131296322;
        public static final int message_item_height = 2131296323;
        public static final int message_layout_marginLeft = 2131296324;
        public static final int message_layout_marginRight = 2131296325;
        public static final int message_layout_marginTop = 2131296326;
        public static final int message_layout_marginButtom = 2131296327;
        public static final int message_layout_margin = 2131296328;
        public static final int message_layout_paddingLeft = 2131296329;
        public static final int message_layout_paddingRight = 2131296330;
        public static final int message_layout_paddingTop = 2131296331;
        public static final int message_layout_paddingButtom = 2131296332;
        public static final int message_layout_padding = 2131296333;
        public static final int textview_title_size = 2131296334;
        public static final int textview_data_size = 2131296335;
        public static final int textview_content_size = 2131296336;
        public static final int me_textsize = 2131296337;
        public static final int me_headpng_width = 2131296338;
        public static final int me_headImage_lengthAndWidth = 2131296339;
        public static final int me_authentication_width = 2131296340;
        public static final int MainActivity_middle_textSize = 2131296341;
        public static final int MainActivity_small_textSize = 2131296342;
        public static final int MainActivity_bottom_height = 2131296343;
        public static final int checkbox_padding = 2131296344;
        public static final int activity_more_img_height = 2131296345;
        public static final int mefragment_header_width = 2131296346;
        public static final int mefragment_header_height = 2131296347;
        public static final int mefragment_header_padding_top = 2131296348;
        public static final int mefragment_change_header_text = 2131296349;
        public static final int mefragment_change_header_width = 2131296350;
        public static final int mefragment_change_header_height = 2131296351;
        public static final int mefragment_username_margin_top = 2131296352;
        public static final int mefragment_layout_margin_left = 2131296353;
        public static final int mefragment_layout_margin_right = 2131296354;
        public static final int mefragment_remind_size = 2131296355;
        public static final int mefragment_message_size = 2131296356;
        public static final int width_message_swipe_delete_item = 2131296357;
        public static final int font_findgoods_item = 2131296358;
        public static final int activity_horizontal_margin = 2131296359;
        public static final int alphabet_size = 2131296360;
        public static final int umeng_socialize_pad_window_height = 2131296361;
        public static final int umeng_socialize_pad_window_width = 2131296362;
        public static final int activity_vertical_margin = 2131296363;
        public static final int carloc_text_size_24 = 2131296364;
        public static final int carloc_text_size_22 = 2131296365;
        public static final int carloc_text_size_20 = 2131296366;
        public static final int carloc_text_size_18 = 2131296367;
        public static final int carloc_text_size_16 = 2131296368;
        public static final int carloc_text_size_14 = 2131296369;
        public static final int carloc_text_size_12 = 2131296370;
        public static final int carloc_mapview_height = 2131296371;
        public static final int carloc_title_subject_view_height = 2131296372;
        public static final int carloc_title_detail_view_height = 2131296373;
        public static final int carloc_view_megin_lager = 2131296374;
        public static final int carloc_view_megin_middle = 2131296375;
        public static final int carloc_view_megin_common = 2131296376;
        public static final int carloc_view_megin_small = 2131296377;
        public static final int carloc_view_megin_middle_add_common = 2131296378;
        public static final int carloc_car_speed_chart_height = 2131296379;
        public static final int carloc_car_speed_chart_padding = 2131296380;
        public static final int carloc_car_speed_chart_offset = 2131296381;
        public static final int carloc_car_speed_chart_line_width = 2131296382;
        public static final int carloc_car_speed_chart_text_size = 2131296383;
        public static final int login_listTSize = 2131296384;
        public static final int supply_goods_details_textview_size_left = 2131296385;
        public static final int supply_goods_details_textview_size_right = 2131296386;
        public static final int receive_job_setting_spacing = 2131296387;
        public static final int supply_goods_details_spacing_main = 2131296388;
        public static final int listTSize = 2131296389;
        public static final int smallTSize = 2131296390;
        public static final int btn_list_item_width = 2131296391;
        public static final int highway_textsize = 2131296392;
        public static final int map_icon_size = 2131296393;
        public static final int MainActivity_middle_height = 2131296394;
        public static final int MainActivity_tab_height = 2131296395;
        public static final int weather_height = 2131296396;
        public static final int weather_icon_size = 2131296397;
        public static final int bigBtnTSize = 2131296398;
        public static final int btn_height = 2131296399;
        public static final int image_display_size = 2131296400;
        public static final int btn_list_item_height = 2131296401;
        public static final int bottom_layout_height = 2131296402;
        public static final int bottom_btn_height = 2131296403;
        public static final int btn_subpage_width = 2131296404;
        public static final int btn_subpage_height = 2131296405;
        public static final int btn_subpage_item_width = 2131296406;
        public static final int btn_subpage_item_height = 2131296407;
        public static final int spacing_main = 2131296408;
        public static final int spaceing_second = 2131296409;
        public static final int spaceing_second_5dp = 2131296410;
        public static final int user_ll_height = 2131296411;
        public static final int home_user_size = 2131296412;
        public static final int user_headpng_width = 2131296413;
        public static final int HeadImage_LengthAndWidth = 2131296414;
        public static final int user_authentication_width = 2131296415;
        public static final int order_text_hint_size = 2131296416;
        public static final int order_goods_hint_size = 2131296417;
        public static final int order_marginTop_size = 2131296418;
        public static final int oil_mainpage_to_top = 2131296419;
        public static final int oil_mainpage_to_right = 2131296420;
        public static final int oil_mainpage_to_left = 2131296421;
        public static final int oil_mainpage_instrucation_size = 2131296422;
        public static final int oil_mainpage_instrucation_middlesize = 2131296423;
        public static final int oil_mainpage_mount_first_top = 2131296424;
        public static final int oil_mainpage_mount_secound_top = 2131296425;
        public static final int oil_mainpage_margin_bottom = 2131296426;
        public static final int oil_mainpage_card_margin_top = 2131296427;
        public static final int oil_mainpage_card_margin_in_top = 2131296428;
        public static final int oil_mainpage_viewpager_point_margin_top = 2131296429;
        public static final int oil_mainpage_viewpager_point_padding_right = 2131296430;
        public static final int oil_mainpage_bottom_margin_top_bottom = 2131296431;
        public static final int oil_mainpage_img_height = 2131296432;
        public static final int oil_top_title_text_size = 2131296433;
        public static final int oil_text_size = 2131296434;
        public static final int oil_mainpage_bignumber = 2131296435;
        public static final int oil_card_description_text_size = 2131296436;
        public static final int oil_recharge_amount_digit_size = 2131296437;
        public static final int oil_left_right_spacing = 2131296438;
        public static final int oil_history_margin_top_bottom = 2131296439;
        public static final int button_text_size = 2131296440;
        public static final int expand_tab_item_height = 2131296441;
        public static final int expand_tab_eara_height = 2131296442;
        public static final int head_bar_height = 2131296443;
        public static final int back_button_left_margin = 2131296444;
        public static final int oil_title_height = 2131296445;
        public static final int oil_title_text_size = 2131296446;
        public static final int oil_card_info_textView_width = 2131296447;
        public static final int oil_card_item_height = 2131296448;
        public static final int oil_card_item_textView_height = 2131296449;
        public static final int oil_card_apply_item_height = 2131296450;
        public static final int oil_card_info_item_height = 2131296451;
        public static final int height_oil_card_info_item = 2131296452;
        public static final int oil_card_divider_height = 2131296453;
        public static final int oil_card_detail_info_margin = 2131296454;
        public static final int oil_card_space_height = 2131296455;
        public static final int oil_card_type_item_height = 2131296456;
        public static final int oil_card_type_image_width = 2131296457;
        public static final int oil_card_type_image_height = 2131296458;
        public static final int swipe_menu_item_width = 2131296459;
        public static final int swipe_menu_item_text_size = 2131296460;
        public static final int edit_dialog_title_height = 2131296461;
        public static final int edit_dialog_bottom_height = 2131296462;
        public static final int usercenter_textsize = 2131296463;
        public static final int card_type_description_text_size = 2131296464;
        public static final int tv_findgoods_nodata_layer_textsize = 2131296465;
        public static final int findgoods_nodata_layer_offsets_small = 2131296466;
        public static final int findgoods_nodata_layer_offsets_middle = 2131296467;
        public static final int findgoods_nodata_layer_offsets_lag = 2131296468;
        public static final int oil_mainpage_nocard_margin = 2131296469;
        public static final int oil_invoice_text_size = 2131296470;
        public static final int oil_invoice_instrucation_text_size = 2131296471;
        public static final int oil_invoice_second_instrucation_text_size = 2131296472;
        public static final int oil_mainpage_imageheight = 2131296473;
        public static final int oil_trade_deail_margin = 2131296474;
        public static final int oil_my_account_height = 2131296475;
        public static final int oil_new_banner_height = 2131296476;
        public static final int oil_new_footer_height = 2131296477;
        public static final int font_size_oil_new_banner_title = 2131296478;
        public static final int oil_margin_14 = 2131296479;
        public static final int oil_margin_16 = 2131296480;
        public static final int oil_margin_22 = 2131296481;
        public static final int oil_margin_26 = 2131296482;
        public static final int oil_hight_45 = 2131296483;
        public static final int oil_hight_105 = 2131296484;
        public static final int oil_mainpage_bottom_textsize = 2131296485;
        public static final int oil_mainpage_new_bottom_textsize = 2131296486;
        public static final int oil_mainpage_new_instrucation_size = 2131296487;
        public static final int oil_trade_text_size = 2131296488;
        public static final int btn_confirm_height = 2131296489;
	}

	public static final class color {
        public static final int translucence=0x7f08003b;

        public static final int OilBudgeActivity_bg=0x7f08009b;
        public static final int OilBudgeActivity_textColor=0x7f08009c;

        public static final int oil_green_text=0x7f08009d;
        public static final int oil_ink_bg=0x7f08009e;
        public static final int oil_ink_text=0x7f08009f;

        public static final int oil_orange_new=0x7f0800a0;
        public static final int oil_677491=0x7f0800a1;

        public static final int rebeta_bg=0x7f0800a2;

        public static final int carloc_color_green=0x7f080075;
        public static final int carloc_color_orange=0x7f080078;
        public static final int carloc_color_blue=0x7f080079;
        public static final int carloc_color_alarm_yanzhong=0x7f08007c;
        public static final int carloc_color_alarm_yiban=0x7f08007a;
        public static final int carloc_color_alarm_zhongdu=0x7f08007b;
        public static final int carloc_color_red=0x7f080074;
        public static final int choose_eara_item_press_color=0x7f080097;
        public static final int no_color=0x7f080098;

        public static final int color_e8e8e8=0x7f08000e;
        public static final int color_d7d7d7=0x7f080000;

        public static final int oil_mainpage_img_bg=0x7f08008c;
        public static final int deep_ss_gray=0x7f080071;
        public static final int oil_mainpage_bottom_textcolor=0x7f08008d;

        public static final int activity_background=0x7f08004b;

        public static final int dark_orange=0x7f08006d;
        public static final int light_gray=0x7f08006c;
        public static final int light_s_gray=0x7f08006f;
        public static final int deep_gray=0x7f08006b;

        public static final int deep_s_gray=0x7f080070;
        public static final int split_line_gray=0x7f080072;

        public static final int back_gray=0x7f080082;

        public static final int oil_mainpage_blank=0x7f080090;
        public static final int amap_circle_color=0x7f08007e;
        public static final int bg_divide=0x7f08007f;

        public static final int oil_page_bg=0x7f080099;
        public static final int oil_card_info_edit_dialog_bg=0x7f080095;
        public static final int popup_main_background=0x7f080096;

        public static final int oil_line=0x7f08009a;

        public static final int oil_orange_spilt_text=0x7f080091;

        public static final int oil_spilt_line=0x7f08008b;

        public static final int oil_tips_color=0x7f08008e;
        public static final int oil_title_bg=0x7f08008f;
        public static final int oil_listview_color=0x7f080094;
        public static final int oil_red_text=0x7f080093;

        public static final int oil_grey_text=0x7f080092;

        public static final int input_text_color=0x7f08008a;

        public static final int picker_bar_bg=0x7f080073;

        public static final int alpha_40=0x7f080085;
        public static final int alpha_00=0x7f080084;

        public static final int newtitle=0x7f080087;
        public static final int gray_hint=0x7f08004a;
        public static final int red_orange_border=0x7f08004e;
        public static final int red_orange_normal=0x7f08004f;
        public static final int red_orange_active=0x7f080050;

        public static final int gray_four=0x7f08004c;

        public static final int white=0x7f08004d;
        public static final int black=0x7f080049;

        public static final int findGoods_textFond_input=0x7f080088;
        public static final int findGoods_textView_fond2=0x7f080080;

        public static final int text_hint_color=0x7f080083;
        public static final int transparent=0x7f080081;
        public static final int gray=0x7f080086;
        public static final int translucent_80_dark=0x7f08006e;

        public static final int carloc_black=0x7f080068;

        public static final int carloc_red=0x7f080067;
        public static final int carloc_gray=0x7f080066;

        public static final int carloc_green=0x7f080069;
        public static final int carloc_chartline_normal=0x7f080060;
        public static final int carloc_chartline_limit=0x7f080061;
        public static final int carloc_chartline_over=0x7f080062;
        public static final int carloc_chartline_cutline=0x7f080063;
        public static final int carloc_cutline_content=0x7f08005f;
        public static final int carloc_all_layout_bg=0x7f080059;
        public static final int carloc_service_introduce_text_color=0x7f08005a;
        public static final int carloc_title_bg=0x7f080058;
        public static final int gray_three=0x7f080057;
        public static final int carloc_rount_drive=0x7f08005d;
        public static final int carloc_rount_alarm=0x7f08005e;

        public static final int carloc_carinfodetails_left_text_color=0x7f08005b;
        public static final int carloc_carinfodetails_rigth_text_color=0x7f08005c;

        public static final int textColor=0x7f080055;
        public static final int traffic_status_a=0x7f080054;
        public static final int traffic_status_b=0x7f080053;
        public static final int traffic_status_c=0x7f080052;

        public static final int blank_color=0x7f080089;
        public static final int carloc_color_black=0x7f080076;
        public static final int carloc_color_gray=0x7f080077;
        public static final int carloc_dialog_black=0x7f080065;
        public static final int carloc_dialog_red=0x7f080064;

        public static final int bg_page=0x7f080056;
        public static final int order_complete_color=0x7f08007d;
        public static final int orange=0x7f08006a;

        public static final int gray_disabled=0x7f080051;

        public static final int color_f8f8f8=0x7f080017;
        public static final int color_f9f9f9=0x7f080006;
        public static final int color_ff6C00=0x7f080005;
        public static final int color_ff7e00=0x7f080004;
        public static final int color_999999=0x7f080003;
        public static final int color_333333=0x7f080002;
        public static final int color_ffffff=0x7f080001;

        public static final int color_e3e3e4=0x7f08001f;
        public static final int color_86caff=0x7f080022;

        public static final int color_cccccc=0x7f080018;

        public static final int color_5887cd=0x7f08001d;

        public static final int color_e9f8ff=0x7f08001b;
        public static final int color_f2f0f0=0x7f08001a;
        public static final int color_f74c31=0x7f08002d;
        public static final int color_9e9e9e=0x7f080016;
        public static final int color_ff5122=0x7f080015;

        public static final int color_c0000000=0x7f080007;
        public static final int color_f2f2f2=0x7f080009;

        public static final int color_444854=0x7f080008;
        public static final int color_b3b3b3=0x7f08002f;

        public static final int color_b8b8b8=0x7f08002e;

        public static final int color_ff0000=0x7f08000f;
        public static final int color_adadad=0x7f080011;
        public static final int color_d4d4d4=0x7f080010;

        public static final int color_00ffff=0x7f08000d;
        public static final int color_c4e1e1=0x7f08000b;
        public static final int color_7fff00=0x7f08000c;

        public static final int color_78cf1c=0x7f080013;
        public static final int color_ffc000=0x7f080028;
        public static final int color_D47A05=0x7f080029;
        public static final int color_a1da48=0x7f080021;
        public static final int color_2876ff=0x7f08002a;

        public static final int color_b0b0b0=0x7f080023;
        public static final int color_d8ffffff=0x7f0800a6;
        public static final int color_00000000=0x7f080031;
        public static final int color_e2e2e2=0x7f08001c;
        public static final int color_4488e6=0x7f080036;
        public static final int color_454952=0x7f080033;

        public static final int color_d0d0d0=0x7f08002b;
        public static final int color_52db76=0x7f080038;
        public static final int color_666666=0x7f080024;

        public static final int color_ff8502=0x7f08000a;
        public static final int color_2cd0e8=0x7f080035;

        public static final int color_f4f5f7=0x7f080012;
        public static final int color_66000000=0x7f08002c;

        public static final int color_212329=0x7f080025;
        public static final int color_343434=0x7f080019;
        public static final int color_3f6793=0x7f0800a3;
        public static final int color_409ce9=0x7f080027;
        public static final int color_677491=0x7f0800a4;
        public static final int color_6f737d=0x7f080032;
        public static final int color_949494=0x7f08003a;
        public static final int color_F3F7F9=0x7f08001e;
        public static final int color_aaaaaa=0x7f080014;
        public static final int color_f95e3b=0x7f080034;
        public static final int color_fafafa=0x7f0800a5;
        public static final int color_ff6500=0x7f080030;
        public static final int color_ff8c6d=0x7f080020;
        public static final int color_ff9000=0x7f080026;
        public static final int color_ffc90f=0x7f080037;
        public static final int color_head_bg=0x7f080039;

        public static final int umeng_socialize_color_group=0x7f08003d;
        public static final int umeng_socialize_comments_bg=0x7f08003c;
        public static final int umeng_socialize_divider=0x7f080040;
        public static final int umeng_socialize_edit_bg=0x7f080047;
        public static final int umeng_socialize_grid_divider_line=0x7f080048;
        public static final int umeng_socialize_list_item_bgcolor=0x7f08003f;
        public static final int umeng_socialize_list_item_textcolor=0x7f08003e;
        public static final int umeng_socialize_text_friends_list=0x7f080043;
        public static final int umeng_socialize_text_share_content=0x7f080044;
        public static final int umeng_socialize_text_time=0x7f080041;
        public static final int umeng_socialize_text_title=0x7f080042;
        public static final int umeng_socialize_text_ucenter=0x7f080046;
        public static final int umeng_socialize_ucenter_bg=0x7f080045;
		public static final int message_name = 0x7f0800a7;
	}

	public static final class attr {
        public static final int border_width=0x7f010000;

        public static final int border_color=0x7f010001;


        public static final int layoutDirection=0x7f010004;

        public static final int bottom_labels=0x7f010003;


        public static final int ui_layout=0x7f010002;
        public static final int debugDraw=0x7f010005;
        public static final int weightDefault=0x7f010006;

        public static final int layout_newLine=0x7f010007;

        public static final int layout_weight=0x7f010008;

        public static final int roundWidth=0x7f010009;

        public static final int roundHeight=0x7f01000a;

        public static final int lineSplitHeight=0x7f01000b;

        public static final int textColorFirst=0x7f01000c;

        public static final int textColorSecond=0x7f01000d;

        public static final int textColorThird=0x7f01000e;

        public static final int splitLineColor=0x7f01000f;

        public static final int textSize=0x7f010010;

        public static final int textGravity=0x7f010011;

        public static final int common_padding=0x7f010012;

        public static final int common_offset=0x7f010013;

        public static final int common_text_size=0x7f010014;

        public static final int common_lineWidth=0x7f010015;
	}

	public static final class array {
		/* core (helper 7) */
		public static final int goods_weight_range=0x7f061700;
        public static final int bottom_bar_labels=0x7f060000;

        public static final int selectImage=0x7f060001;

        public static final int advance=0x7f060002;

        public static final int vehicle_type=0x7f060003;

        public static final int car_style_2=0x7f060004;

        public static final int vehicle_length_2=0x7f060005;

        public static final int vehicle_load_2=0x7f060006;

        public static final int province_shortname_item=0x7f060007;

        public static final int goods_style_2=0x7f060008;

        public static final int vehicle_length_3=0x7f060009;

        public static final int vehicle_length=0x7f06000a;

        public static final int vehicle_load=0x7f06000b;

        public static final int charge_type_item=0x7f06000c;

        public static final int charge_time_item=0x7f06000d;

        public static final int charge_detail_type_item=0x7f06000e;

        public static final int oil_card_apply_state_item=0x7f060010;

        public static final int charge_state_item=0x7f06000f;

        public static final int oil_budget_item=0x7f060011;

        public static final int charge_type_item_new=0x7f060012;

        public static final int rebeta_item=0x7f060013;
		public static final int car_style = 0x7f060014;
		public static final int vehicle_zone = 0x7f060015;
		public static final int zone = 0x7f060016;
	}

	public static final class anim {
        public static final int oil_popshow_anim=0x7f040006;

        public static final int oil_pophidden_anim=0x7f040005;

        public static final int custom_item_anim=0x7f040000;

        public static final int home_circleview_anim=0x7f040001;

        public static final int umeng_socialize_fade_in=0x7f040016;

        public static final int umeng_socialize_fade_out=0x7f040017;

        public static final int umeng_socialize_shareboard_animation_in=0x7f040018;

        public static final int umeng_socialize_shareboard_animation_out=0x7f040019;

        public static final int slide_in_from_top=0x7f04000e;

        public static final int in_from_right=0x7f040003;

        public static final int out_to_right=0x7f040008;

        public static final int progress_drawable_white=0x7f040009;

        public static final int  slide_in_from_bottom= 0x7f04000d;

        public static final int  slide_out_to_top= 0x7f040012;

        public static final int layout_animation=0x7f040004;

        public static final int imageview_rotate=0x7f040002;

        public static final int slide_left_in=0x7f04000f;

        public static final int slide_left_out=0x7f040010;

        public static final int slide_right_in=0x7f040013;

        public static final int slide_right_out=0x7f040014;

        public static final int slide_bottom_in=0x7f04000c;

        public static final int push_up_out=0x7f04000b;

        public static final int push_up_in=0x7f04000a;

        public static final int slide_top_out=0x7f040015;

        public static final int umeng_socialize_slide_in_from_bottom=0x7f04001a;

        public static final int umeng_socialize_slide_out_from_bottom=0x7f04001b;

        public static final int slide_out_to_bottom = 0x7f040011;


        public static final int   out_to_left= 0x7f040007;
	}

}
