package backend;

/** Backend state for the file and download tests: served files, collected images, a published version. */
public final class FilesBackend {

    private FilesBackend() {
    }

    /** Stores the bytes on the :7080 file server; returns their URL (its last segment keeps the extension). */
    public static String serve(String name, byte[] data) {
        synchronized (Backend.class) {
            return Backend.store("", name, data);
        }
    }

    /** {@code owner} has collected an image message of {@code from} whose picture is at {@code url}. */
    public static void collectImage(String owner, String msgId, String url, String from) {
        synchronized (Backend.class) {
            Backend.msgCollects.add(0, Backend.m("messageId", msgId, "type", 1, "content", url, "cover", "",
                    "userId", from, "userName", Backend.user(from).name, "collectTime", Backend.now(), "owner", owner));
        }
    }

    /** The newest app version the update check reports. */
    public static void publishVersion(int versionCode, String filePath, String tips) {
        synchronized (Backend.class) {
            Backend.settings.put("version", Backend.m("versionCode", versionCode, "forceUpdate", 0, "filePath", filePath, "updateTips", tips));
        }
    }
}
