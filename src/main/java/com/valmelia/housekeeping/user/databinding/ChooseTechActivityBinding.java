/*
 * Collects typed references to the nineteen required child views of the choose_tech_activity
 * layout under its LinearLayout root. Among them are three checkbox images with their container
 * rows, separate date and time RecyclerViews, and both a RecyclerView (techRv) and a ViewPager
 * (techVp), each with its own container and confirm control. Both inflate overloads lead to bind,
 * which resolves every id in declaration order and builds the binding only after all nineteen are
 * found, so one missing view aborts the whole binding.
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
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.user.R;

public final class ChooseTechActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView allCheckbox;

  @NonNull public final LinearLayout allTechView;

  /**
   * confirmChoose is a TextView while vpConfirmChoose is a LinearLayout; the casts in bind must
   * match the element types in the layout, or bind throws ClassCastException.
   */
  @NonNull public final TextView confirmChoose;

  @NonNull public final RecyclerView dateRv;

  @NonNull public final ImageView displayMode;

  @NonNull public final ImageView femaleCheckbox;

  @NonNull public final LinearLayout femaleTechView;

  @NonNull public final TextView followText;

  @NonNull public final LinearLayout followView;

  @NonNull public final LinearLayout linearModeView;

  @NonNull public final ImageView maleCheckbox;

  @NonNull public final LinearLayout maleTechView;

  @NonNull public final LinearLayout operateView;

  @NonNull public final ImageView techMain;

  @NonNull public final RecyclerView techRv;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so code that fills it works through
   * a PagerAdapter.
   */
  @NonNull public final ViewPager techVp;

  @NonNull public final RecyclerView timeRv;

  @NonNull public final LinearLayout viewPagerModeView;

  @NonNull public final LinearLayout vpConfirmChoose;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the tree.
   */
  private ChooseTechActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allCheckbox, @NonNull LinearLayout allTechView,
      @NonNull TextView confirmChoose, @NonNull RecyclerView dateRv,
      @NonNull ImageView displayMode, @NonNull ImageView femaleCheckbox,
      @NonNull LinearLayout femaleTechView, @NonNull TextView followText,
      @NonNull LinearLayout followView, @NonNull LinearLayout linearModeView,
      @NonNull ImageView maleCheckbox, @NonNull LinearLayout maleTechView,
      @NonNull LinearLayout operateView, @NonNull ImageView techMain, @NonNull RecyclerView techRv,
      @NonNull ViewPager techVp, @NonNull RecyclerView timeRv,
      @NonNull LinearLayout viewPagerModeView, @NonNull LinearLayout vpConfirmChoose) {
    this.rootView = rootView;
    this.allCheckbox = allCheckbox;
    this.allTechView = allTechView;
    this.confirmChoose = confirmChoose;
    this.dateRv = dateRv;
    this.displayMode = displayMode;
    this.femaleCheckbox = femaleCheckbox;
    this.femaleTechView = femaleTechView;
    this.followText = followText;
    this.followView = followView;
    this.linearModeView = linearModeView;
    this.maleCheckbox = maleCheckbox;
    this.maleTechView = maleTechView;
    this.operateView = operateView;
    this.techMain = techMain;
    this.techRv = techRv;
    this.techVp = techVp;
    this.timeRv = timeRv;
    this.viewPagerModeView = viewPagerModeView;
    this.vpConfirmChoose = vpConfirmChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTechActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root is created
    // without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTechActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets inflation build layout params suited to
    // that parent; the view is attached below only on request, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.choose_tech_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseTechActivityBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block because the code after it needs the id of the lookup
    // that failed.
    int id;
    missingId: {
      // The nineteen lookups run in the order of the fields, so with several views missing the
      // first in that order is reported; for example, a layout lacking both techRv and timeRv
      // reports techRv.
      id = R.id.allCheckbox;
      ImageView allCheckbox = (ImageView) rootView.findViewById(id);
      if (allCheckbox == null) {
        break missingId;
      }

      id = R.id.allTechView;
      LinearLayout allTechView = (LinearLayout) rootView.findViewById(id);
      if (allTechView == null) {
        break missingId;
      }

      id = R.id.confirmChoose;
      TextView confirmChoose = (TextView) rootView.findViewById(id);
      if (confirmChoose == null) {
        break missingId;
      }

      id = R.id.dateRv;
      RecyclerView dateRv = (RecyclerView) rootView.findViewById(id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.displayMode;
      ImageView displayMode = (ImageView) rootView.findViewById(id);
      if (displayMode == null) {
        break missingId;
      }

      id = R.id.femaleCheckbox;
      ImageView femaleCheckbox = (ImageView) rootView.findViewById(id);
      if (femaleCheckbox == null) {
        break missingId;
      }

      id = R.id.femaleTechView;
      LinearLayout femaleTechView = (LinearLayout) rootView.findViewById(id);
      if (femaleTechView == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = (TextView) rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.followView;
      LinearLayout followView = (LinearLayout) rootView.findViewById(id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.linearModeView;
      LinearLayout linearModeView = (LinearLayout) rootView.findViewById(id);
      if (linearModeView == null) {
        break missingId;
      }

      id = R.id.maleCheckbox;
      ImageView maleCheckbox = (ImageView) rootView.findViewById(id);
      if (maleCheckbox == null) {
        break missingId;
      }

      id = R.id.maleTechView;
      LinearLayout maleTechView = (LinearLayout) rootView.findViewById(id);
      if (maleTechView == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = (LinearLayout) rootView.findViewById(id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.techMain;
      ImageView techMain = (ImageView) rootView.findViewById(id);
      if (techMain == null) {
        break missingId;
      }

      id = R.id.techRv;
      RecyclerView techRv = (RecyclerView) rootView.findViewById(id);
      if (techRv == null) {
        break missingId;
      }

      id = R.id.techVp;
      // findViewById returns a View that is then cast to the declared type; an element with a
      // matching id but another class throws ClassCastException instead of the
      // NullPointerException below.
      ViewPager techVp = (ViewPager) rootView.findViewById(id);
      if (techVp == null) {
        break missingId;
      }

      id = R.id.timeRv;
      RecyclerView timeRv = (RecyclerView) rootView.findViewById(id);
      if (timeRv == null) {
        break missingId;
      }

      id = R.id.viewPagerModeView;
      LinearLayout viewPagerModeView = (LinearLayout) rootView.findViewById(id);
      if (viewPagerModeView == null) {
        break missingId;
      }

      id = R.id.vpConfirmChoose;
      LinearLayout vpConfirmChoose = (LinearLayout) rootView.findViewById(id);
      if (vpConfirmChoose == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several neighbours share
      // a type, so a swapped pair would still compile but bind the wrong views.
      return new ChooseTechActivityBinding((LinearLayout) rootView, allCheckbox, allTechView,
          confirmChoose, dateRv, displayMode, femaleCheckbox, femaleTechView, followText,
          followView, linearModeView, maleCheckbox, maleTechView, operateView, techMain, techRv,
          techVp, timeRv, viewPagerModeView, vpConfirmChoose);
    }
    // Reached only after a break; the numeric id is turned into its resource name so the message
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
