/*
 * Static helpers for bitmaps and files: writing a bitmap as a PNG into a directory, making a JPEG
 * thumbnail for a video URI, building URIs for files, encoding bitmaps to PNG bytes, shrinking a
 * bitmap under a size limit, scaling, rounding corners and downloading an image. bitmapCompress
 * measures size through bitmap2byteArray and shrinks through zoomImage, recursing until the size
 * fits. saveBitmap2Sdcard names its output with getFileName. No state is kept between calls.
 */
package com.valmelia.housekeeping.user.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.hyphenate.util.PathUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    /**
     * Treats filename as a directory path, creating it and any parents when absent, then writes a
     * PNG named by getFileName inside it. Returns the absolute PNG path, or null when bm is null
     * or creating or writing the file throws an IOException. Two calls in the same millisecond get
     * the same name, and the later write replaces the earlier file.
     */
    public static String saveBitmap2Sdcard(Bitmap bm, String filename) {
        if (bm == null)
            return null;
        Log.e("fsw--", bm.getByteCount() + "<-------------");
        File file = new File(filename);
        if (!file.exists()) {
            file.mkdirs();
        }
        File png = new File(file, FileUtils.getFileName() + ".png");
        BufferedOutputStream bos = null;
        try {
            if (!png.exists()) {
                png.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(png));
            // PNG is lossless, so the quality value of 100 has no effect here.
            bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (bos != null)
                    bos.close();
            } catch (Exception e) {
            }
        }
        return png.getAbsolutePath();
    }

    /**
     * 获取视频缩略图
     */
    public static String getThumbPath(Context context, Uri uri) {
        // Proceeds only when the URI helper reports that the content exists; otherwise returns an
        // empty string. The JPEG goes under PathUtil's video directory, named with the current
        // millisecond time. If the URI resolves to an existing local path, ThumbnailUtils builds a
        // micro-size thumbnail from that path. Otherwise MediaMetadataRetriever reads a frame
        // straight from the URI. Any exception in either branch, including a null bitmap, gives an
        // empty string, never null.
        if (com.hyphenate.util.UriUtils.isFileExistByUri(context, uri)) {
            String path = com.hyphenate.util.UriUtils.getFilePath(context, uri);
            File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis()
                    + ".jpeg");
            boolean retval;
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MICRO_KIND);
                    ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    retval = true;
                } catch (Exception e) {
                    retval = false;
                }

            } else {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    media.setDataSource(context, uri);
                    // With no time argument the retriever picks a representative frame at any
                    // position it can.
                    Bitmap bitmap = media.getFrameAtTime();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    retval = true;
                } catch (Exception e) {
                    retval = false;
                } finally {
                    try {
                        media.release();
                    } catch (Exception e) {
                    }
                }
            }
            if (retval) {
                return file.getAbsolutePath();
            }
            return "";
        }
        return "";
    }

    /**
     * Pattern is month, day, hour, minute, second, then milliseconds padded to at least two
     * digits: 5 ms prints as 05 and 123 ms as 123. The name is 12 or 13 characters and holds no
     * year.
     */
    public static String getFileName() {        //创建图片文件名
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmssSS");
        return format.format(date);
    }

    /**
     * Android7.0以上安全验证
     *
     * @param file
     * @return
     */
    public static Uri getUriForFile(Context context, File file) {
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * Bitmap对象保存成byte[]
     *
     * @param bitmap
     * @param needRecycle
     * @return
     */
    public static byte[] bitmap2byteArray(final Bitmap bitmap, final boolean needRecycle) {
        // Encodes to PNG in memory. When needRecycle is true the bitmap is recycled after
        // encoding, so the caller must not draw or encode it again.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 压缩图片
     *
     * @param bitMap
     * @param outSize 图片允许最大空间   单位：KB
     * @return
     */
    public static Bitmap bitmapCompress(Bitmap bitMap, int outSize) {
        // Size is the PNG byte length in KB using integer division, so anything under 1024 bytes
        // counts as 0. Dividing both sides by sqrt(current/limit) cuts the pixel count by that
        // ratio. For example, 800 KB against a 200 KB limit gives sqrt(4) = 2, which halves width
        // and height.
        double currentSize = bitmap2byteArray(bitMap, false).length / 1024;

        if (currentSize > outSize) {
            double sqrt = Math.sqrt(currentSize / outSize);
            bitMap = zoomImage(bitMap, bitMap.getWidth() / sqrt, bitMap.getHeight() / sqrt);
            int bitSize = bitmap2byteArray(bitMap, false).length / 1024;
            if (bitSize > outSize) {
                // If the scaled PNG is still too big, it is re-encoded as JPEG with quality
                // proportional to limit/size. For example, 300 KB against 200 KB gives ceil(66.67)
                // = 67. It is then decoded back, so the returned bitmap carries the JPEG loss.
                int quality = (int) Math.ceil(outSize / (bitmap2byteArray(bitMap, false).length / 1024.0F) * 100);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitMap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                bitMap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
            }
            currentSize = bitmap2byteArray(bitMap, false).length / 1024;
        }

        // Size is always measured by encoding to PNG again, not from the JPEG bytes. Each
        // recursive pass scales the bitmap down again until it no longer exceeds outSize.
        if (currentSize > outSize) {
            return bitmapCompress(bitMap, outSize);
        }

        return bitMap;
    }

    /**
     * 图片缩放
     *
     * @param bgimage
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // The matrix is applied to the whole source, so the result is the source size times the
        // two factors. For example, 1000x800 with newWidth 500 and newHeight 400 gives factors of
        // 0.5 and a 500x400 bitmap. The final true turns on bilinear filtering.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }


    /**
     * 自定义bitmap圆角度
     */
    public static Bitmap cornerBitmap(Bitmap bitmap, int roundPx) {
        // Draws an opaque rounded rectangle onto a transparent ARGB_8888 canvas of the same size.
        // It then draws the source with SRC_IN, which keeps source pixels only where the rectangle
        // has coverage. The red fill only supplies that coverage and never shows. roundPx is the
        // corner radius in pixels on both axes.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final int color = 0xffff0000;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static boolean isSdcardExist() {
        // True only for the exact MEDIA_MOUNTED state; a read-only mount reports a different state
        // and gives false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 下载网络图片，需在子线程调用
     */
    public static Bitmap getBitmapFromUrl(String url) {
        // Blocks the calling thread while the stream is read. An IOException, including a
        // malformed URL, gives null. decodeStream also returns null when the bytes are not a
        // decodable image.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
