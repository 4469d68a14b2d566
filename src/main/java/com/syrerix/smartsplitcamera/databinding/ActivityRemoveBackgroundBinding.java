/*
 * Holds typed references to the views of the activity_remove_background layout so callers can
 * reach them without doing their own lookups. An instance comes from inflate, which builds the
 * layout and passes its root to bind, or from calling bind directly on a view tree inflated
 * elsewhere. bind looks up forty-five views by id one after another and stops at the first one
 * that is absent, throwing a NullPointerException that names it. If all are found, it hands them
 * to the private constructor, and the fields never change after that. getRoot returns the top
 * RelativeLayout, under which all the other fields sit.
 */
package com.syrerix.smartsplitcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.syrerix.smartsplitcamera.R;
import com.syrerix.smartsplitcamera.customClass.DrawView;
import com.google.android.gms.ads.AdView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Each public field is final and non-null once construction finishes, so code holding a binding
 * can use any of these views directly. The constructor is private, so bind is the only way to
 * build one.
 */
public final class ActivityRemoveBackgroundBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. bind casts the passed view to that type, so a layout
   * whose top element is anything else fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adContainer;

  @NonNull
  public final AdView avBanner;

  @NonNull
  public final LinearLayout bgBottomMenu;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout brushSizeContainer;

  @NonNull
  public final ImageView btnAutoRemove;

  @NonNull
  public final TextView btnEraseClose;

  @NonNull
  public final TextView btnEraseDone;

  @NonNull
  public final ImageView btnLeftRotate;

  @NonNull
  public final ImageView btnManualRemove;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final ImageView btnRightRotate;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final ImageView btnZoom;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageButton buttonSave;

  /**
   * The eleven CardView fields are declared, passed and looked up in text order of their names. So
   * color10 and color11 come right after color1 rather than after color9; keep that in mind when
   * matching a field to its id.
   */
  @NonNull
  public final CardView color1;

  @NonNull
  public final CardView color10;

  @NonNull
  public final CardView color11;

  @NonNull
  public final CardView color2;

  @NonNull
  public final CardView color3;

  @NonNull
  public final CardView color4;

  @NonNull
  public final CardView color5;

  @NonNull
  public final CardView color6;

  @NonNull
  public final CardView color7;

  @NonNull
  public final CardView color8;

  @NonNull
  public final CardView color9;

  @NonNull
  public final LinearLayout containerBrightness;

  @NonNull
  public final HorizontalScrollView containerColorBg;

  @NonNull
  public final LinearLayout containerEraser;

  @NonNull
  public final LinearLayout containerRotate;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final FrameLayout drawViewLayout;

  @NonNull
  public final GestureFrameLayout gestureView;

  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final FrameLayout loadingModal;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RadioButton radioColor;

  @NonNull
  public final RadioButton radioContrast;

  @NonNull
  public final RadioButton radioEraser;

  @NonNull
  public final RadioGroup radioGroupOption;

  @NonNull
  public final RadioButton radioRotate;

  @NonNull
  public final IndicatorSeekBar seekbarContrast;

  @NonNull
  public final IndicatorSeekBar seekbarEraserBrush;

  @NonNull
  public final RelativeLayout toolbarContainer;

  /**
   * Takes its forty-five views in the same positional order that bind passes them. Many neighbours
   * share a type, for example eleven CardViews and nine ImageViews, so a swapped pair still
   * compiles and silently puts the wrong view in a field.
   */
  private ActivityRemoveBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adContainer, @NonNull AdView avBanner, @NonNull LinearLayout bgBottomMenu,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout brushSizeContainer,
      @NonNull ImageView btnAutoRemove, @NonNull TextView btnEraseClose,
      @NonNull TextView btnEraseDone, @NonNull ImageView btnLeftRotate,
      @NonNull ImageView btnManualRemove, @NonNull ImageView btnRedo,
      @NonNull ImageView btnRightRotate, @NonNull ImageView btnUndo, @NonNull ImageView btnZoom,
      @NonNull ImageButton buttonClose, @NonNull ImageButton buttonSave, @NonNull CardView color1,
      @NonNull CardView color10, @NonNull CardView color11, @NonNull CardView color2,
      @NonNull CardView color3, @NonNull CardView color4, @NonNull CardView color5,
      @NonNull CardView color6, @NonNull CardView color7, @NonNull CardView color8,
      @NonNull CardView color9, @NonNull LinearLayout containerBrightness,
      @NonNull HorizontalScrollView containerColorBg, @NonNull LinearLayout containerEraser,
      @NonNull LinearLayout containerRotate, @NonNull DrawView drawView,
      @NonNull FrameLayout drawViewLayout, @NonNull GestureFrameLayout gestureView,
      @NonNull ImageView imageContainer, @NonNull FrameLayout loadingModal,
      @NonNull ProgressBar loadingView, @NonNull RadioButton radioColor,
      @NonNull RadioButton radioContrast, @NonNull RadioButton radioEraser,
      @NonNull RadioGroup radioGroupOption, @NonNull RadioButton radioRotate,
      @NonNull IndicatorSeekBar seekbarContrast, @NonNull IndicatorSeekBar seekbarEraserBrush,
      @NonNull RelativeLayout toolbarContainer) {
    // Plain assignment with no checks: the non-null guarantee comes entirely from bind, which has
    // already rejected any missing view.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.avBanner = avBanner;
    this.bgBottomMenu = bgBottomMenu;
    this.bottomView = bottomView;
    this.brushSizeContainer = brushSizeContainer;
    this.btnAutoRemove = btnAutoRemove;
    this.btnEraseClose = btnEraseClose;
    this.btnEraseDone = btnEraseDone;
    this.btnLeftRotate = btnLeftRotate;
    this.btnManualRemove = btnManualRemove;
    this.btnRedo = btnRedo;
    this.btnRightRotate = btnRightRotate;
    this.btnUndo = btnUndo;
    this.btnZoom = btnZoom;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.color1 = color1;
    this.color10 = color10;
    this.color11 = color11;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.color9 = color9;
    this.containerBrightness = containerBrightness;
    this.containerColorBg = containerColorBg;
    this.containerEraser = containerEraser;
    this.containerRotate = containerRotate;
    this.drawView = drawView;
    this.drawViewLayout = drawViewLayout;
    this.gestureView = gestureView;
    this.imageContainer = imageContainer;
    this.loadingModal = loadingModal;
    this.loadingView = loadingView;
    this.radioColor = radioColor;
    this.radioContrast = radioContrast;
    this.radioEraser = radioEraser;
    this.radioGroupOption = radioGroupOption;
    this.radioRotate = radioRotate;
    this.seekbarContrast = seekbarContrast;
    this.seekbarEraserBrush = seekbarEraserBrush;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Returns the same RelativeLayout instance that was passed to the constructor; repeated calls
   * neither re-inflate nor copy it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Because no parent is given, the
   * root's XML layout attributes are not turned into layout parameters, and the caller must add or
   * size the root itself.
   */
  @NonNull
  public static ActivityRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false so the inflater returns the layout's own root rather than
    // the parent. When a parent is given, it is still used to build layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.activity_remove_background, parent, false);
    // Attaching is done here by hand, after inflation and before bind, so passing true for the
    // flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here even when the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. It either
   * returns a binding with every field set or throws; it never returns a partly filled one.
   */
  @NonNull
  public static ActivityRemoveBackgroundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into the outer variable before searching. A break out of this
    // block therefore leaves id holding exactly the view that was absent, and the code after the
    // block uses it for the message.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The result type comes from the declared variable, so a view of another class under
      // this id fails with a ClassCastException rather than returning null.
      ImageView adContainer = ViewBindings.findChildViewById(rootView, id);
      // Checks run in this order and stop at the first failure, so when several ids are missing
      // only the earliest one is reported. For example, a layout lacking both av_banner and
      // toolbar_container produces a message about av_banner.
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.av_banner;
      AdView avBanner = ViewBindings.findChildViewById(rootView, id);
      if (avBanner == null) {
        break missingId;
      }

      id = R.id.bg_bottom_menu;
      LinearLayout bgBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bgBottomMenu == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.brush_size_container;
      LinearLayout brushSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeContainer == null) {
        break missingId;
      }

      id = R.id.btn_auto_remove;
      ImageView btnAutoRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoRemove == null) {
        break missingId;
      }

      id = R.id.btn_erase_close;
      TextView btnEraseClose = ViewBindings.findChildViewById(rootView, id);
      if (btnEraseClose == null) {
        break missingId;
      }

      id = R.id.btn_erase_done;
      TextView btnEraseDone = ViewBindings.findChildViewById(rootView, id);
      if (btnEraseDone == null) {
        break missingId;
      }

      id = R.id.btn_left_rotate;
      ImageView btnLeftRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftRotate == null) {
        break missingId;
      }

      id = R.id.btn_manual_remove;
      ImageView btnManualRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnManualRemove == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      ImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_right_rotate;
      ImageView btnRightRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRightRotate == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btn_zoom;
      ImageView btnZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_save;
      ImageButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.color_1;
      CardView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      // color_10 and color_11 are checked before color_2, following the same name order used for
      // the fields.
      id = R.id.color_10;
      CardView color10 = ViewBindings.findChildViewById(rootView, id);
      if (color10 == null) {
        break missingId;
      }

      id = R.id.color_11;
      CardView color11 = ViewBindings.findChildViewById(rootView, id);
      if (color11 == null) {
        break missingId;
      }

      id = R.id.color_2;
      CardView color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color_3;
      CardView color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color_4;
      CardView color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color_5;
      CardView color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color_6;
      CardView color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color_7;
      CardView color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color_8;
      CardView color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.color_9;
      CardView color9 = ViewBindings.findChildViewById(rootView, id);
      if (color9 == null) {
        break missingId;
      }

      id = R.id.container_brightness;
      LinearLayout containerBrightness = ViewBindings.findChildViewById(rootView, id);
      if (containerBrightness == null) {
        break missingId;
      }

      id = R.id.container_color_bg;
      HorizontalScrollView containerColorBg = ViewBindings.findChildViewById(rootView, id);
      if (containerColorBg == null) {
        break missingId;
      }

      id = R.id.container_eraser;
      LinearLayout containerEraser = ViewBindings.findChildViewById(rootView, id);
      if (containerEraser == null) {
        break missingId;
      }

      id = R.id.container_rotate;
      LinearLayout containerRotate = ViewBindings.findChildViewById(rootView, id);
      if (containerRotate == null) {
        break missingId;
      }

      id = R.id.drawView;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.drawViewLayout;
      FrameLayout drawViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawViewLayout == null) {
        break missingId;
      }

      id = R.id.gesture_view;
      GestureFrameLayout gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.image_container;
      ImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.loadingModal;
      FrameLayout loadingModal = ViewBindings.findChildViewById(rootView, id);
      if (loadingModal == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.radio_color;
      RadioButton radioColor = ViewBindings.findChildViewById(rootView, id);
      if (radioColor == null) {
        break missingId;
      }

      id = R.id.radio_contrast;
      RadioButton radioContrast = ViewBindings.findChildViewById(rootView, id);
      if (radioContrast == null) {
        break missingId;
      }

      id = R.id.radio_eraser;
      RadioButton radioEraser = ViewBindings.findChildViewById(rootView, id);
      if (radioEraser == null) {
        break missingId;
      }

      id = R.id.radio_group_option;
      RadioGroup radioGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOption == null) {
        break missingId;
      }

      id = R.id.radio_rotate;
      RadioButton radioRotate = ViewBindings.findChildViewById(rootView, id);
      if (radioRotate == null) {
        break missingId;
      }

      id = R.id.seekbar_contrast;
      IndicatorSeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = R.id.seekbar_eraser_brush;
      IndicatorSeekBar seekbarEraserBrush = ViewBindings.findChildViewById(rootView, id);
      if (seekbarEraserBrush == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all forty-five views were found.
      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds, so a wrong root type
      // shows up as a ClassCastException, not as the missing-id error. The argument list must line
      // up position by position with the constructor parameters.
      return new ActivityRemoveBackgroundBinding((RelativeLayout) rootView, adContainer, avBanner,
          bgBottomMenu, bottomView, brushSizeContainer, btnAutoRemove, btnEraseClose, btnEraseDone,
          btnLeftRotate, btnManualRemove, btnRedo, btnRightRotate, btnUndo, btnZoom, buttonClose,
          buttonSave, color1, color10, color11, color2, color3, color4, color5, color6, color7,
          color8, color9, containerBrightness, containerColorBg, containerEraser, containerRotate,
          drawView, drawViewLayout, gestureView, imageContainer, loadingModal, loadingView,
          radioColor, radioContrast, radioEraser, radioGroupOption, radioRotate, seekbarContrast,
          seekbarEraserBrush, toolbarContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so a missing bottom_view gives a name ending in id/bottom_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and, through it, out of both inflate methods; nothing
    // in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
