package com.valmelia.housekeeping.user.listener;

/**
 * 动态图片点击
 */
public interface OnCircleImageClickListener {


    /**
     * 点击图片
     *
     * @param groupPosition 第几条动态
     * @param childPosition 第几张图片
     */
    void onImageClick(int groupPosition, int childPosition);
}
