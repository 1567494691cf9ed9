/*
 * Binds a CardView-rooted layout that holds a RecyclerView, two CheckBox views, an ImageView, two
 * TextView labels, a plain View and a LinearLayout. The inflate overloads lead to bind. bind
 * checks eight IDs in order and builds the holder only when all of them resolve. The fields are
 * final and set once in the private constructor, so a holder cannot be pointed at another view
 * tree.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ShoppingCarItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * An ImageView named checkbox, while delete and storeName are CheckBox widgets.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final CheckBox delete;

  @NonNull
  public final TextView placeOrder;

  /**
   * A list nested inside this card; it is found like any other child and given no setup here.
   */
  @NonNull
  public final RecyclerView shoppingCarGoodRv;

  @NonNull
  public final CheckBox storeName;

  @NonNull
  public final View totalLine;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout totalView;

  private ShoppingCarItemViewBinding(@NonNull CardView rootView, @NonNull ImageView checkbox,
      @NonNull CheckBox delete, @NonNull TextView placeOrder,
      @NonNull RecyclerView shoppingCarGoodRv, @NonNull CheckBox storeName,
      @NonNull View totalLine, @NonNull TextView totalPrice, @NonNull LinearLayout totalView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.delete = delete;
    this.placeOrder = placeOrder;
    this.shoppingCarGoodRv = shoppingCarGoodRv;
    this.storeName = storeName;
    this.totalLine = totalLine;
    this.totalPrice = totalPrice;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself for bind; the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.shopping_car_item_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCarItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup. If checkbox through storeName resolve but totalLine does
    // not, id holds R.id.totalLine at the throw.
    missingId: {
      // R.id constants are shared across layouts by name, so this lookup is limited only by
      // searching under rootView.
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.delete;
      CheckBox delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      TextView placeOrder = rootView.findViewById(id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.shoppingCarGoodRv;
      RecyclerView shoppingCarGoodRv = rootView.findViewById(id);
      if (shoppingCarGoodRv == null) {
        break missingId;
      }

      id = R.id.storeName;
      CheckBox storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.totalLine;
      View totalLine = rootView.findViewById(id);
      if (totalLine == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalView;
      LinearLayout totalView = rootView.findViewById(id);
      if (totalView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the top view to be a
      // CardView, or ClassCastException is thrown.
      return new ShoppingCarItemViewBinding((CardView) rootView, checkbox, delete, placeOrder,
          shoppingCarGoodRv, storeName, totalLine, totalPrice, totalView);
    }
    // The failing ID becomes its resource name, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
