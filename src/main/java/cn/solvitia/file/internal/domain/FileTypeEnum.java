/*
 * Sorts files by extension into numeric codes: single digits are categories, and two-digit codes
 * name a kind whose tens digit is its category, e.g. 14 (PDF) under 1 (doc) or 53 (ZIP) under 5
 * (other).
 */
package cn.solvitia.file.internal.domain;

import java.util.Locale;

/**
 * File categories (1 doc, 2 audio, 3 image, 4 video, 5 other) and the concrete kinds within them.
 */
public enum FileTypeEnum {
    TYPE_DOC(1), TYPE_AUDIO(2), TYPE_IMAGE(3), TYPE_VIDEO(4), TYPE_OTHER(5),
    TYPE_DOC_WORD(11), TYPE_DOC_EXCEL(12), TYPE_DOC_PPT(13), TYPE_DOC_PDF(14),
    /**
     * Audio, image and video have no sub-kinds, so ofFileName returns their category code
     * directly.
     */
    TYPE_OTHER_APK(51), TYPE_OTHER_RAR(52), TYPE_OTHER_ZIP(53), TYPE_OTHER_TXT(54);

    private final int fileType;

    FileTypeEnum(int fileType) {
        this.fileType = fileType;
    }

    public int getFileType() {
        return fileType;
    }

    /** The kind of a file from its name's extension. */
    public static FileTypeEnum ofFileName(String name) {
        // A null name counts as empty and ends in TYPE_OTHER; lowercasing with Locale.ROOT makes
        // "PHOTO.JPG" match "jpg" whatever the device locale.
        String n = name == null ? "" : name.toLowerCase(Locale.ROOT);
        // Only the text after the last dot counts: "a.tar.gz" gives "gz" (other), "notes." gives
        // "" (other), and ".zip" gives "zip".
        String ext = n.contains(".") ? n.substring(n.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "doc": case "docx": return TYPE_DOC_WORD;
            case "xls": case "xlsx": return TYPE_DOC_EXCEL;
            case "ppt": case "pptx": return TYPE_DOC_PPT;
            case "pdf": return TYPE_DOC_PDF;
            case "mp3": case "wav": case "amr": case "aac": case "m4a": return TYPE_AUDIO;
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp": return TYPE_IMAGE;
            case "mp4": case "3gp": case "mkv": case "avi": return TYPE_VIDEO;
            case "apk": return TYPE_OTHER_APK;
            case "rar": return TYPE_OTHER_RAR;
            case "zip": return TYPE_OTHER_ZIP;
            case "txt": return TYPE_OTHER_TXT;
            default: return TYPE_OTHER;
        }
    }
}
