package jp.alnovik.MaxExtension;

public final class R {
    public static final class dimen {
        public static final int banner_height = 0x7f07007e;
    }

    public static final class xml {
        public static final int network_security_config = 0x7f150003;
    }
}
