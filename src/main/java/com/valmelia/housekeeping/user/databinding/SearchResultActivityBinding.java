/*
 * Binds the search_result_activity layout, which holds a search bar, sort and provider tabs, a
 * condition panel with a CustomViewPager, a result list and a nested empty-state layout. inflate
 * produces the view tree and passes the root to bind, which walks sixteen ids in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The emptyView entry differs
 * from the rest: the found view is handed to EmptyViewBinding.bind and that binding, not the raw
 * view, is stored. Only after every lookup succeeds is the instance built.
 */
package com.valmelia.housekeeping.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.CustomViewPager;

public final class SearchResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Held as a plain View with no cast, so any widget type under R.id.blankView is accepted.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final LinearLayout conditionView;

  /**
   * conditionView and conditionsView differ by one letter and map to distinct ids; keep them apart
   * when editing.
   */
  @NonNull
  public final LinearLayout conditionsView;

  @NonNull
  public final CustomViewPager conditionsVp;

  @NonNull
  public final TextView confirmConditions;

  /**
   * Holds the nested binding built from the view found at R.id.emptyView, not that view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView providerTab;

  @NonNull
  public final TextView resetConditions;

  /**
   * Typed TextView rather than EditText, so only the TextView API is available through this field.
   */
  @NonNull
  public final TextView searchKeywordEt;

  @NonNull
  public final RecyclerView searchResultRv;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final LinearLayout serviceProviderView;

  @NonNull
  public final ImageView sortTab;

  @NonNull
  public final LinearLayout sortView;

  private SearchResultActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull View blankView, @NonNull LinearLayout conditionView,
      @NonNull LinearLayout conditionsView, @NonNull CustomViewPager conditionsVp,
      @NonNull TextView confirmConditions, @NonNull EmptyViewBinding emptyView,
      @NonNull ImageView menuIcon, @NonNull ImageView providerTab,
      @NonNull TextView resetConditions, @NonNull TextView searchKeywordEt,
      @NonNull RecyclerView searchResultRv, @NonNull LinearLayout searchView,
      @NonNull LinearLayout serviceProviderView, @NonNull ImageView sortTab,
      @NonNull LinearLayout sortView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.blankView = blankView;
    this.conditionView = conditionView;
    this.conditionsView = conditionsView;
    this.conditionsVp = conditionsVp;
    this.confirmConditions = confirmConditions;
    this.emptyView = emptyView;
    this.menuIcon = menuIcon;
    this.providerTab = providerTab;
    this.resetConditions = resetConditions;
    this.searchKeywordEt = searchKeywordEt;
    this.searchResultRv = searchResultRv;
    this.searchView = searchView;
    this.serviceProviderView = serviceProviderView;
    this.sortTab = sortTab;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the flag below decides whether the root is added.
    View root = inflater.inflate(R.layout.search_result_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.blankView;
      // No cast is needed since the field type is View.
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.conditionView;
      LinearLayout conditionView = (LinearLayout) rootView.findViewById(id);
      if (conditionView == null) {
        break missingId;
      }

      id = R.id.conditionsView;
      LinearLayout conditionsView = (LinearLayout) rootView.findViewById(id);
      if (conditionsView == null) {
        break missingId;
      }

      id = R.id.conditionsVp;
      CustomViewPager conditionsVp = (CustomViewPager) rootView.findViewById(id);
      if (conditionsVp == null) {
        break missingId;
      }

      id = R.id.confirmConditions;
      TextView confirmConditions = (TextView) rootView.findViewById(id);
      if (confirmConditions == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs only after the null check above, so EmptyViewBinding.bind always gets a non-null
      // view; anything it throws leaves this method uncaught and the lookups below never run.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.menuIcon;
      ImageView menuIcon = (ImageView) rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.providerTab;
      ImageView providerTab = (ImageView) rootView.findViewById(id);
      if (providerTab == null) {
        break missingId;
      }

      id = R.id.resetConditions;
      TextView resetConditions = (TextView) rootView.findViewById(id);
      if (resetConditions == null) {
        break missingId;
      }

      id = R.id.searchKeywordEt;
      // The cast target is TextView, matching the field; an EditText under this id still passes
      // because EditText extends TextView.
      TextView searchKeywordEt = (TextView) rootView.findViewById(id);
      if (searchKeywordEt == null) {
        break missingId;
      }

      id = R.id.searchResultRv;
      RecyclerView searchResultRv = (RecyclerView) rootView.findViewById(id);
      if (searchResultRv == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = (LinearLayout) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.serviceProviderView;
      LinearLayout serviceProviderView = (LinearLayout) rootView.findViewById(id);
      if (serviceProviderView == null) {
        break missingId;
      }

      id = R.id.sortTab;
      ImageView sortTab = (ImageView) rootView.findViewById(id);
      if (sortTab == null) {
        break missingId;
      }

      id = R.id.sortView;
      LinearLayout sortView = (LinearLayout) rootView.findViewById(id);
      if (sortView == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the emptyView argument is the nested binding built above.
      return new SearchResultActivityBinding((LinearLayout) rootView, backIcon, blankView,
          conditionView, conditionsView, conditionsVp, confirmConditions, binding_emptyView,
          menuIcon, providerTab, resetConditions, searchKeywordEt, searchResultRv, searchView,
          serviceProviderView, sortTab, sortView);
    }
    // If sortTab were missing, for example, id holds R.id.sortTab and the message names that
    // entry, even though the fifteen earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
