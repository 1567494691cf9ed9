/*
 * Gives typed access to the choose_address_activity layout: a city label and its container, a map
 * view, a list of nearby places in a rounded container, and two search containers. Both inflate
 * methods end in bind, which resolves the seven children in order. It fails with the name of the
 * first one not found, so every field of a built binding is set.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundRelativeLayout;

/** A view binding for resource layout 'choose_address_activity.xml'. */
@SuppressWarnings("unused")
public final class ChooseAddressActivityBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView city;

  @NonNull public final LinearLayout cityView;

  /**
   * The map widget comes from the com.amap.api.maps package. The view with this ID must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull public final MapView mapView;

  @NonNull public final RecyclerView nearlyPoiRv;

  /**
   * The project's RoundRelativeLayout. As with every field, its declared type must match the
   * view's class in the layout, or bind throws ClassCastException.
   */
  @NonNull public final RoundRelativeLayout nearlyPoiView;

  @NonNull public final LinearLayout searchParentView;

  @NonNull public final LinearLayout searchView;

  private ChooseAddressActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView city,
      @NonNull LinearLayout cityView, @NonNull MapView mapView, @NonNull RecyclerView nearlyPoiRv,
      @NonNull RoundRelativeLayout nearlyPoiView, @NonNull LinearLayout searchParentView,
      @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.city = city;
    this.cityView = cityView;
    this.mapView = mapView;
    this.nearlyPoiRv = nearlyPoiRv;
    this.nearlyPoiView = nearlyPoiView;
    this.searchParentView = searchParentView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens after, and only
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAddressActivityBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, with city, cityView and mapView found but
    // nearlyPoiRv absent, the break leaves id at R.id.nearlyPoiRv and the exception names it.
    int id;
    missingId: {
      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityView;
      LinearLayout cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nearlyPoiRv;
      RecyclerView nearlyPoiRv = rootView.findViewById(id);
      if (nearlyPoiRv == null) {
        break missingId;
      }

      id = R.id.nearlyPoiView;
      RoundRelativeLayout nearlyPoiView = rootView.findViewById(id);
      if (nearlyPoiView == null) {
        break missingId;
      }

      id = R.id.searchParentView;
      LinearLayout searchParentView = rootView.findViewById(id);
      if (searchParentView == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The argument order follows the constructor. cityView, searchParentView and searchView are
      // all LinearLayouts, so a reordering among them would compile yet bind the wrong views.
      return new ChooseAddressActivityBinding((RelativeLayout) rootView, city, cityView, mapView,
          nearlyPoiRv, nearlyPoiView, searchParentView, searchView);
    }
    // Runs only after a break. The readable ID name is taken from the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
