package h.a.m;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int and1=0x7f010000;
        public static final int ic_launcher=0x7f010001;
    }
    public static final class id {
        private id() {}

        public static final int ImageButton1=0x7f020000;
        public static final int linearLayout1=0x7f020001;
        public static final int tv1=0x7f020002;
    }
    public static final class layout {
        private layout() {}

        public static final int main=0x7f030000;
    }
    public static final class string {
        private string() {}

        public static final int app_name=0x7f050000;
        public static final int hello=0x7f050001;
    }
    public static final class raw {
        private raw() {}

        public static final int hellohuman=0x7f040000;
    }
}
