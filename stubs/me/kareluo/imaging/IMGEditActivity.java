// Stand-in for the kareluo image editor's IMGEditActivity. Plain (no editor here): it saves the
// image from "IMAGE_URI" unchanged to "IMAGE_SAVE_PATH" and returns RESULT_OK, or RESULT_CANCELED
// if that fails.
package me.kareluo.imaging;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class IMGEditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        String savePath = getIntent().getStringExtra("IMAGE_SAVE_PATH");
        int result = RESULT_CANCELED;
        if (uri != null && savePath != null) {
            File out = new File(savePath);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                result = RESULT_OK;
            } catch (Exception e) {
                out.delete();
            }
        }
        setResult(result);
        finish();
    }
}
