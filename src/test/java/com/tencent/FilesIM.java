package com.tencent;

/** Server-side IM operations for the file tests (IMStore's package-private ones). */
public final class FilesIM {

    private FilesIM() {
    }

    /** {@code from} sends the local file at {@code path} to {@code to} (one-to-one) from another device. */
    public static void sendFile(String from, String to, String path, String name) {
        TIMMessage m = new TIMMessage();
        TIMFileElem e = new TIMFileElem();
        e.setPath(path);
        e.setFileName(name);
        m.addElement(e);
        IMStore.sendAs(from, TIMConversationType.C2C, to, m);
    }

    /** {@code from} sends the picture at {@code path} to {@code to} (one-to-one) from another device. */
    public static void sendImage(String from, String to, String path) {
        TIMMessage m = new TIMMessage();
        TIMImageElem e = new TIMImageElem();
        e.setPath(path);
        m.addElement(e);
        IMStore.sendAs(from, TIMConversationType.C2C, to, m);
    }
}
