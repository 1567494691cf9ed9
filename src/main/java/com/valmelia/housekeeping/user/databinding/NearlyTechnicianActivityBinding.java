/*
 * Binds the nearly_technician_activity layout to typed fields: inflate builds the view tree and
 * passes it to bind, which finds each of sixteen required views by id in a fixed order and hands
 * them to the private constructor. A missing view stops the sequence at the first gap and raises a
 * NullPointerException naming that id, so a returned binding has every field set. The root must be
 * a LinearLayout.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundLinearLayout;

public final class NearlyTechnicianActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout only after all sixteen lookups
   * have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView changeHeight;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RadioButton fastService;

  @NonNull
  public final RadioButton goodComment;

  @NonNull
  public final ImageView locationIcon;

  /**
   * The map view type comes from the AMap SDK rather than the platform; this binding only stores
   * the reference and forwards no lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RoundLinearLayout nearlyPoiView;

  @NonNull
  public final RecyclerView nearlyTechnicianRv;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView resultTotal;

  @NonNull
  public final RadioButton serviceNumber;

  /**
   * fastService, goodComment and serviceNumber are found by their own ids as RadioButtons,
   * independently of this RadioGroup field.
   */
  @NonNull
  public final RadioGroup sortType;

  /**
   * Despite its name, this field holds a Material TabLayout, found under R.id.tableLayout.
   */
  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final LinearLayout titleView;

  /**
   * Found under R.id.toolbar_content and typed as LinearLayout here, so a change to that view's
   * class in the layout must be matched in this field and in bind.
   */
  @NonNull
  public final LinearLayout toolbarContent;

  /**
   * Private, so only bind constructs it. Several parameters share a type (four ImageViews, three
   * RadioButtons, three LinearLayouts counting the root), so the argument order in bind must match
   * this list or views end up in the wrong fields without a compile error.
   */
  private NearlyTechnicianActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView changeHeight, @NonNull ImageView close,
      @NonNull RadioButton fastService, @NonNull RadioButton goodComment,
      @NonNull ImageView locationIcon, @NonNull MapView mapView,
      @NonNull RoundLinearLayout nearlyPoiView, @NonNull RecyclerView nearlyTechnicianRv,
      @NonNull TextView poiAddress, @NonNull TextView resultTotal,
      @NonNull RadioButton serviceNumber, @NonNull RadioGroup sortType,
      @NonNull TabLayout tableLayout, @NonNull LinearLayout titleView,
      @NonNull LinearLayout toolbarContent) {
    this.rootView = rootView;
    this.back = back;
    this.changeHeight = changeHeight;
    this.close = close;
    this.fastService = fastService;
    this.goodComment = goodComment;
    this.locationIcon = locationIcon;
    this.mapView = mapView;
    this.nearlyPoiView = nearlyPoiView;
    this.nearlyTechnicianRv = nearlyTechnicianRv;
    this.poiAddress = poiAddress;
    this.resultTotal = resultTotal;
    this.serviceNumber = serviceNumber;
    this.sortType = sortType;
    this.tableLayout = tableLayout;
    this.titleView = titleView;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearlyTechnicianActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearlyTechnicianActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind; parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.nearly_technician_activity, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearlyTechnicianActivityBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw after the block can report which view was
    // missing.
    int id;
    // Any null result breaks here and skips the return. Example: if back, changeHeight and close
    // are found but nothing has R.id.fastService, id equals R.id.fastService at the break, the
    // remaining twelve lookups are skipped, and the message names that resource.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.changeHeight;
      ImageView changeHeight = rootView.findViewById(id);
      if (changeHeight == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fastService;
      RadioButton fastService = rootView.findViewById(id);
      if (fastService == null) {
        break missingId;
      }

      id = R.id.goodComment;
      RadioButton goodComment = rootView.findViewById(id);
      if (goodComment == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The generic findViewById result is cast to MapView on assignment; a view of another class
      // under R.id.mapView raises ClassCastException rather than the missing-view exception.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nearlyPoiView;
      RoundLinearLayout nearlyPoiView = rootView.findViewById(id);
      if (nearlyPoiView == null) {
        break missingId;
      }

      id = R.id.nearlyTechnicianRv;
      RecyclerView nearlyTechnicianRv = rootView.findViewById(id);
      if (nearlyTechnicianRv == null) {
        break missingId;
      }

      id = R.id.poiAddress;
      TextView poiAddress = rootView.findViewById(id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.resultTotal;
      TextView resultTotal = rootView.findViewById(id);
      if (resultTotal == null) {
        break missingId;
      }

      id = R.id.serviceNumber;
      RadioButton serviceNumber = rootView.findViewById(id);
      if (serviceNumber == null) {
        break missingId;
      }

      id = R.id.sortType;
      RadioGroup sortType = rootView.findViewById(id);
      if (sortType == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      LinearLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The root is cast only here, once every lookup has returned a view; arguments follow the
      // constructor order exactly.
      return new NearlyTechnicianActivityBinding((LinearLayout) rootView, back, changeHeight, close,
          fastService, goodComment, locationIcon, mapView, nearlyPoiView, nearlyTechnicianRv,
          poiAddress, resultTotal, serviceNumber, sortType, tableLayout, titleView, toolbarContent);
    }
    // getResourceName runs only on the failure path, turning the numeric id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
