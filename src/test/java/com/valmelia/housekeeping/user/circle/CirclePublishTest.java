/*
 * Publishes a circle post from the "my posts" screen: the missing-type check, choosing a type in a
 * dialog, entering text, and adding two images through the picture selector's result listener. The
 * post then has to show at the top of the reloaded list with both images and the position set by
 * located(). The picker activity is not run. picked() builds the LocalMedia list that the selector
 * would return, backed by real small PNG files.
 */
package com.valmelia.housekeeping.user.circle;

import static com.valmelia.housekeeping.user.circle.CircleFeedTest.click;
import static com.valmelia.housekeeping.user.circle.CircleFeedTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.circle.CirclePublishActivity;
import com.valmelia.housekeeping.user.ui.view.circle.MyCircleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CirclePublishTest extends AppTestBase {

    /** What the picker hands back for files of the given type. */
    static List<LocalMedia> picked(String mime, String... names) throws Exception {
        // Each file gets its own temporary directory, so the same name can be used across calls
        // without a clash.
        List<LocalMedia> list = new ArrayList<>();
        for (String name : names) {
            File f = new File(Files.createTempDirectory("pick").toFile(), name);
            // a picture Glide can decode: a failed decode off the main thread aborts Robolectric's native runtime
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath("content://media/external/file/" + name);   // as the selector gives it on Android 10+
            // The real path points at the PNG just written, so the file can be decoded from disk.
            m.setRealPath(f.getPath());
            m.setMimeType(mime);
            list.add(m);
        }
        return list;
    }

    /** Opens the type dialog and picks the type at the given position. */
    static void chooseType(CirclePublishActivity publish, int position) {
        // Selecting a row alone is not enough; the dialog's confirm applies the type.
        click(publish.findViewById(R.id.classifyView));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView types = dialog.findViewById(R.id.classifyRv);
        // The type rows are laid out with CircleFeedTest.item, which measures the dialog's list
        // itself.
        item(types, position).performClick();
        dialog.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void publishWithTypeTextAndImages() throws Exception {
        loginAs("13900001003");
        CircleFeedTest.located();
        MyCircleActivity mine = start(MyCircleActivity.class, new Intent(app(), MyCircleActivity.class));
        mine.findViewById(R.id.menu_text).performClick();
        CirclePublishActivity publish = next(mine, CirclePublishActivity.class);
        // Publishing with no type chosen must stop at the type toast.
        click(publish.findViewById(R.id.publish));
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        chooseType(publish, 1);
        assertEquals("家政经验", ((TextView) publish.findViewById(R.id.choosedClassify)).getText().toString());
        ((EditText) publish.findViewById(R.id.content)).setText("空调滤网记得每月洗");
        item(publish.findViewById(R.id.remarkImageRv), 0).performClick();  // the add cell opens the picker
        assertTrue(shadowOf(publish).getNextStartedActivity().getComponent().getClassName().contains("PictureSelector"));
        // The selector's static result listener is called directly, as the picker would call it on
        // returning.
        PictureSelectionConfig.listener.onResult(picked("image/jpeg", "a.jpg", "b.jpg"));
        // Two picked images plus the add cell make three cells.
        assertEquals(3, ((RecyclerView) publish.findViewById(R.id.remarkImageRv)).getAdapter().getItemCount());
        screenshot(publish, "circle-publish");

        click(publish.findViewById(R.id.publish));
        // The publish screen finishes once the backend accepts the post.
        waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // my posts reload and show it first, with both images
        RecyclerView list = mine.findViewById(R.id.myCircleRv);
        waitFor(() -> {
            android.view.View first = item(list, 0);   // the list may still show its old or empty rows
            RecyclerView images = first == null ? null : first.findViewById(R.id.circleImageRv);
            return images != null && images.getAdapter() != null && images.getAdapter().getItemCount() == 2;
        });
        // The address comes from the place name that located() set.
        assertEquals("人民广场", ((TextView) item(list, 0).findViewById(R.id.addressAndDistance)).getText().toString());
    }
}
