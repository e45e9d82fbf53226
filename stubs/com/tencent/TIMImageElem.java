// Stand-in for the Tencent IM SDK's TIMImageElem: a local image file; sending adds its Original and Thumb entries.
package com.tencent;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level;
    private int format = 255;
    private final ArrayList<TIMImage> images = new ArrayList<>();

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** 1 jpg, 2 gif, 3 png, 4 bmp, 255 other. */
    public int getImageFormat() {
        return format;
    }

    public ArrayList<TIMImage> getImageList() {
        return images;
    }

    @Override
    void prepare() {
        if (!images.isEmpty() || path == null || path.isEmpty()) return;
        int dot = path.lastIndexOf('.');
        String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
        format = ext.equals("jpg") || ext.equals("jpeg") ? 1 : ext.equals("gif") ? 2
                : ext.equals("png") ? 3 : ext.equals("bmp") ? 4 : 255;
        // The app appends the extension for the format, so the url leaves it out.
        String url = format == 255 ? path : path.substring(0, dot);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        long w = Math.max(0, o.outWidth), h = Math.max(0, o.outHeight);
        String id = UUID.randomUUID().toString().replace("-", "");
        images.add(new TIMImage(TIMImageType.Original, "1_" + id, url, w, h, path));
        images.add(new TIMImage(TIMImageType.Thumb, "2_" + id, url, w, h, path));
    }
}
