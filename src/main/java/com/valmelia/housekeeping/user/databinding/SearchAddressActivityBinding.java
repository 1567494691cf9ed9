/*
 * Binds the search_address_activity layout to typed fields: a city label and its container, a
 * keyword EditText, a result RecyclerView and two LinearLayout containers. inflate builds the view
 * tree from the layout and hands its root to bind, and bind can also be called alone on a view
 * inflated elsewhere. Lookups run in field order and the first missing id aborts with a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;

public final class SearchAddressActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityView;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final RecyclerView searchAddressResultRv;

  @NonNull
  public final LinearLayout searchParentView;

  @NonNull
  public final LinearLayout searchView;

  private SearchAddressActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull LinearLayout cityView, @NonNull EditText keyword,
      @NonNull RecyclerView searchAddressResultRv, @NonNull LinearLayout searchParentView,
      @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.city = city;
    this.cityView = cityView;
    this.keyword = keyword;
    this.searchAddressResultRv = searchAddressResultRv;
    this.searchParentView = searchParentView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent for layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding happens below, so both branches return the
    // same root.
    View root = inflater.inflate(R.layout.search_address_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddressActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.city;
      TextView city = (TextView) rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityView;
      LinearLayout cityView = (LinearLayout) rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = (EditText) rootView.findViewById(id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.searchAddressResultRv;
      RecyclerView searchAddressResultRv = (RecyclerView) rootView.findViewById(id);
      if (searchAddressResultRv == null) {
        break missingId;
      }

      // searchParentView and searchView are separate ids, each looked up and checked on its own.
      id = R.id.searchParentView;
      LinearLayout searchParentView = (LinearLayout) rootView.findViewById(id);
      if (searchParentView == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = (LinearLayout) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout for this cast.
      return new SearchAddressActivityBinding((LinearLayout) rootView, city, cityView, keyword,
          searchAddressResultRv, searchParentView, searchView);
    }
    // Error path: resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
