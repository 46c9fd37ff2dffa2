package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {}

    public static final class layout {
        public static final int merge_camera_preview_view_finder = 2130968647;
        private layout() {}
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131361792;
        public static final int viewfinder_border_width = 2131361793;
        private integer() {}
    }

    public static final class id {
        public static final int camera_preview = 2131624199;
        public static final int view_finder_view = 2131624200;
        private id() {}
    }

    public static final class color {
        public static final int viewfinder_border = 2131558498;
        public static final int viewfinder_laser = 2131558499;
        public static final int viewfinder_mask = 2131558500;
        private color() {}
    }
}
