/*
 * Collects references to the fourteen named views of the service_detail_share_dialog_view layout,
 * a LinearLayout root whose children include nested LinearLayouts and a RelativeLayout as well as
 * TextViews and ImageViews. Callers inflate the layout or pass an existing tree to bind. bind
 * walks the IDs in declaration order, stores each view it finds and throws for the first one that
 * is missing, so a returned binding never holds a null field.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ServiceDetailShareDialogViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final View line;

    @NonNull
    public final TextView merchantName;

    @NonNull
    public final LinearLayout merchantView;

    @NonNull
    public final LinearLayout parentContent;

    @NonNull
    public final RelativeLayout parentContentView;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView qrcode;

    @NonNull
    public final LinearLayout savePicture;

    @NonNull
    public final ImageView serviceImage;

    @NonNull
    public final TextView serviceName;

    @NonNull
    public final TextView unit;

    @NonNull
    public final LinearLayout wechatCircle;

    @NonNull
    public final LinearLayout wechatFriend;

    /**
     * Argument order matches the lookup order in bind; the constructor only stores references and
     * checks nothing itself.
     */
    private ServiceDetailShareDialogViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView close, @NonNull View line, @NonNull TextView merchantName,
            @NonNull LinearLayout merchantView, @NonNull LinearLayout parentContent,
            @NonNull RelativeLayout parentContentView, @NonNull TextView price,
            @NonNull ImageView qrcode, @NonNull LinearLayout savePicture,
            @NonNull ImageView serviceImage, @NonNull TextView serviceName, @NonNull TextView unit,
            @NonNull LinearLayout wechatCircle, @NonNull LinearLayout wechatFriend) {
        this.rootView = rootView;
        this.close = close;
        this.line = line;
        this.merchantName = merchantName;
        this.merchantView = merchantView;
        this.parentContent = parentContent;
        this.parentContentView = parentContentView;
        this.price = price;
        this.qrcode = qrcode;
        this.savePicture = savePicture;
        this.serviceImage = serviceImage;
        this.serviceName = serviceName;
        this.unit = unit;
        this.wechatCircle = wechatCircle;
        this.wechatFriend = wechatFriend;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceDetailShareDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceDetailShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attaching happens in the
        // next step, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.service_detail_share_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDetailShareDialogViewBinding bind(@NonNull View rootView) {
        int id;
        // A break anywhere inside skips the return and reaches the error lines after the block,
        // where id still holds the ID that failed; if unit is missing, for example, the eleven
        // lookups before it succeeded and the message names unit.
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.line;
            // line is declared as a plain View, so its class in the layout is not constrained.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.merchantName;
            TextView merchantName = rootView.findViewById(id);
            if (merchantName == null) {
                break missingId;
            }

            id = R.id.merchantView;
            LinearLayout merchantView = rootView.findViewById(id);
            if (merchantView == null) {
                break missingId;
            }

            // These two IDs use underscores, parent_content and parent_content_view, while the
            // fields are camelCase; renaming the layout IDs means changing these references too.
            id = R.id.parent_content;
            LinearLayout parentContent = rootView.findViewById(id);
            if (parentContent == null) {
                break missingId;
            }

            id = R.id.parent_content_view;
            // A declared type that differs from the layout's view class throws ClassCastException
            // on this assignment rather than reaching the missing-ID error.
            RelativeLayout parentContentView = rootView.findViewById(id);
            if (parentContentView == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.qrcode;
            ImageView qrcode = rootView.findViewById(id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.savePicture;
            LinearLayout savePicture = rootView.findViewById(id);
            if (savePicture == null) {
                break missingId;
            }

            id = R.id.serviceImage;
            ImageView serviceImage = rootView.findViewById(id);
            if (serviceImage == null) {
                break missingId;
            }

            id = R.id.serviceName;
            TextView serviceName = rootView.findViewById(id);
            if (serviceName == null) {
                break missingId;
            }

            id = R.id.unit;
            TextView unit = rootView.findViewById(id);
            if (unit == null) {
                break missingId;
            }

            id = R.id.wechatCircle;
            LinearLayout wechatCircle = rootView.findViewById(id);
            if (wechatCircle == null) {
                break missingId;
            }

            id = R.id.wechatFriend;
            LinearLayout wechatFriend = rootView.findViewById(id);
            if (wechatFriend == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed; the root must be a LinearLayout for
            // this cast to work.
            return new ServiceDetailShareDialogViewBinding((LinearLayout) rootView, close, line,
                    merchantName, merchantView, parentContent, parentContentView, price, qrcode,
                    savePicture, serviceImage, serviceName, unit, wechatCircle, wechatFriend);
        }
        // getResourceName gives the ID's full resource name, which is appended to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
