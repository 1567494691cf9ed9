/*
 * Binds the search_activity layout: a LinearLayout root with a keyword EditText, back and
 * clear-history icons, and two TagFlowLayout tag areas, one with a title. Code gets an instance
 * through inflate, which inflates search_activity and passes the root to bind, or by calling bind
 * on a view it already holds. bind checks the eight ids one after another and gives up at the
 * first that findViewById cannot resolve, throwing a NullPointerException with that id's resource
 * name. The constructor therefore only ever receives non-null views, and the final fields stay the
 * same for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearHistory;

  /**
   * The Java name is camel case while its id is R.id.clear_view; bind maps one to the other.
   */
  @NonNull
  public final LinearLayout clearView;

  /**
   * Shares the TagFlowLayout type with searchHistoryTfl, so only their ids tell the two tag areas
   * apart.
   */
  @NonNull
  public final TagFlowLayout hotSearchTfl;

  @NonNull
  public final TextView hotSearchTitle;

  @NonNull
  public final TagFlowLayout searchHistoryTfl;

  @NonNull
  public final EditText searchKeywordEt;

  @NonNull
  public final LinearLayout searchView;

  private SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView clearHistory, @NonNull LinearLayout clearView,
      @NonNull TagFlowLayout hotSearchTfl, @NonNull TextView hotSearchTitle,
      @NonNull TagFlowLayout searchHistoryTfl, @NonNull EditText searchKeywordEt,
      @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clearHistory = clearHistory;
    this.clearView = clearView;
    this.hotSearchTfl = hotSearchTfl;
    this.hotSearchTitle = hotSearchTitle;
    this.searchHistoryTfl = searchHistoryTfl;
    this.searchKeywordEt = searchKeywordEt;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.clearHistory;
      ImageView clearHistory = (ImageView) rootView.findViewById(id);
      if (clearHistory == null) {
        break missingId;
      }

      // This id uses an underscore, unlike the other ids in this layout; renaming it in the layout
      // means changing this reference too.
      id = R.id.clear_view;
      LinearLayout clearView = (LinearLayout) rootView.findViewById(id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.hotSearchTfl;
      TagFlowLayout hotSearchTfl = (TagFlowLayout) rootView.findViewById(id);
      if (hotSearchTfl == null) {
        break missingId;
      }

      id = R.id.hotSearchTitle;
      TextView hotSearchTitle = (TextView) rootView.findViewById(id);
      if (hotSearchTitle == null) {
        break missingId;
      }

      id = R.id.searchHistoryTfl;
      TagFlowLayout searchHistoryTfl = (TagFlowLayout) rootView.findViewById(id);
      if (searchHistoryTfl == null) {
        break missingId;
      }

      id = R.id.searchKeywordEt;
      EditText searchKeywordEt = (EditText) rootView.findViewById(id);
      if (searchKeywordEt == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = (LinearLayout) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // All eight lookups passed; the root cast requires a LinearLayout root or it throws
      // ClassCastException.
      return new SearchActivityBinding((LinearLayout) rootView, backIcon, clearHistory, clearView,
          hotSearchTfl, hotSearchTitle, searchHistoryTfl, searchKeywordEt, searchView);
    }
    // id still holds the id of the lookup that broke out, for example R.id.hotSearchTfl when that
    // tag area is missing although the icons and clear_view were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
