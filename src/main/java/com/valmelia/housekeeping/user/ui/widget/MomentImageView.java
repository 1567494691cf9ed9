/*
 * A FrameLayout that shows the images of a moment in one of four layouts, chosen by how many URLs
 * it is given, and reports which image was tapped. Each setImages call first clears the old
 * children and inflates the layout that matches the list size. It then loads each URL into its
 * ImageView with Glide, gives each image its own click handler and adds the layout. The handlers
 * read the listener field only when a tap happens, so setOnMomentImageClickListener may be called
 * before or after setImages.
 */
package com.valmelia.housekeeping.user.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.utils.ListUtils;

import java.util.List;

/**
 * Keeps no image state of its own; the shown images live only in the inflated child views, and
 * every setImages call replaces them.
 */
public class MomentImageView extends FrameLayout {

    /**
     * Null until set; every tap handler checks it for null, so taps are ignored while no listener
     * is registered.
     */
    private OnMomentImageClickListener onMomentImageClickListener;

    /**
     * The three constructors only pass through to FrameLayout, so the view can be built in code or
     * from XML; it has no children until setImages runs.
     */
    public MomentImageView(@NonNull Context context) {
        super(context);
    }

    public MomentImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MomentImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the children for the given URLs. A list that the ListUtils check rejects hides this
     * view with GONE. Otherwise the view is made visible again, so a view hidden by an earlier
     * empty call comes back.
     */
    public void setImages(List<String> imageList) {
        if (ListUtils.isListNotEmpty(imageList)) {
            this.setVisibility(VISIBLE);
            // Clears the layout left by a previous call so that binding again, for example when
            // the view is reused, does not stack several image grids.
            this.removeAllViews();

            // Stays null only if none of the size branches below matches, and in that case nothing
            // is added.
            View view = null;

            if (imageList.size() == 1) {
                // Passing this as the parent with attachToRoot false lets the inflated layout take
                // its layout params from this FrameLayout, while the actual add happens at the end
                // of the method.
                view = LayoutInflater.from(getContext()).inflate(R.layout.moment_image_style_1, this, false);
                ImageView imageOneIv = view.findViewById(R.id.imageOne);

                // The color resource shows in the view while Glide loads the URL.
                Glide.with(getContext()).load(imageList.get(0)).placeholder(R.color.color_dddddd).into(imageOneIv);

                imageOneIv.setOnClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (onMomentImageClickListener != null) {
                            // The position is the index into imageList, here 0, and the tapped
                            // ImageView is passed along with it.
                            onMomentImageClickListener.onImageClick(0, imageOneIv);
                        }
                    }
                });
            } else if (imageList.size() == 2) {
                // Two images use the second layout and are bound in list order: index 0 goes to
                // imageOne and index 1 to imageTwo.
                view = LayoutInflater.from(getContext()).inflate(R.layout.moment_image_style_2, this, false);
                ImageView imageOneIv = view.findViewById(R.id.imageOne);
                ImageView imageTwoIv = view.findViewById(R.id.imageTwo);

                Glide.with(getContext()).load(imageList.get(0)).placeholder(R.color.color_dddddd).into(imageOneIv);
                Glide.with(getContext()).load(imageList.get(1)).placeholder(R.color.color_dddddd).into(imageTwoIv);

                imageOneIv.setOnClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(0, imageOneIv);
                        }
                    }
                });

                imageTwoIv.setOnClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(1, imageTwoIv);
                        }
                    }
                });
            } else if (imageList.size() == 3) {
                // Three images use the third layout, with indices 0, 1 and 2 bound to imageOne,
                // imageTwo and imageThr.
                view = LayoutInflater.from(getContext()).inflate(R.layout.moment_image_style_3, this, false);
                ImageView imageOneIv = view.findViewById(R.id.imageOne);
                ImageView imageTwoIv = view.findViewById(R.id.imageTwo);
                ImageView imageThrIv = view.findViewById(R.id.imageThr);

                Glide.with(getContext()).load(imageList.get(0)).placeholder(R.color.color_dddddd).into(imageOneIv);
                Glide.with(getContext()).load(imageList.get(1)).placeholder(R.color.color_dddddd).into(imageTwoIv);
                Glide.with(getContext()).load(imageList.get(2)).placeholder(R.color.color_dddddd).into(imageThrIv);

                imageOneIv.setOnClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(0, imageOneIv);
                        }
                    }
                });

                imageTwoIv.setOnClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(1, imageTwoIv);
                        }
                    }
                });

                imageThrIv.setOnClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(2, imageThrIv);
                        }
                    }
                });
            } else if (imageList.size() >= 4) {
                // A list of four or more images always uses the fourth layout, and only indices 0
                // to 3 are shown. For a list of 6 URLs, entries 4 and 5 are never loaded, and taps
                // still report positions 0 to 3.
                view = LayoutInflater.from(getContext()).inflate(R.layout.moment_image_style_4, this, false);
                ImageView imageOneIv = view.findViewById(R.id.imageOne);
                ImageView imageTwoIv = view.findViewById(R.id.imageTwo);
                ImageView imageThrIv = view.findViewById(R.id.imageThr);
                ImageView imageFouIv = view.findViewById(R.id.imageFou);

                Glide.with(getContext()).load(imageList.get(0)).placeholder(R.color.color_dddddd).into(imageOneIv);
                Glide.with(getContext()).load(imageList.get(1)).placeholder(R.color.color_dddddd).into(imageTwoIv);
                Glide.with(getContext()).load(imageList.get(2)).placeholder(R.color.color_dddddd).into(imageThrIv);
                Glide.with(getContext()).load(imageList.get(3)).placeholder(R.color.color_dddddd).into(imageFouIv);

                imageOneIv.setOnClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(0, imageOneIv);
                        }
                    }
                });

                imageTwoIv.setOnClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(1, imageTwoIv);
                        }
                    }
                });

                imageThrIv.setOnClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(2, imageThrIv);
                        }
                    }
                });

                imageFouIv.setOnClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (onMomentImageClickListener != null) {
                            // Reports position 3, the highest index this view can show whatever
                            // the list length.
                            onMomentImageClickListener.onImageClick(3, imageFouIv);
                        }
                    }
                });
            }

            if (view != null) {
                this.addView(view);
            }
        } else {
            // Hiding does not remove the children from an earlier call, so they stay attached
            // while the view is GONE.
            this.setVisibility(GONE);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops taps from being reported, because each
     * handler checks for null.
     */
    public void setOnMomentImageClickListener(OnMomentImageClickListener onMomentImageClickListener) {
        this.onMomentImageClickListener = onMomentImageClickListener;
    }

    public interface OnMomentImageClickListener {

        /**
         * position runs from 0 to 3 and matches the index of that URL in the list given to
         * setImages.
         */
        void onImageClick(int position, ImageView imageView);
    }

}
