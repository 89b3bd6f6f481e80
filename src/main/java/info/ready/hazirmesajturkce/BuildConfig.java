package info.ready.hazirmesajturkce;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
