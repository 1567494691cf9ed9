/*
 * Creates and holds the view references of the service_list_combine_activity layout, whose root is
 * a LinearLayout. Either inflate overload builds the view tree from that layout resource and
 * passes its root to bind. bind looks up each of eight required child views by id in a fixed order
 * and passes them, with the cast root, to the private constructor. A caller that already has an
 * inflated tree can call bind directly. The object keeps no state beyond the final view references
 * set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class ServiceListCombineActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView parentClassifyRv;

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

  private ServiceListCombineActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView parentClassifyRv, @NonNull ImageView search,
      @NonNull RecyclerView searchResultRv, @NonNull ImageView shoppingCar,
      @NonNull TextView shoppingCarCount, @NonNull RelativeLayout shoppingCarView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.parentClassifyRv = parentClassifyRv;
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
  public static ServiceListCombineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceListCombineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent, while
    // parent is still used to build layout params. Attaching is done by hand below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.service_list_combine_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceListCombineActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.parentClassifyRv;
      RecyclerView parentClassifyRv = rootView.findViewById(id);
      if (parentClassifyRv == null) {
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

      return new ServiceListCombineActivityBinding((LinearLayout) rootView, back, parentClassifyRv,
          search, searchResultRv, shoppingCar, shoppingCarCount, shoppingCarView, title);
    }
    // For example, a tree that lacks only title passes the first seven lookups and breaks with id
    // equal to R.id.title. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
