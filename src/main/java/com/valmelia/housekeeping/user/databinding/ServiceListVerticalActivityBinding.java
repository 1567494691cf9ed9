/*
 * Creates and holds the view references of the service_list_vertical_activity layout: a
 * LinearLayout root with twenty-one required child views. The inflate overloads turn that layout
 * resource into a view tree and hand its root to bind. bind finds each child by id in alphabetical
 * order of id name and breaks out at the first absent one. When all are present, it builds the
 * instance through the private constructor. The public final fields expose the found views, set
 * once, and getRoot returns the tree.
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
import com.valmelia.housekeeping.user.ui.widget.CustomViewPager;

public final class ServiceListVerticalActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as plain View, so whatever view class sits under R.id.blankView is accepted.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final RecyclerView classifyRv;

  @NonNull
  public final LinearLayout classifyView;

  @NonNull
  public final LinearLayout conditionsView;

  /**
   * The only field typed with an app widget class; every other field uses a platform or androidx
   * type.
   */
  @NonNull
  public final CustomViewPager conditionsVp;

  @NonNull
  public final TextView confirmConditions;

  @NonNull
  public final ImageView filterTab;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView providerTab;

  @NonNull
  public final TextView resetConditions;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RecyclerView searchResultRv;

  @NonNull
  public final LinearLayout serviceProviderView;

  @NonNull
  public final ImageView shoppingCar;

  @NonNull
  public final TextView shoppingCarCount;

  @NonNull
  public final RelativeLayout shoppingCarView;

  @NonNull
  public final ImageView sortTab;

  @NonNull
  public final LinearLayout sortView;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, after every argument has been found; the constructor
   * itself checks nothing.
   */
  private ServiceListVerticalActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull View blankView, @NonNull RecyclerView classifyRv,
      @NonNull LinearLayout classifyView, @NonNull LinearLayout conditionsView,
      @NonNull CustomViewPager conditionsVp, @NonNull TextView confirmConditions,
      @NonNull ImageView filterTab, @NonNull LinearLayout filterView, @NonNull View line,
      @NonNull ImageView providerTab, @NonNull TextView resetConditions, @NonNull ImageView search,
      @NonNull RecyclerView searchResultRv, @NonNull LinearLayout serviceProviderView,
      @NonNull ImageView shoppingCar, @NonNull TextView shoppingCarCount,
      @NonNull RelativeLayout shoppingCarView, @NonNull ImageView sortTab,
      @NonNull LinearLayout sortView, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.blankView = blankView;
    this.classifyRv = classifyRv;
    this.classifyView = classifyView;
    this.conditionsView = conditionsView;
    this.conditionsVp = conditionsVp;
    this.confirmConditions = confirmConditions;
    this.filterTab = filterTab;
    this.filterView = filterView;
    this.line = line;
    this.providerTab = providerTab;
    this.resetConditions = resetConditions;
    this.search = search;
    this.searchResultRv = searchResultRv;
    this.serviceProviderView = serviceProviderView;
    this.shoppingCar = shoppingCar;
    this.shoppingCarCount = shoppingCarCount;
    this.shoppingCarView = shoppingCarView;
    this.sortTab = sortTab;
    this.sortView = sortView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceListVerticalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceListVerticalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent, while parent still shapes
    // the layout params. Attachment happens through addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.service_list_vertical_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceListVerticalActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and all its descendants. The generic result is cast at this
      // assignment, so a view of the wrong class under this id throws ClassCastException rather
      // than breaking out.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blankView;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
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

      id = R.id.conditionsView;
      LinearLayout conditionsView = rootView.findViewById(id);
      if (conditionsView == null) {
        break missingId;
      }

      id = R.id.conditionsVp;
      // A view under R.id.conditionsVp that is not a CustomViewPager or subclass fails the cast
      // here with ClassCastException, not with the missing-view message.
      CustomViewPager conditionsVp = rootView.findViewById(id);
      if (conditionsVp == null) {
        break missingId;
      }

      id = R.id.confirmConditions;
      TextView confirmConditions = rootView.findViewById(id);
      if (confirmConditions == null) {
        break missingId;
      }

      id = R.id.filterTab;
      ImageView filterTab = rootView.findViewById(id);
      if (filterTab == null) {
        break missingId;
      }

      id = R.id.filterView;
      LinearLayout filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.line;
      // A plain View is requested, so this fails only when no view carries R.id.line.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.providerTab;
      ImageView providerTab = rootView.findViewById(id);
      if (providerTab == null) {
        break missingId;
      }

      id = R.id.resetConditions;
      TextView resetConditions = rootView.findViewById(id);
      if (resetConditions == null) {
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

      id = R.id.serviceProviderView;
      LinearLayout serviceProviderView = rootView.findViewById(id);
      if (serviceProviderView == null) {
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

      id = R.id.sortTab;
      ImageView sortTab = rootView.findViewById(id);
      if (sortTab == null) {
        break missingId;
      }

      id = R.id.sortView;
      LinearLayout sortView = rootView.findViewById(id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. Arguments go in the constructor's
      // parameter order, which matches the lookup order.
      return new ServiceListVerticalActivityBinding((LinearLayout) rootView, back, blankView,
          classifyRv, classifyView, conditionsView, conditionsVp, confirmConditions, filterTab,
          filterView, line, providerTab, resetConditions, search, searchResultRv, serviceProviderView,
          shoppingCar, shoppingCarCount, shoppingCarView, sortTab, sortView, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For a tree
    // missing only sortTab, the eighteen earlier lookups pass and id holds R.id.sortTab. The
    // message names that entry, and sortView and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
