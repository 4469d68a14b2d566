/*
 * Binds the selection toolbar layout, whose root is a RelativeLayout, to typed references for its
 * delete, select-all, cancel and share image buttons and its count text. Both inflate overloads
 * end in bind, which looks up each child by resource id in a fixed order and stops at the first
 * one that is absent. Callers get the root through getRoot and reach each widget through the
 * public final fields.
 */
package com.syrerix.smartsplitcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerix.smartsplitcamera.R;

public final class LayoutSelectionToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteImagesButton;

  @NonNull
  public final ImageView selectAllButton;

  @NonNull
  public final ImageView selectionCancelButton;

  @NonNull
  public final TextView selectionCount;

  @NonNull
  public final ImageView shareImagesButton;

  private LayoutSelectionToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteImagesButton, @NonNull ImageView selectAllButton,
      @NonNull ImageView selectionCancelButton, @NonNull TextView selectionCount,
      @NonNull ImageView shareImagesButton) {
    this.rootView = rootView;
    this.deleteImagesButton = deleteImagesButton;
    this.selectAllButton = selectAllButton;
    this.selectionCancelButton = selectionCancelButton;
    this.selectionCount = selectionCount;
    this.shareImagesButton = shareImagesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind always
    // receives the RelativeLayout; parent is still used to build its layout params.
    View root = inflater.inflate(R.layout.layout_selection_toolbar, parent, false);
    // When attachToParent is true, parent must not be null even though it is marked @Nullable; the
    // one-argument overload passes null with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view; for
    // example, if select_all_button is absent, id holds R.id.select_all_button and the later views
    // are never searched.
    missingId: {
      id = R.id.delete_images_button;
      ImageView deleteImagesButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteImagesButton == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      ImageView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.selection_cancel_button;
      ImageView selectionCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionCancelButton == null) {
        break missingId;
      }

      id = R.id.selection_count;
      TextView selectionCount = ViewBindings.findChildViewById(rootView, id);
      if (selectionCount == null) {
        break missingId;
      }

      id = R.id.share_images_button;
      ImageView shareImagesButton = ViewBindings.findChildViewById(rootView, id);
      if (shareImagesButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutSelectionToolbarBinding((RelativeLayout) rootView, deleteImagesButton,
          selectAllButton, selectionCancelButton, selectionCount, shareImagesButton);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
