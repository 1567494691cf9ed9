// Stand-in for the camera: this host has no camera device, so there is no preview; a still frame
// (a Bitmap it is given or loads from a file) is decoded instead and handed to the capture listener.
package com.valmelia.housekeeping.user.zxing.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.valmelia.housekeeping.user.zxing.OnCaptureListener;

public class CameraManager {
    private Bitmap frame;

    /** 设置要识别的画面 */
    public void setFrame(Bitmap frame) {
        this.frame = frame;
    }

    /** 从图片文件读入画面 */
    public void loadFrame(String path) {
        this.frame = BitmapFactory.decodeFile(path);
    }

    /**
     * 识别当前画面，识别到时回调 listener
     *
     * @return 是否识别到
     */
    public boolean requestDecode(OnCaptureListener listener) {
        if (frame == null) return false;
        int width = frame.getWidth(), height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            Result result = new MultiFormatReader().decode(bitmap);
            listener.onHandleDecode(result, frame, 1f);
            return true;
        } catch (NotFoundException e) {
            return false;
        }
    }
}
