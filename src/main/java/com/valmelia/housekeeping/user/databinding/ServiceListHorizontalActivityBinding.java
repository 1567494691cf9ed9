/*
 * Creates and holds the view references of the service_list_horizontal_activity layout: a
 * LinearLayout root with nineteen required child views. The inflate overloads build the view tree
 * from that layout resource and pass its root to bind. bind looks up each child by id in
 * alphabetical order of id name and stops at the first one not found. Otherwise it passes all of
 * them, with the cast root, to the private constructor. Callers reach views through the public
 * final fields, which do not change after construction, and reach the tree itself through getRoot.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ServiceListHorizontalActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allClassifyView;

  @NonNull
  public final RelativeLayout attributeView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView classifyGridRv;

  @NonNull
  public final RecyclerView classifyRv;

  @NonNull
  public final LinearLayout classifyView;

  /**
   * Typed as plain View, so any view class under R.id.line binds here.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView parentClassifyRv;

  @NonNull
  public final ImageView priceBottom;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView priceTop;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final CheckBox saleView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RecyclerView searchResultRv;

  @NonNull
  public final ImageView shoppingCar;

  @NonNull
  public final TextView shoppingCarCount;

  @NonNull
  public final RelativeLayout shoppingCarView;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself does no null checks.
   */
  private ServiceListHorizontalActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allClassifyView, @NonNull RelativeLayout attributeView,
      @NonNull ImageView back, @NonNull RecyclerView classifyGridRv,
      @NonNull RecyclerView classifyRv, @NonNull LinearLayout classifyView, @NonNull View line,
      @NonNull RecyclerView parentClassifyRv, @NonNull ImageView priceBottom,
      @NonNull TextView priceText, @NonNull ImageView priceTop, @NonNull LinearLayout priceView,
      @NonNull CheckBox saleView, @NonNull ImageView search, @NonNull RecyclerView searchResultRv,
      @NonNull ImageView shoppingCar, @NonNull TextView shoppingCarCount,
      @NonNull RelativeLayout shoppingCarView, @NonNull TextView title) {
    this.rootView = rootView;
    this.allClassifyView = allClassifyView;
    this.attributeView = attributeView;
    this.back = back;
    this.classifyGridRv = classifyGridRv;
    this.classifyRv = classifyRv;
    this.classifyView = classifyView;
    this.line = line;
    this.parentClassifyRv = parentClassifyRv;
    this.priceBottom = priceBottom;
    this.priceText = priceText;
    this.priceTop = priceTop;
    this.priceView = priceView;
    this.saleView = saleView;
    this.search = search;
    this.searchResultRv = searchResultRv;
    this.shoppingCar = shoppingCar;
    this.shoppingCarCount = shoppingCarCount;
    this.shoppingCarView = shoppingCarView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceListHorizontalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceListHorizontalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than parent, while parent still
    // supplies layout params. The manual addView below does the attaching, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.service_list_horizontal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceListHorizontalActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allClassifyView;
      // findViewById searches rootView and its descendants. Its generic result is cast at this
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      LinearLayout allClassifyView = rootView.findViewById(id);
      if (allClassifyView == null) {
        break missingId;
      }

      id = R.id.attributeView;
      RelativeLayout attributeView = rootView.findViewById(id);
      if (attributeView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.classifyGridRv;
      RecyclerView classifyGridRv = rootView.findViewById(id);
      if (classifyGridRv == null) {
        break missingId;
      }

      id = R.id.classifyRv;
      RecyclerView classifyRv = rootView.findViewById(id);
      if (classifyRv == null) {
        break missingId;
      }

      id = R.id.classifyView;
      LinearLayout classifyView = rootView.findViewById(id);
      if (classifyView == null) {
        break missingId;
      }

      id = R.id.line;
      // A plain View is requested, so this lookup fails only when nothing in the tree carries
      // R.id.line.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parentClassifyRv;
      RecyclerView parentClassifyRv = rootView.findViewById(id);
      if (parentClassifyRv == null) {
        break missingId;
      }

      id = R.id.priceBottom;
      ImageView priceBottom = rootView.findViewById(id);
      if (priceBottom == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceTop;
      ImageView priceTop = rootView.findViewById(id);
      if (priceTop == null) {
        break missingId;
      }

      id = R.id.priceView;
      LinearLayout priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.saleView;
      // If the view under R.id.saleView is not a CheckBox or subclass, the assignment throws
      // ClassCastException before any later id is checked.
      CheckBox saleView = rootView.findViewById(id);
      if (saleView == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchResultRv;
      RecyclerView searchResultRv = rootView.findViewById(id);
      if (searchResultRv == null) {
        break missingId;
      }

      id = R.id.shoppingCar;
      ImageView shoppingCar = rootView.findViewById(id);
      if (shoppingCar == null) {
        break missingId;
      }

      id = R.id.shoppingCarCount;
      TextView shoppingCarCount = rootView.findViewById(id);
      if (shoppingCarCount == null) {
        break missingId;
      }

      id = R.id.shoppingCarView;
      RelativeLayout shoppingCarView = rootView.findViewById(id);
      if (shoppingCarView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. Arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new ServiceListHorizontalActivityBinding((LinearLayout) rootView, allClassifyView,
          attributeView, back, classifyGridRv, classifyRv, classifyView, line, parentClassifyRv,
          priceBottom, priceText, priceTop, priceView, saleView, search, searchResultRv, shoppingCar,
          shoppingCarCount, shoppingCarView, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For a tree missing only priceText, the nine earlier lookups succeed and id holds
    // R.id.priceText. The thrown message names that entry, and later ids such as title are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
