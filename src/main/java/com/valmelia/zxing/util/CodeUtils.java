/*
 * Encodes text as a square QR code bitmap of a given pixel size, with colored dots on white and an
 * optional logo scaled into the middle. Encoding uses UTF-8, a one-module margin and the highest
 * error-correction level. Any encoding error returns null.
 */
package com.valmelia.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码
 */
public class CodeUtils {

    /**
     * @param content 内容
     * @param size    边长（像素）
     * @param logo    中间的图标，可为 null
     * @param ratio   图标边长占二维码边长的比例
     * @param color   码点颜色
     * @return 二维码图片，失败返回 null
     */
    public static Bitmap createQRCode(String content, int size, Bitmap logo, float ratio, int color) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 中间盖了图标，用最高纠错等级
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of one module keeps a thin quiet zone rather than the writer's wider default
        // border.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The writer scales the modules up to the requested size; the loop below reads a size
            // by size area of the result.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major order, index y times size plus x, matches the stride of size passed to
                // setPixels.
                pixels[y * size + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            // For example, size 400 and ratio 0.2 give an 80-pixel logo from 160 to 240 on both
            // axes; the logo is stretched to that square whatever its own shape.
            float logoSize = size * ratio;
            float left = (size - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new RectF(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
