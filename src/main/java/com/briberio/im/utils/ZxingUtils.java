/*
 * Creates and reads QR code bitmaps with ZXing. createQRCode Base64-encodes the text before
 * encoding it, and decodeImage returns the raw text of a code. decryptScanResult then turns that
 * text back into the payload. It unwraps only payloads that decode to text starting with '{' and
 * ending with '}', so other content given to createQRCode is read back still in Base64.
 */
package com.briberio.im.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes of the app: the payload is written Base64-encoded ("encrypted") and read back by
 * decryptScanResult; codes holding plain text are read as they are.
 */
public class ZxingUtils {

    public static Bitmap createQRCode(Context context, String content, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            // MARGIN 1 keeps a one-module quiet zone, and QRCodeWriter scales the matrix to the
            // requested width and height.
            BitMatrix matrix = new QRCodeWriter().encode(encrypt(content), BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major layout: pixel (x, y) sits at y * width + x, the order setPixels
                    // reads with stride width.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            // Any failure, such as null content or a non-positive size, gives null.
            return null;
        }
    }

    /** The text of the QR code in the bitmap, or null when there is none. */
    public static String decodeImage(Bitmap bitmap) {
        if (bitmap == null) return null;
        try {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            // HybridBinarizer plus TRY_HARDER trade speed for finding codes in uneven images; when
            // no code is found, decode throws and the method returns null.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    private static String encrypt(String content) {
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The payload of a scanned code: Base64 payloads of this app are decoded, others kept. */
    public static String decryptScanResult(String result) {
        if (result == null) return null;
        try {
            // The trim applies only to this attempt; the fallback returns the original, untrimmed
            // string.
            String text = new String(Base64.decode(result.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
            // The brace check tells an app payload apart from text that merely happens to be valid
            // Base64.
            if (text.startsWith("{") && text.endsWith("}")) return text;
        } catch (IllegalArgumentException ignored) {
        }
        return result;
    }
}
