package am.justtodoit.am;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int Blue=0x7f040000;
        public static final int white=0x7f040001;
    }
    public static final class drawable {
        public static final int backr=0x7f020000;
        public static final int backrr=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int logo2=0x7f020004;
    }
    public static final class id {
        public static final int Button01=0x7f080001;
        public static final int Button02=0x7f080003;
        public static final int Button03=0x7f080005;
        public static final int Button04=0x7f080006;
        public static final int EditText01=0x7f080008;
        public static final int TextView01=0x7f080009;
        public static final int back2=0x7f080015;
        public static final int banner=0x7f08001a;
        public static final int button1=0x7f08000e;
        public static final int button2=0x7f08000d;
        public static final int button3=0x7f080010;
        public static final int editText1=0x7f08000b;
        public static final int imageView1=0x7f080000;
        public static final int imageVieww=0x7f080012;
        public static final int linearLayout=0x7f08000a;
        public static final int linearLayout2=0x7f08000f;
        public static final int ll=0x7f080004;
        public static final int memo_full_txt=0x7f080014;
        public static final int memo_head_txt=0x7f080013;
        public static final int menu_settings=0x7f08001b;
        public static final int progressBar1=0x7f080016;
        public static final int result_full_txt=0x7f080019;
        public static final int result_head_txt=0x7f080018;
        public static final int searchtext=0x7f080002;
        public static final int searchtext2=0x7f080017;
        public static final int startAppBanner=0x7f080007;
        public static final int textView1=0x7f08000c;
        public static final int textView2=0x7f080011;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int add=0x7f030001;
        public static final int edit=0x7f030002;
        public static final int help=0x7f030003;
        public static final int memo_list_item=0x7f030004;
        public static final int result=0x7f030005;
        public static final int result_list_item=0x7f030006;
        public static final int showall=0x7f030007;
    }
    public static final class string {
        public static final int Headline=0x7f050000;
        public static final int addb=0x7f050001;
        public static final int addnew=0x7f050002;
        public static final int app_name=0x7f050003;
        public static final int ask=0x7f050004;
        public static final int back=0x7f050005;
        public static final int backmain=0x7f050006;
        public static final int deletememo=0x7f050007;
        public static final int editshow1=0x7f050008;
        public static final int editshow2=0x7f050009;
        public static final int full=0x7f05000a;
        public static final int help=0x7f05000b;
        public static final int memo=0x7f05000c;
        public static final int memo2=0x7f05000d;
        public static final int menu_settings=0x7f05000e;
        public static final int pay=0x7f05000f;
        public static final int savememo=0x7f050010;
        public static final int search=0x7f050011;
        public static final int showall=0x7f050012;
        public static final int updatememo=0x7f050013;
        public static final int writeadd2=0x7f050014;
        public static final int writenew=0x7f050015;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
}
