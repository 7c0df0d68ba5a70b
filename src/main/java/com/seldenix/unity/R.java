package com.seldenix.unity;

public final class R {

    public static final class drawable {
        public static final int app_icon=0x7f010001;
        public static final int download_dlg_bg=0x7f010002;
    }

    public static final class string {
        public static final int app_name=0x7f040000;
    }

    public static final class id {
        public static final int mProgressBar=0x7f020000;
        public static final int mTextView=0x7f020001;
    }

    public static final class layout {
        public static final int download_dialog = 0x7f030000;
    }

}
