package cn.solvitia.commons.util;

/**
 * App-wide switch: when closed, the app's network code may skip https certificate checks.
 */
public class SwitchOfHttps {

    private static boolean closeHttps;

    public static void setCloseHttps(boolean close) {
        closeHttps = close;
    }

    public static boolean isCloseHttps() {
        return closeHttps;
    }
}
