package com.alvebex.pltpsuper;

public final class R {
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
