/*
 * Builds a full-screen share card for one group buy: product image, lowest price, name, date range
 * and a QR code of the group's share link, with actions to rename it, share it to WeChat or save
 * it as an image. The one live dialog sits in a static field that every click handler reads.
 * Renaming changes only the displayed name and reports it through OnGroupBuyTitleChangeListener,
 * and the share buttons read that displayed name, so a renamed title is what gets shared. Sharing
 * goes through share(), which loads the image off the main thread before calling the share
 * utility.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.user.App;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.GroupBuyManageInfo;
import com.valmelia.housekeeping.user.databinding.GroupBuyShareDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.dialog.FiveHundredInputDialog;
import com.valmelia.housekeeping.user.ui.dialog.LoadingDialog;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.FileUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.ShareUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.ToastUtils;
import com.valmelia.zxing.util.CodeUtils;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class GroupBuyShareDialog {

    private static ApplicationDialog dialog;

    /**
     * isShowTitle shows or hides the title and slogan views together. groupBuy must have a
     * product, since its image, charges and dates are read without checks.
     */
    public static void build(Activity mContext, GroupBuyManageInfo groupBuy, boolean isShowTitle, OnGroupBuyTitleChangeListener listener) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        GroupBuyShareDialogBinding dialogBinding = GroupBuyShareDialogBinding.inflate(mContext.getLayoutInflater());
        if (isShowTitle) {
            dialogBinding.title.setVisibility(View.VISIBLE);
            dialogBinding.slogan.setVisibility(View.VISIBLE);
        } else {
            dialogBinding.title.setVisibility(View.GONE);
            dialogBinding.slogan.setVisibility(View.GONE);
        }
        // Built from the group-buy id alone; the same link feeds the QR code and both WeChat
        // shares.
        String sharePath = "https://shop.example/#/pages/group/index?id=" + groupBuy.getId();
        Glide.with(App.getApp()).load(groupBuy.getProduct().getImage()).placeholder(R.drawable.image_placeholder).into(dialogBinding.image);
        // With service charges the card shows the lowest charge. For charges 30, 50 and 20 the
        // loop ends with min 20 and max 50, so 20 is shown with priceStart visible. A single
        // charge, or several equal ones, hides priceStart. Without charges the product's own price
        // is shown.
        if (ListUtils.isListNotEmpty(groupBuy.getProduct().getServiceCharge())) {
            float minPrice = groupBuy.getProduct().getServiceCharge().get(0).getPrice();
            float maxPrice = groupBuy.getProduct().getServiceCharge().get(0).getPrice();
            if (groupBuy.getProduct().getServiceCharge().size() > 1) {
                for (int i = 1; i < groupBuy.getProduct().getServiceCharge().size(); i++) {
                    if (groupBuy.getProduct().getServiceCharge().get(i).getPrice() < minPrice) {
                        minPrice = groupBuy.getProduct().getServiceCharge().get(i).getPrice();
                    }
                    if (groupBuy.getProduct().getServiceCharge().get(i).getPrice() > maxPrice) {
                        maxPrice = groupBuy.getProduct().getServiceCharge().get(i).getPrice();
                    }
                }
            }
            if (minPrice == maxPrice) {
                dialogBinding.price.setText(StringUtils.moneyFormat((minPrice)));
                dialogBinding.priceStart.setVisibility(View.GONE);
            } else {
                dialogBinding.price.setText(StringUtils.moneyFormat((minPrice)));
                dialogBinding.priceStart.setVisibility(View.VISIBLE);
            }
        } else {
            dialogBinding.price.setText(StringUtils.moneyFormat(groupBuy.getProduct().getPrice()));
            dialogBinding.priceStart.setVisibility(View.GONE);
        }
        dialogBinding.name.setText(groupBuy.getName());
        Bitmap logoBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        // Encodes sharePath with the launcher icon embedded, so the saved card carries a scannable
        // link.
        Bitmap qrCodeBitmap = CodeUtils.createQRCode(sharePath, 600, logoBitmap, 0.2f, Color.BLACK);
        dialogBinding.qrcode.setImageBitmap(qrCodeBitmap);
        StringBuilder dateStr = new StringBuilder();
        dateStr.append(groupBuy.getProduct().getStartDate()).append(" - ").append(groupBuy.getProduct().getEndDate());
        dialogBinding.date.setText(dateStr.toString());
        // Tapping the outer backdrop closes the dialog.
        dialogBinding.parentContentView.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        // The empty listener makes the card consume its own taps, so a tap on the card does not
        // fall through to the backdrop and close the dialog.
        dialogBinding.parentContent.setOnClickListener(view -> {
        });
        dialogBinding.inputName.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The input dialog is always prefilled with groupBuy's stored name. A confirmed
                // value replaces the card's name text and is passed on when a listener was given.
                FiveHundredInputDialog.build(mContext, "团购标题", "请输入自定义团购标题", groupBuy.getName(), value -> {
                    dialogBinding.name.setText(value);
                    if (listener != null) {
                        listener.onChange(value);
                    }
                });
            }
        });
        dialogBinding.wechatFriend.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                // Passes 0 here and 1 from the circle button, so ShareUtils can tell the two
                // buttons apart. The title is read from the name view at click time.
                share(mContext, 0, groupBuy.getProduct().getImage(), dialogBinding.name.getText().toString(), sharePath);
            }
        });
        dialogBinding.wechatCircle.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                share(mContext, 1, groupBuy.getProduct().getImage(), dialogBinding.name.getText().toString(), sharePath);
            }
        });
        dialogBinding.savePicture.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                //权限请求
                boolean permission = EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Without storage permission the save stops after requesting it, so the user has
                // to tap save again once it is granted.
                if (!permission) {
                    ToastUtils.showToast(mContext, "储存权限已被拒绝");
                    EasyPermissions.requestPermissions(mContext, "保存图片需要储存权限", 0, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }
                // Hides the rename control before the snapshot, so it does not appear in the saved
                // image.
                dialogBinding.inputName.setVisibility(View.GONE);
                dialogBinding.parentContent.setDrawingCacheEnabled(true);
                // 调用下面这个方法才能生成bitmap
                dialogBinding.parentContent.buildDrawingCache();
                // 获取这个View的Bitmap
                Bitmap bitmap = dialogBinding.parentContent.getDrawingCache();

                //保存图片到sd卡上
                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!file.exists()) {
                    file.mkdirs();
                }
                String savedPath = FileUtils.saveBitmap2Sdcard(bitmap, file.getAbsolutePath());
                if (savedPath == null) {
                    ToastUtils.showToast(mContext, "保存失败");
                    return;
                }

                // The cache is released only after the bitmap has been written, since the bitmap
                // comes from that cache.
                dialogBinding.parentContent.destroyDrawingCache();
                ToastUtils.showToast(mContext, "保存成功");

                // Scanning the saved file registers it with the media store, so it shows up in
                // gallery apps.
                MediaScannerConnection.scanFile(
                        mContext,
                        new String[]{savedPath},
                        new String[]{"image/*"},
                        null
                );
            }
        });
        // Unlike the bottom sheets, this dialog fills the screen and can be cancelled.
        dialog = new ApplicationDialog.Builder(mContext)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Shows a loading dialog, then downloads and compresses the product image on a background
     * thread. Back on the main thread it closes the loading dialog and shares the link as a web
     * page with the given title, an empty description and the compressed bitmap.
     */
    private static void share(Activity mContext, int shareType, String imageUrl, String title, String sharePath) {
        LoadingDialog.build(mContext);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bitmap = FileUtils.getBitmapFromUrl(imageUrl);
                return FileUtils.bitmapCompress(bitmap, 32);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);
                LoadingDialog.dismiss();
                ShareUtils.shareWebpage2Wechat(shareType, sharePath, title, "", result);
            }
        }.execute();
    }

    /**
     * Called with the new title each time the user confirms a rename.
     */
    public interface OnGroupBuyTitleChangeListener {

        void onChange(String newTitle);

    }

}
