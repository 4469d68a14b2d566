/*
 * Gives typed, final references to the views of the activity_dash_board layout, whose root is a
 * DrawerLayout. Either inflate overload inflates the layout unattached, optionally adds it to a
 * parent and passes the root to bind. bind resolves each required id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. Two fields are themselves bindings:
 * bind finds the included toolbar views as plain Views and hands each one to
 * LayoutSelectionToolbarBinding.bind or LayoutToolbarBinding.bind, so both nested objects are
 * built before this one is constructed.
 */
package com.syrerix.smartsplitcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerix.smartsplitcamera.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

/**
 * Every field is final and non-null once bind returns. The private root and drawerLayout refer to
 * the same DrawerLayout object.
 */
public final class ActivityDashBoardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView adContainer;

  @NonNull
  public final AdView avBanner;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView buttonRemoveBg;

  @NonNull
  public final CardView cameraButton;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView editImageButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Holds a nested binding rather than a view, so the toolbar widgets are reached through this
   * object. Its contents are set by its own bind method.
   */
  @NonNull
  public final LayoutSelectionToolbarBinding mSelectionToolBar;

  @NonNull
  public final LayoutToolbarBinding mToolbar;

  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final LinearLayout noImageContainer;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final LinearLayout selectionToolbarLayout;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Private, so instances come only from bind, which has already resolved and null-checked every
   * argument.
   */
  private ActivityDashBoardBinding(@NonNull DrawerLayout rootView, @NonNull ImageView adContainer,
      @NonNull AdView avBanner, @NonNull LinearLayout bottomView,
      @NonNull ImageView buttonRemoveBg, @NonNull CardView cameraButton,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView editImageButton,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView imageRv,
      @NonNull LinearLayout linearLayout, @NonNull LayoutSelectionToolbarBinding mSelectionToolBar,
      @NonNull LayoutToolbarBinding mToolbar, @NonNull CardView mainContainer,
      @NonNull NavigationView navigationView, @NonNull LinearLayout noImageContainer,
      @NonNull RelativeLayout relative, @NonNull LinearLayout selectionToolbarLayout,
      @NonNull RelativeLayout toolbarContainer, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.avBanner = avBanner;
    this.bottomView = bottomView;
    this.buttonRemoveBg = buttonRemoveBg;
    this.cameraButton = cameraButton;
    this.drawerLayout = drawerLayout;
    this.editImageButton = editImageButton;
    this.frameLayout = frameLayout;
    this.imageRv = imageRv;
    this.linearLayout = linearLayout;
    this.mSelectionToolBar = mSelectionToolBar;
    this.mToolbar = mToolbar;
    this.mainContainer = mainContainer;
    this.navigationView = navigationView;
    this.noImageContainer = noImageContainer;
    this.relative = relative;
    this.selectionToolbarLayout = selectionToolbarLayout;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLayout = toolbarLayout;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the DrawerLayout root itself and the parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here. If bind later
    // fails, the root stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBoardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first missing id breaks to the error path, leaving its
    // value in id for the message.
    missingId: {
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

      id = R.id.button_remove_bg;
      ImageView buttonRemoveBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveBg == null) {
        break missingId;
      }

      id = R.id.camera_button;
      CardView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      // The root is cast here, after five lookups. A root that is not a DrawerLayout therefore
      // throws ClassCastException even if later ids are missing, while a missing earlier id is
      // still reported first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edit_image_button;
      ImageView editImageButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_rv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.m_selection_tool_bar;
      // Fetched as a plain View because its concrete type is left to the nested binding that wraps
      // it.
      View mSelectionToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mSelectionToolBar == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. Any exception it throws leaves
      // this method directly and does not pass through the missing-id message below.
      LayoutSelectionToolbarBinding binding_mSelectionToolBar = LayoutSelectionToolbarBinding.bind(mSelectionToolBar);

      id = R.id.m_toolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_mToolbar = LayoutToolbarBinding.bind(mToolbar);

      id = R.id.main_container;
      CardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.no_image_container;
      LinearLayout noImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (noImageContainer == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.selection_toolbar_layout;
      LinearLayout selectionToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as drawerLayout, so the root and that
      // field always match.
      return new ActivityDashBoardBinding((DrawerLayout) rootView, adContainer, avBanner,
          bottomView, buttonRemoveBg, cameraButton, drawerLayout, editImageButton, frameLayout,
          imageRv, linearLayout, binding_mSelectionToolBar, binding_mToolbar, mainContainer,
          navigationView, noImageContainer, relative, selectionToolbarLayout, toolbarContainer,
          toolbarLayout, tvAppVersion);
    }
    // Converts the failed id into its package:type/entry resource name, so an absent
    // tv_app_version view is reported by its id/tv_app_version entry rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
