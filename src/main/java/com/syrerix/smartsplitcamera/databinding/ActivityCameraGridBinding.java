/*
 * Gives typed, final references to the views of the activity_camera_grid layout, so callers read
 * fields instead of searching the view tree. Callers start with either inflate overload, or call
 * bind directly if they already hold the inflated root. inflate inflates the layout unattached,
 * optionally adds it to a parent and hands the root to bind. bind resolves each required id in a
 * fixed order below the root and builds the instance only when every lookup succeeds. The first id
 * that does not resolve stops the sequence and is reported in a NullPointerException, so no partly
 * filled binding is returned.
 */
package com.syrerix.smartsplitcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerix.smartsplitcamera.R;
import com.gusakov.library.PulseCountDown;

/**
 * Every field is final and set once by the private constructor, so an instance never changes. Each
 * public field is non-null because bind refuses to construct otherwise.
 */
public final class ActivityCameraGridBinding implements ViewBinding {
  /**
   * The outermost view is kept private and exposed only through getRoot. bind supplies it by
   * casting the view it was given, so it is the same object passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomOption;

  @NonNull
  public final ImageView buttonFlash;

  @NonNull
  public final ImageView buttonRetake;

  @NonNull
  public final PreviewView cameraPreview;

  /**
   * The seven capture* image views are resolved independently by id. bind checks only that each id
   * exists somewhere below the root, not which container holds it.
   */
  @NonNull
  public final ImageView captureFourBottomLeft;

  @NonNull
  public final ImageView captureFourBottomRight;

  @NonNull
  public final ImageView captureFourTopLeft;

  @NonNull
  public final ImageView captureFourTopRight;

  @NonNull
  public final ImageView captureSingle;

  @NonNull
  public final ImageView captureTwoBottom;

  @NonNull
  public final ImageView captureTwoTop;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton closeCamera;

  @NonNull
  public final ImageButton closeCameraTwo;

  @NonNull
  public final LinearLayout fourGridContainer;

  @NonNull
  public final LinearLayout gridFourBottom;

  @NonNull
  public final LinearLayout gridFourTop;

  @NonNull
  public final FrameLayout noGridContainer;

  /**
   * The PulseCountDown fields (tvCounter, tvCounter1 to tvCounter4, twoTvCounter1 and
   * twoTvCounter2) each have their own id, so each one must be present for bind to succeed.
   */
  @NonNull
  public final PulseCountDown tvCounter;

  @NonNull
  public final PulseCountDown tvCounter1;

  @NonNull
  public final PulseCountDown tvCounter2;

  @NonNull
  public final PulseCountDown tvCounter3;

  @NonNull
  public final PulseCountDown tvCounter4;

  @NonNull
  public final LinearLayout twoGridContainer;

  @NonNull
  public final PulseCountDown twoTvCounter1;

  @NonNull
  public final PulseCountDown twoTvCounter2;

  /**
   * Private, so bind is the only way to create an instance. It stores its arguments without
   * checking them and relies on bind having confirmed that each one is non-null.
   */
  private ActivityCameraGridBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomOption, @NonNull ImageView buttonFlash,
      @NonNull ImageView buttonRetake, @NonNull PreviewView cameraPreview,
      @NonNull ImageView captureFourBottomLeft, @NonNull ImageView captureFourBottomRight,
      @NonNull ImageView captureFourTopLeft, @NonNull ImageView captureFourTopRight,
      @NonNull ImageView captureSingle, @NonNull ImageView captureTwoBottom,
      @NonNull ImageView captureTwoTop, @NonNull ImageButton close,
      @NonNull ImageButton closeCamera, @NonNull ImageButton closeCameraTwo,
      @NonNull LinearLayout fourGridContainer, @NonNull LinearLayout gridFourBottom,
      @NonNull LinearLayout gridFourTop, @NonNull FrameLayout noGridContainer,
      @NonNull PulseCountDown tvCounter, @NonNull PulseCountDown tvCounter1,
      @NonNull PulseCountDown tvCounter2, @NonNull PulseCountDown tvCounter3,
      @NonNull PulseCountDown tvCounter4, @NonNull LinearLayout twoGridContainer,
      @NonNull PulseCountDown twoTvCounter1, @NonNull PulseCountDown twoTvCounter2) {
    this.rootView = rootView;
    this.bottomOption = bottomOption;
    this.buttonFlash = buttonFlash;
    this.buttonRetake = buttonRetake;
    this.cameraPreview = cameraPreview;
    this.captureFourBottomLeft = captureFourBottomLeft;
    this.captureFourBottomRight = captureFourBottomRight;
    this.captureFourTopLeft = captureFourTopLeft;
    this.captureFourTopRight = captureFourTopRight;
    this.captureSingle = captureSingle;
    this.captureTwoBottom = captureTwoBottom;
    this.captureTwoTop = captureTwoTop;
    this.close = close;
    this.closeCamera = closeCamera;
    this.closeCameraTwo = closeCameraTwo;
    this.fourGridContainer = fourGridContainer;
    this.gridFourBottom = gridFourBottom;
    this.gridFourTop = gridFourTop;
    this.noGridContainer = noGridContainer;
    this.tvCounter = tvCounter;
    this.tvCounter1 = tvCounter1;
    this.tvCounter2 = tvCounter2;
    this.tvCounter3 = tvCounter3;
    this.tvCounter4 = tvCounter4;
    this.twoGridContainer = twoGridContainer;
    this.twoTvCounter1 = twoTvCounter1;
    this.twoTvCounter2 = twoTvCounter2;
  }

  /**
   * Returns the same RelativeLayout that bind received; for inflate that is the inflated layout
   * root, not the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent the inflater has no
   * ViewGroup to build LayoutParams from, so the root's own layout_width and layout_height
   * attributes are not turned into LayoutParams here.
   */
  @NonNull
  public static ActivityCameraGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies matching LayoutParams and the call
    // returns the layout root itself. Attaching through the inflater would return the parent
    // instead, which bind could not use.
    View root = inflater.inflate(R.layout.activity_camera_grid, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent as true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required id is missing, the exception is thrown
    // while the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraGridBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out to the error path below. Because the order is fixed, only the
    // first missing view in this sequence is reported; if both button_flash and close are absent,
    // button_flash is named.
    missingId: {
      id = R.id.bottom_option;
      // findChildViewById searches the descendants of rootView, not the root itself. The result is
      // cast to the declared type, so a view with the right id but another class throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout bottomOption = ViewBindings.findChildViewById(rootView, id);
      if (bottomOption == null) {
        break missingId;
      }

      id = R.id.button_flash;
      ImageView buttonFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = R.id.button_retake;
      ImageView buttonRetake = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetake == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.capture_four_bottom_left;
      ImageView captureFourBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (captureFourBottomLeft == null) {
        break missingId;
      }

      id = R.id.capture_four_bottom_right;
      ImageView captureFourBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (captureFourBottomRight == null) {
        break missingId;
      }

      id = R.id.capture_four_top_left;
      ImageView captureFourTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (captureFourTopLeft == null) {
        break missingId;
      }

      id = R.id.capture_four_top_right;
      ImageView captureFourTopRight = ViewBindings.findChildViewById(rootView, id);
      if (captureFourTopRight == null) {
        break missingId;
      }

      id = R.id.capture_single;
      ImageView captureSingle = ViewBindings.findChildViewById(rootView, id);
      if (captureSingle == null) {
        break missingId;
      }

      id = R.id.capture_two_bottom;
      ImageView captureTwoBottom = ViewBindings.findChildViewById(rootView, id);
      if (captureTwoBottom == null) {
        break missingId;
      }

      id = R.id.capture_two_top;
      ImageView captureTwoTop = ViewBindings.findChildViewById(rootView, id);
      if (captureTwoTop == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_camera;
      ImageButton closeCamera = ViewBindings.findChildViewById(rootView, id);
      if (closeCamera == null) {
        break missingId;
      }

      id = R.id.close_camera_two;
      ImageButton closeCameraTwo = ViewBindings.findChildViewById(rootView, id);
      if (closeCameraTwo == null) {
        break missingId;
      }

      id = R.id.four_grid_container;
      LinearLayout fourGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourGridContainer == null) {
        break missingId;
      }

      id = R.id.grid_four_bottom;
      LinearLayout gridFourBottom = ViewBindings.findChildViewById(rootView, id);
      if (gridFourBottom == null) {
        break missingId;
      }

      id = R.id.grid_four_top;
      LinearLayout gridFourTop = ViewBindings.findChildViewById(rootView, id);
      if (gridFourTop == null) {
        break missingId;
      }

      id = R.id.no_grid_container;
      FrameLayout noGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (noGridContainer == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      PulseCountDown tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_counter_1;
      PulseCountDown tvCounter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter1 == null) {
        break missingId;
      }

      id = R.id.tv_counter_2;
      PulseCountDown tvCounter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter2 == null) {
        break missingId;
      }

      id = R.id.tv_counter_3;
      PulseCountDown tvCounter3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter3 == null) {
        break missingId;
      }

      id = R.id.tv_counter_4;
      PulseCountDown tvCounter4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter4 == null) {
        break missingId;
      }

      id = R.id.two_grid_container;
      LinearLayout twoGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (twoGridContainer == null) {
        break missingId;
      }

      id = R.id.two_tv_counter_1;
      PulseCountDown twoTvCounter1 = ViewBindings.findChildViewById(rootView, id);
      if (twoTvCounter1 == null) {
        break missingId;
      }

      id = R.id.two_tv_counter_2;
      PulseCountDown twoTvCounter2 = ViewBindings.findChildViewById(rootView, id);
      if (twoTvCounter2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout comes
      // last, so a root of another type fails here with ClassCastException only after all ids were
      // found.
      return new ActivityCameraGridBinding((RelativeLayout) rootView, bottomOption, buttonFlash,
          buttonRetake, cameraPreview, captureFourBottomLeft, captureFourBottomRight,
          captureFourTopLeft, captureFourTopRight, captureSingle, captureTwoBottom, captureTwoTop,
          close, closeCamera, closeCameraTwo, fourGridContainer, gridFourBottom, gridFourTop,
          noGridContainer, tvCounter, tvCounter1, tvCounter2, tvCounter3, tvCounter4,
          twoGridContainer, twoTvCounter1, twoTvCounter2);
    }
    // Turns the failed integer id into its package:type/entry resource name, so a missing close
    // view is reported by its id/close entry rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
