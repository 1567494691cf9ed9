// Replacement for XPopup (not served): full-screen image viewer paging through the images.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls;
    private final int bgColor;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private final OnImageViewerLongPressListener longPressListener;
    private int position;

    public ImageViewerPopupView(@NonNull Context context, ImageView srcView, int position, List<Object> urls,
                                int bgColor, OnSrcViewUpdateListener srcViewUpdateListener,
                                XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
        super(context);
        // Here srcView only anchors the window; XPopup's viewer also animates the image out of
        // srcView on opening and back into it on closing.
        popupInfo.atView = srcView;
        this.position = position;
        this.urls = urls;
        this.bgColor = bgColor;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
        this.longPressListener = longPressListener;
    }

    @Override
    protected void onCreate() {
        setBackgroundColor(bgColor);
        ViewPager pager = new ViewPager(getContext());
        TextView indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A plain ImageView with no pinch zoom, unlike XPopup's viewer, which shows each
                // image in a zoomable photo view.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setOnClickListener(v -> dismiss());
                imageView.setOnLongClickListener(v -> {
                    if (longPressListener != null) longPressListener.onLongPressed(ImageViewerPopupView.this, position);
                    return longPressListener != null;
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (imageLoader != null) imageLoader.loadImage(position, urls.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                position = p;
                indicator.setText((p + 1) + "/" + urls.size());
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, p);
            }
        });
        pager.setCurrentItem(position);
        indicator.setText((position + 1) + "/" + urls.size());
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
