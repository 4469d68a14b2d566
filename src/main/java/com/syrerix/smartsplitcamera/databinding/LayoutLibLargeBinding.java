/*
 * Holds the views of one layout_lib_large gallery item, which are the card, the image inside it
 * and the selection overlay, together with its FrameLayout root. inflate builds the tree and
 * passes it to bind. bind looks up the three ids in a fixed order and throws a
 * NullPointerException naming the first one missing, so a layout that lacks any of them fails at
 * bind time rather than on first use.
 */
package com.syrerix.smartsplitcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerix.smartsplitcamera.R;

/**
 * Binding for layout_lib_large, one gallery item: FrameLayout root, the card, its image and the
 * selection overlay, all required.
 */
public final class LayoutLibLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final FrameLayout selectionContainer;

  private LayoutLibLargeBinding(@NonNull FrameLayout rootView, @NonNull CardView imageCard,
      @NonNull ImageView imageContainer, @NonNull FrameLayout selectionContainer) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.imageContainer = imageContainer;
    this.selectionContainer = selectionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLibLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLibLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so a parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lib_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLibLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // if image_card is found but image_container is not, the message names image_container.
    missingId: {
      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_container;
      ImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.selection_container;
      FrameLayout selectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutLibLargeBinding((FrameLayout) rootView, imageCard, imageContainer,
          selectionContainer);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
