// Stand-in for Hyphenate IM's PathUtil: the served SDK fails verification on Java 17 and needs its maker's server; dirs under the app's files dir.
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();
    private File imagePath;
    private File videoPath;

    public static PathUtil getInstance() {
        return instance;
    }

    public void initDirs(Context context) {
        File base = new File(context.getFilesDir(), "hyphenate");
        imagePath = new File(base, "image");
        videoPath = new File(base, "video");
        imagePath.mkdirs();
        videoPath.mkdirs();
    }

    public File getImagePath() {
        return imagePath;
    }

    public File getVideoPath() {
        return videoPath;
    }
}
