/*
 * Binds the order_integral_comment_activity layout, whose root must be a RelativeLayout, to its
 * seventeen required children. These include product image and name, quantity and price text, a
 * card holding the order details, the point and post-price rows with their divider views, and a
 * rating bar with its description. Callers inflate through either inflate overload or call bind on
 * an already inflated view. bind looks up every ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always has all
 * fields set.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class OrderIntegralCommentActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot as a RelativeLayout; bind casts the incoming view to that type, so a
     * layout with another root class fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView comment;

    @NonNull
    public final ImageView goodAvatar;

    @NonNull
    public final TextView goodName;

    @NonNull
    public final TextView number;

    @NonNull
    public final CardView orderInfo;

    @NonNull
    public final TextView point;

    /**
     * Plain View, since bind looks this divider up without a cast; the same holds for
     * postPriceLine.
     */
    @NonNull
    public final View pointLine;

    @NonNull
    public final RelativeLayout pointView;

    @NonNull
    public final TextView postPrice;

    @NonNull
    public final View postPriceLine;

    @NonNull
    public final RelativeLayout postPriceView;

    @NonNull
    public final TextView price;

    @NonNull
    public final ScaleRatingBar ratingBar;

    @NonNull
    public final TextView ratingBarDesc;

    @NonNull
    public final TextView symbol;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView unit;

    /**
     * Private, so the only way to get a binding is through bind, after all seventeen lookups have
     * succeeded.
     */
    private OrderIntegralCommentActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView comment, @NonNull ImageView goodAvatar, @NonNull TextView goodName,
            @NonNull TextView number, @NonNull CardView orderInfo, @NonNull TextView point,
            @NonNull View pointLine, @NonNull RelativeLayout pointView, @NonNull TextView postPrice,
            @NonNull View postPriceLine, @NonNull RelativeLayout postPriceView,
            @NonNull TextView price, @NonNull ScaleRatingBar ratingBar,
            @NonNull TextView ratingBarDesc, @NonNull TextView symbol, @NonNull TextView total,
            @NonNull TextView unit) {
        this.rootView = rootView;
        this.comment = comment;
        this.goodAvatar = goodAvatar;
        this.goodName = goodName;
        this.number = number;
        this.orderInfo = orderInfo;
        this.point = point;
        this.pointLine = pointLine;
        this.pointView = pointView;
        this.postPrice = postPrice;
        this.postPriceLine = postPriceLine;
        this.postPriceView = postPriceView;
        this.price = price;
        this.ratingBar = ratingBar;
        this.ratingBarDesc = ratingBarDesc;
        this.symbol = symbol;
        this.total = total;
        this.unit = unit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderIntegralCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderIntegralCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is always the layout root; attachToParent true
        // then needs a non-null parent for the manual addView.
        View root = inflater.inflate(R.layout.order_integral_comment_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderIntegralCommentActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out with id still set to that lookup's ID. Lookups
        // run in the order of the fields, so if both comment and unit are absent, the message
        // names comment, because it is checked first.
        missingId: {
            id = R.id.comment;
            TextView comment = (TextView) rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.goodAvatar;
            ImageView goodAvatar = (ImageView) rootView.findViewById(id);
            if (goodAvatar == null) {
                break missingId;
            }

            // The field is goodName but the layout ID is good_name, so renaming the ID in the
            // layout must be matched here or this lookup fails on every bind.
            id = R.id.good_name;
            TextView goodName = (TextView) rootView.findViewById(id);
            if (goodName == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = (TextView) rootView.findViewById(id);
            if (number == null) {
                break missingId;
            }

            id = R.id.orderInfo;
            CardView orderInfo = (CardView) rootView.findViewById(id);
            if (orderInfo == null) {
                break missingId;
            }

            id = R.id.point;
            TextView point = (TextView) rootView.findViewById(id);
            if (point == null) {
                break missingId;
            }

            id = R.id.pointLine;
            // Left uncast to match the View-typed field, so this lookup accepts any view type with
            // the pointLine ID.
            View pointLine = rootView.findViewById(id);
            if (pointLine == null) {
                break missingId;
            }

            id = R.id.pointView;
            RelativeLayout pointView = (RelativeLayout) rootView.findViewById(id);
            if (pointView == null) {
                break missingId;
            }

            id = R.id.postPrice;
            TextView postPrice = (TextView) rootView.findViewById(id);
            if (postPrice == null) {
                break missingId;
            }

            id = R.id.postPriceLine;
            // Also uncast, since postPriceLine is a plain View divider.
            View postPriceLine = rootView.findViewById(id);
            if (postPriceLine == null) {
                break missingId;
            }

            id = R.id.postPriceView;
            RelativeLayout postPriceView = (RelativeLayout) rootView.findViewById(id);
            if (postPriceView == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = (TextView) rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            // The cast requires the ratingBar ID to sit on a ScaleRatingBar, the same class used
            // for the nearby-technician rating.
            ScaleRatingBar ratingBar = (ScaleRatingBar) rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingBarDesc;
            TextView ratingBarDesc = (TextView) rootView.findViewById(id);
            if (ratingBarDesc == null) {
                break missingId;
            }

            id = R.id.symbol;
            TextView symbol = (TextView) rootView.findViewById(id);
            if (symbol == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = (TextView) rootView.findViewById(id);
            if (total == null) {
                break missingId;
            }

            id = R.id.unit;
            TextView unit = (TextView) rootView.findViewById(id);
            if (unit == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null views.
            return new OrderIntegralCommentActivityBinding((RelativeLayout) rootView, comment,
                    goodAvatar, goodName, number, orderInfo, point, pointLine, pointView, postPrice,
                    postPriceLine, postPriceView, price, ratingBar, ratingBarDesc, symbol, total,
                    unit);
        }
        // The numeric ID is turned back into its package:type/entry resource name, so the
        // exception reads as the layout name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
