package com.welsalix.oa.hbue.phone;

public final class R {
    public static final class anim {
        public static final int slide_left_in=0x7f040000;
        public static final int slide_left_out=0x7f040001;
        public static final int slide_right_in=0x7f040002;
        public static final int slide_right_out=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050001;
        public static final int gray=0x7f050000;
        public static final int red=0x7f050002;
        public static final int remind=0x7f050003;
    }
    public static final class dimen {
        public static final int result=0x7f060000;
    }
    public static final class drawable {
        public static final int about_btn=0x7f020000;
        public static final int about_info=0x7f020001;
        public static final int anliu_03=0x7f020002;
        public static final int anliu_25=0x7f020003;
        public static final int anliu_27=0x7f020004;
        public static final int anliu_30=0x7f020005;
        public static final int anliu_43=0x7f020006;
        public static final int back=0x7f020007;
        public static final int back1=0x7f020008;
        public static final int bg=0x7f020009;
        public static final int bg_about=0x7f02000a;
        public static final int bj2=0x7f02000b;
        public static final int check_checked=0x7f02000c;
        public static final int check_unchecked=0x7f02000d;
        public static final int ckeck=0x7f02000e;
        public static final int close=0x7f02000f;
        public static final int download=0x7f020010;
        public static final int exit=0x7f020011;
        public static final int icon=0x7f020012;
        public static final int info_btn=0x7f020013;
        public static final int info_normal=0x7f020014;
        public static final int info_pressed=0x7f020015;
        public static final int login_btn=0x7f020016;
        public static final int login_normal=0x7f020017;
        public static final int login_pressed=0x7f020018;
        public static final int logo=0x7f020019;
        public static final int menu_app=0x7f02001a;
        public static final int menu_bg=0x7f02001b;
        public static final int menu_exit=0x7f02001c;
        public static final int menu_home=0x7f02001d;
        public static final int menu_refresh=0x7f02001e;
        public static final int menu_setting=0x7f02001f;
        public static final int pop_menu_bg=0x7f020020;
        public static final int setting_btn=0x7f020021;
        public static final int setting_normal=0x7f020022;
        public static final int setting_pressed=0x7f020023;
        public static final int title=0x7f020024;
        public static final int top_bg=0x7f020025;
        public static final int update=0x7f020026;
    }
    public static final class id {
        public static final int ImageView01=0x7f070005;
        public static final int ImageView02=0x7f07000b;
        public static final int LinearLayout01=0x7f070001;
        public static final int LinearLayout02=0x7f07000c;
        public static final int RelativeLayout01=0x7f070003;
        public static final int about_line=0x7f070000;
        public static final int bg2=0x7f070002;
        public static final int btn_about=0x7f070010;
        public static final int btn_back=0x7f070021;
        public static final int btn_close=0x7f070011;
        public static final int btn_login=0x7f070015;
        public static final int check_login=0x7f07000a;
        public static final int check_remenber=0x7f070009;
        public static final int clear_password=0x7f070008;
        public static final int clear_username=0x7f070006;
        public static final int close=0x7f070019;
        public static final int imageView1=0x7f070020;
        public static final int imageView_topbg=0x7f070012;
        public static final int info_btn=0x7f07000e;
        public static final int load_data_txt=0x7f070017;
        public static final int menu_app=0x7f07001b;
        public static final int menu_exit=0x7f07001d;
        public static final int menu_home=0x7f07001a;
        public static final int menu_setting=0x7f07001c;
        public static final int open=0x7f070018;
        public static final int password=0x7f070007;
        public static final int process_line=0x7f07000f;
        public static final int progressBar1=0x7f070016;
        public static final int setting_btn=0x7f07000d;
        public static final int txtCopyrightCaption=0x7f070013;
        public static final int txtresult=0x7f070014;
        public static final int username=0x7f070004;
        public static final int update_progress=0x7f07001e;
        public static final int webView112=0x7f07001f;
        public static final int webView1=0x7f070022;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int home=0x7f030001;
        public static final int load_data=0x7f030002;
        public static final int main=0x7f030003;
        public static final int menu_layout=0x7f030004;
        public static final int softupdate_progress=0x7f030005;
        public static final int web=0x7f030006;
        public static final int web1=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f080004;
        public static final int check_login=0x7f080008;
        public static final int check_remenber=0x7f080009;
        public static final int check_version=0x7f080013;
        public static final int connect_wrong=0x7f080018;
        public static final int copyrightcaption=0x7f080005;
        public static final int exit_cancel=0x7f080017;
        public static final int exit_sure=0x7f080015;
        public static final int exit_sure_msg=0x7f080016;
        public static final int login_now=0x7f080014;
        public static final int password_hint=0x7f080007;
        public static final int setapn_tip=0x7f080019;
        public static final int soft_update_cancel=0x7f080011;
        public static final int soft_update_info=0x7f08000d;
        public static final int soft_update_later=0x7f08000f;
        public static final int soft_update_no=0x7f080012;
        public static final int soft_update_title=0x7f08000c;
        public static final int soft_update_updatebtn=0x7f08000e;
        public static final int soft_updating=0x7f080010;
        public static final int update_url=0x7f080003;
        public static final int url=0x7f080000;
        public static final int username_hint=0x7f080006;
        public static final int username_iswrong=0x7f08000b;
        public static final int username_notnull=0x7f08000a;
        public static final int web_loading=0x7f08001a;
        public static final int web_login_url=0x7f080001;
        public static final int web_root_url=0x7f080002;
    }
    public static final class style {
        public static final int ContentOverlay=0x7f090006;
        public static final int CustomWindowTitleBackground=0x7f090005;
        public static final int edit_style=0x7f090001;
        public static final int gray10=0x7f090002;
        public static final int mytitleBar=0x7f090004;
        public static final int pop_anim_style=0x7f090003;
        public static final int result_style=0x7f090000;
    }
}
