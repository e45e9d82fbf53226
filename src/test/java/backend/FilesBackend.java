package backend;

/** Files served by the backend's file server, for the download tests. */
public final class FilesBackend {

    private FilesBackend() {
    }

    /** Stores the bytes on the :7080 file server; returns their URL (its last segment keeps the extension). */
    public static String serve(String name, byte[] data) {
        return Backend.store("", name, data);
    }
}
