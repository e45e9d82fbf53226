package com.briberio.loadinglibrary;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_zz_toast = 0x7f08008c;
        public static final int ios_loading_center_gif = 0x7f080191;
        public static final int iosloading001 = 0x7f080192;
        public static final int iosloading002 = 0x7f080193;
        public static final int iosloading003 = 0x7f080194;
        public static final int iosloading004 = 0x7f080195;
        public static final int iosloading005 = 0x7f080196;
        public static final int iosloading006 = 0x7f080197;
        public static final int iosloading007 = 0x7f080198;
        public static final int iosloading008 = 0x7f080199;
        public static final int iosloading009 = 0x7f08019a;
        public static final int iosloading010 = 0x7f08019b;
        public static final int iosloading011 = 0x7f08019c;
        public static final int iosloading012 = 0x7f08019d;
        public static final int lingqu_00000 = 0x7f0801a5;
        public static final int redpackent_loading_rotate_gif = 0x7f080255;
        public static final int redpacket_loading_center_gif = 0x7f080257;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int loading = 0x7f0c017c;
        public static final int toast_tips = 0x7f0c01ce;

        private layout() {
        }
    }

    public static final class id {
        public static final int iv_loading = 0x7f0902bd;
        public static final int iv_toastImage = 0x7f0902c5;
        public static final int loading_msg = 0x7f09030f;
        public static final int toastText = 0x7f090536;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int lingqu_00000 = 0x7f0e00ca;
        public static final int lingqu_00001 = 0x7f0e00cb;
        public static final int lingqu_00002 = 0x7f0e00cc;
        public static final int lingqu_00003 = 0x7f0e00cd;
        public static final int lingqu_00004 = 0x7f0e00ce;
        public static final int lingqu_00005 = 0x7f0e00cf;
        public static final int lingqu_00006 = 0x7f0e00d0;
        public static final int lingqu_00007 = 0x7f0e00d1;
        public static final int lingqu_00008 = 0x7f0e00d2;
        public static final int lingqu_00009 = 0x7f0e00d3;
        public static final int lingqu_00010 = 0x7f0e00d4;
        public static final int lingqu_00011 = 0x7f0e00d5;
        public static final int lingqu_00012 = 0x7f0e00d6;
        public static final int lingqu_00013 = 0x7f0e00d7;
        public static final int lingqu_00014 = 0x7f0e00d8;
        public static final int lingqu_00015 = 0x7f0e00d9;
        public static final int lingqu_00016 = 0x7f0e00da;
        public static final int lingqu_00017 = 0x7f0e00db;
        public static final int lingqu_00018 = 0x7f0e00dc;
        public static final int lingqu_00019 = 0x7f0e00dd;
        public static final int lingqu_00020 = 0x7f0e00de;
        public static final int lingqu_00021 = 0x7f0e00df;
        public static final int lingqu_00022 = 0x7f0e00e0;
        public static final int lingqu_00023 = 0x7f0e00e1;
        public static final int lingqu_00024 = 0x7f0e00e2;
        public static final int lingqu_00025 = 0x7f0e00e3;
        public static final int lingqu_00026 = 0x7f0e00e4;
        public static final int lingqu_00027 = 0x7f0e00e5;
        public static final int lingqu_00028 = 0x7f0e00e6;
        public static final int lingqu_00029 = 0x7f0e00e7;
        public static final int lingqu_00030 = 0x7f0e00e8;
        public static final int lingqu_00031 = 0x7f0e00e9;
        public static final int lingqu_00032 = 0x7f0e00ea;
        public static final int lingqu_00033 = 0x7f0e00eb;
        public static final int lingqu_00034 = 0x7f0e00ec;
        public static final int lingqu_00035 = 0x7f0e00ed;
        public static final int lingqu_00036 = 0x7f0e00ee;
        public static final int lingqu_00037 = 0x7f0e00ef;
        public static final int lingqu_00038 = 0x7f0e00f0;
        public static final int lingqu_00039 = 0x7f0e00f1;
        public static final int lingqu_00040 = 0x7f0e00f2;
        public static final int lingqu_00041 = 0x7f0e00f3;
        public static final int lingqu_00042 = 0x7f0e00f4;
        public static final int lingqu_00043 = 0x7f0e00f5;
        public static final int lingqu_00044 = 0x7f0e00f6;
        public static final int lingqu_00045 = 0x7f0e00f7;
        public static final int lingqu_00046 = 0x7f0e00f8;
        public static final int lingqu_00047 = 0x7f0e00f9;
        public static final int lingqu_00048 = 0x7f0e00fa;
        public static final int lingqu_00049 = 0x7f0e00fb;
        public static final int lingqu_00050 = 0x7f0e00fc;
        public static final int lingqu_00051 = 0x7f0e00fd;
        public static final int lingqu_00052 = 0x7f0e00fe;
        public static final int lingqu_00053 = 0x7f0e00ff;
        public static final int lingqu_00054 = 0x7f0e0100;
        public static final int lingqu_00055 = 0x7f0e0101;
        public static final int qmui_tips_done = 0x7f0e0114;
        public static final int qmui_tips_error = 0x7f0e0115;
        public static final int qmui_tips_info = 0x7f0e0116;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f100041;
        public static final int dialogutil_loading = 0x7f1000b5;

        private string() {
        }
    }

}
