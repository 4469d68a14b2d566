/*
 * Binds the image adjust screen's layout to typed, final view fields so an activity can reach each
 * view without repeated lookups. Callers either inflate the layout with one of the inflate
 * methods, which then call bind, or pass an already inflated root straight to bind. bind finds
 * each required child by id in a fixed order and throws on the first one it cannot find. If every
 * child is found, it builds one holder whose fields are all checked to be non-null. getRoot hands
 * back the root layout so it can be shown or attached.
 */
package com.syrerix.smartsplitcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerix.smartsplitcamera.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;

public final class ActivityImageAdjustBinding implements ViewBinding {
  /**
   * Set from the View passed to bind, which is cast to RelativeLayout, so the layout's root
   * element must be a RelativeLayout or bind fails with a ClassCastException. It is reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionToolbar;

  @NonNull
  public final ImageView adContainer;

  @NonNull
  public final AdView avBanner;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout gridFourMain;

  @NonNull
  public final ConstraintLayout gridSingleMain;

  @NonNull
  public final LinearLayout gridTwoMain;

  @NonNull
  public final CardView mainImageContainer;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final ImageView singleGridImage;

  @NonNull
  public final PhotoView zoomTouchBottom;

  @NonNull
  public final PhotoView zoomTouchBottomLeft;

  @NonNull
  public final PhotoView zoomTouchBottomRight;

  @NonNull
  public final PhotoView zoomTouchTop;

  @NonNull
  public final PhotoView zoomTouchTopLeft;

  @NonNull
  public final PhotoView zoomTouchTopRight;

  /**
   * Private, so the only way to get an instance is through bind, which passes a view here only
   * after it has been found non-null.
   */
  private ActivityImageAdjustBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionToolbar, @NonNull ImageView adContainer,
      @NonNull AdView avBanner, @NonNull LinearLayout bottomView, @NonNull ImageButton closeButton,
      @NonNull LinearLayout gridFourMain, @NonNull ConstraintLayout gridSingleMain,
      @NonNull LinearLayout gridTwoMain, @NonNull CardView mainImageContainer,
      @NonNull ImageButton resetButton, @NonNull ImageButton saveButton,
      @NonNull ImageView singleGridImage, @NonNull PhotoView zoomTouchBottom,
      @NonNull PhotoView zoomTouchBottomLeft, @NonNull PhotoView zoomTouchBottomRight,
      @NonNull PhotoView zoomTouchTop, @NonNull PhotoView zoomTouchTopLeft,
      @NonNull PhotoView zoomTouchTopRight) {
    this.rootView = rootView;
    this.actionToolbar = actionToolbar;
    this.adContainer = adContainer;
    this.avBanner = avBanner;
    this.bottomView = bottomView;
    this.closeButton = closeButton;
    this.gridFourMain = gridFourMain;
    this.gridSingleMain = gridSingleMain;
    this.gridTwoMain = gridTwoMain;
    this.mainImageContainer = mainImageContainer;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
    this.singleGridImage = singleGridImage;
    this.zoomTouchBottom = zoomTouchBottom;
    this.zoomTouchBottomLeft = zoomTouchBottomLeft;
    this.zoomTouchBottomRight = zoomTouchBottomRight;
    this.zoomTouchTop = zoomTouchTop;
    this.zoomTouchTopLeft = zoomTouchTopLeft;
    this.zoomTouchTopRight = zoomTouchTopRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is left
   * unattached. The caller must attach getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityImageAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. A non-null parent still
    // lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_image_adjust, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws, the view is already in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageAdjustBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break from this labeled block skips the return and falls through to the error path,
    // where id still holds the lookup that failed.
    missingId: {
      id = R.id.action_toolbar;
      // findChildViewById searches the root's descendants for the id. The lookups run in this
      // fixed order, so only the first missing view is reported and the ones after it are never
      // checked.
      RelativeLayout actionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionToolbar == null) {
        break missingId;
      }

      // For example, if ad_container is absent, id is left as R.id.ad_container when the break
      // jumps out, and the exception names that entry.
      id = R.id.ad_container;
      ImageView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.av_banner;
      AdView avBanner = ViewBindings.findChildViewById(rootView, id);
      if (avBanner == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.grid_four_main;
      LinearLayout gridFourMain = ViewBindings.findChildViewById(rootView, id);
      if (gridFourMain == null) {
        break missingId;
      }

      id = R.id.grid_single_main;
      ConstraintLayout gridSingleMain = ViewBindings.findChildViewById(rootView, id);
      if (gridSingleMain == null) {
        break missingId;
      }

      id = R.id.grid_two_main;
      LinearLayout gridTwoMain = ViewBindings.findChildViewById(rootView, id);
      if (gridTwoMain == null) {
        break missingId;
      }

      id = R.id.main_image_container;
      CardView mainImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainImageContainer == null) {
        break missingId;
      }

      id = R.id.reset_button;
      ImageButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.single_grid_image;
      ImageView singleGridImage = ViewBindings.findChildViewById(rootView, id);
      if (singleGridImage == null) {
        break missingId;
      }

      // Each of the six PhotoView fields has its own id and is required separately. A layout that
      // drops any one of them makes bind throw.
      id = R.id.zoom_touch_bottom;
      PhotoView zoomTouchBottom = ViewBindings.findChildViewById(rootView, id);
      if (zoomTouchBottom == null) {
        break missingId;
      }

      id = R.id.zoom_touch_bottom_left;
      PhotoView zoomTouchBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (zoomTouchBottomLeft == null) {
        break missingId;
      }

      id = R.id.zoom_touch_bottom_right;
      PhotoView zoomTouchBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (zoomTouchBottomRight == null) {
        break missingId;
      }

      id = R.id.zoom_touch_top;
      PhotoView zoomTouchTop = ViewBindings.findChildViewById(rootView, id);
      if (zoomTouchTop == null) {
        break missingId;
      }

      id = R.id.zoom_touch_top_left;
      PhotoView zoomTouchTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (zoomTouchTopLeft == null) {
        break missingId;
      }

      id = R.id.zoom_touch_top_right;
      PhotoView zoomTouchTopRight = ViewBindings.findChildViewById(rootView, id);
      if (zoomTouchTopRight == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned non-null, which is what lets each field
      // be marked @NonNull.
      return new ActivityImageAdjustBinding((RelativeLayout) rootView, actionToolbar, adContainer,
          avBanner, bottomView, closeButton, gridFourMain, gridSingleMain, gridTwoMain,
          mainImageContainer, resetButton, saveButton, singleGridImage, zoomTouchBottom,
          zoomTouchBottomLeft, zoomTouchBottomRight, zoomTouchTop, zoomTouchTopLeft,
          zoomTouchTopRight);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // reads as a resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException, so a caller that needs to handle a
    // layout mismatch has to catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
