/*
 * Binds the activity_welcome_screen2 layout to four typed fields under a ConstraintLayout root.
 * inflate builds the layout without attaching it, adds it to the given parent if asked, and passes
 * the root to bind. bind looks up get_start_button, imageView, textView and textView2 in that
 * order and throws a NullPointerException naming the first one that is absent. Otherwise it
 * returns a binding whose fields stay fixed.
 */
package com.syrerix.smartsplitcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerix.smartsplitcamera.R;

public final class ActivityWelcomeScreen2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button getStartButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * The parameter order must match the call in bind. textView and textView2 share a type, so
   * swapping them would still compile and cross the two fields.
   */
  private ActivityWelcomeScreen2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button getStartButton, @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.getStartButton = getStartButton;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome_screen2, parent, false);
    // Needs a non-null parent when the flag is true. The view is added before bind runs, so a
    // missing view still throws after the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeScreen2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found
    // and becomes the message text below.
    missingId: {
      id = R.id.get_start_button;
      Button getStartButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityWelcomeScreen2Binding((ConstraintLayout) rootView, getStartButton,
          imageView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
