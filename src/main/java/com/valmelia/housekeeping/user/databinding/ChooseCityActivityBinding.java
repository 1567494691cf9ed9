/*
 * Wraps the views of the choose_city_activity layout so callers reach them through typed final
 * fields instead of repeated lookups. Either inflate method builds the layout and hands its root
 * to bind, which finds each required child by id, casts it to its declared type, and wraps the
 * sticky header view in its own nested binding. getRoot returns the LinearLayout root that
 * contains all the other views.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.LetterIndexView;

public final class ChooseCityActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView backIcon;

  @NonNull public final RecyclerView cityRv;

  @NonNull public final EditText keyword;

  @NonNull public final LetterIndexView letterNavi;

  @NonNull public final TextView letterNviTip;

  @NonNull public final LinearLayout searchView;

  /**
   * Nested binding for the included header rather than a raw View; its own fields give access to
   * the header's children.
   */
  @NonNull public final ViewStickyHeaderCityBinding stickyHeader;

  private ChooseCityActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull RecyclerView cityRv, @NonNull EditText keyword,
      @NonNull LetterIndexView letterNavi, @NonNull TextView letterNviTip,
      @NonNull LinearLayout searchView, @NonNull ViewStickyHeaderCityBinding stickyHeader) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.cityRv = cityRv;
    this.keyword = keyword;
    this.letterNavi = letterNavi;
    this.letterNviTip = letterNviTip;
    this.searchView = searchView;
    this.stickyHeader = stickyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, and attaching happens separately below; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.choose_city_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id of
    // the first view that was not found, which the error message then names.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.cityRv;
      RecyclerView cityRv = (RecyclerView) rootView.findViewById(id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = (EditText) rootView.findViewById(id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.letterNavi;
      LetterIndexView letterNavi = (LetterIndexView) rootView.findViewById(id);
      if (letterNavi == null) {
        break missingId;
      }

      id = R.id.letterNviTip;
      TextView letterNviTip = (TextView) rootView.findViewById(id);
      if (letterNviTip == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = (LinearLayout) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stickyHeader;
      View stickyHeader = rootView.findViewById(id);
      if (stickyHeader == null) {
        break missingId;
      }
      // Lookup inside the header is handed to the nested binding's own bind, so a child missing
      // there fails in that call rather than here.
      ViewStickyHeaderCityBinding binding_stickyHeader = ViewStickyHeaderCityBinding.bind(stickyHeader);

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ChooseCityActivityBinding((LinearLayout) rootView, backIcon, cityRv, keyword,
          letterNavi, letterNviTip, searchView, binding_stickyHeader);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, for example one ending in id/keyword if the search field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
