/*
 * Connects an inflated image-editing layout to typed references for its child views, so callers
 * reach each child through a final field instead of repeated lookups. Control goes from either
 * inflate method, which builds the view tree from R.layout.activity_image_editing, into bind. Bind
 * finds each required child by its resource id and only then calls the private constructor. A
 * binding is therefore only produced with every field filled; if an id cannot be found, bind
 * throws and names the first absent id.
 */
package com.syrerix.smartsplitcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerix.smartsplitcamera.R;
import com.syrerix.smartsplitcamera.customClass.CustomSeekBar;
import com.google.android.gms.ads.AdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.warkiz.widget.IndicatorSeekBar;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Holds the root view and 57 public child references, all final and assigned once in the
 * constructor.
 */
public final class ActivityImageEditingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an ImageView and bound from R.id.ad_container, so only the ImageView API is available
   * through this field.
   */
  @NonNull
  public final ImageView adContainer;

  /**
   * An AdView from the Google Mobile Ads SDK, bound from R.id.av_banner; like every field here it
   * is never null once the binding exists.
   */
  @NonNull
  public final AdView avBanner;

  @NonNull
  public final ImageView binaryBtn;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView btnTextCenter;

  /**
   * buttonClose and buttonSave are ImageButtons, whereas the fields ending in Btn are plain
   * ImageViews.
   */
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageButton buttonSave;

  /**
   * color1 through color11 are eleven CardViews bound from color_1 to color_11, ordered by name as
   * text, so color10 and color11 sit between color1 and color2.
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

  /**
   * A ShapeableImageView from the Material Components library, bound from
   * R.id.editable_image_container.
   */
  @NonNull
  public final ShapeableImageView editableImageContainer;

  @NonNull
  public final ImageView filterOgBtn;

  /**
   * font1 through font15 are fifteen TextViews from font_1 to font_15, sorted the same textual
   * way, so font10 to font15 come before font2.
   */
  @NonNull
  public final TextView font1;

  @NonNull
  public final TextView font10;

  @NonNull
  public final TextView font11;

  @NonNull
  public final TextView font12;

  @NonNull
  public final TextView font13;

  @NonNull
  public final TextView font14;

  @NonNull
  public final TextView font15;

  @NonNull
  public final TextView font2;

  @NonNull
  public final TextView font3;

  @NonNull
  public final TextView font4;

  @NonNull
  public final TextView font5;

  @NonNull
  public final TextView font6;

  @NonNull
  public final TextView font7;

  @NonNull
  public final TextView font8;

  @NonNull
  public final TextView font9;

  @NonNull
  public final ImageView greenBlueBtn;

  @NonNull
  public final ImageView greyBtn;

  @NonNull
  public final ImageView invertBtn;

  @NonNull
  public final RelativeLayout mainImageContainer;

  @NonNull
  public final LinearLayout mainMenu;

  @NonNull
  public final LinearLayout mainOptionContainer;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final RadioButton radioContrast;

  @NonNull
  public final RadioButton radioCrop;

  @NonNull
  public final RadioButton radioFilter;

  /**
   * The RadioGroup from radio_group_option; the four RadioButtons radioContrast, radioCrop,
   * radioFilter and radioText are separate fields found by their own ids, not through the group.
   */
  @NonNull
  public final RadioGroup radioGroupOption;

  @NonNull
  public final RadioButton radioText;

  @NonNull
  public final ImageView redBlueBtn;

  @NonNull
  public final ImageView redGreenBtn;

  /**
   * seekbarContrast is an IndicatorSeekBar from the com.warkiz.widget library, while
   * seekbarImageRotation below is the app's CustomSeekBar, so the two do not share a declared
   * type.
   */
  @NonNull
  public final IndicatorSeekBar seekbarContrast;

  @NonNull
  public final CustomSeekBar seekbarImageRotation;

  @NonNull
  public final ImageView sepiaBtn;

  @NonNull
  public final LinearLayout subMenuContrast;

  @NonNull
  public final LinearLayout subMenuCrop;

  /**
   * A HorizontalScrollView, while the other three sub menus are LinearLayouts, so code handling
   * all four alike can only rely on the ViewGroup API they share.
   */
  @NonNull
  public final HorizontalScrollView subMenuFilter;

  @NonNull
  public final LinearLayout subMenuText;

  @NonNull
  public final RelativeLayout toolbarContainer;

  /**
   * Private, so bind is its only caller and each argument has already passed a null check there.
   */
  private ActivityImageEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adContainer, @NonNull AdView avBanner, @NonNull ImageView binaryBtn,
      @NonNull LinearLayout bottomView, @NonNull ImageView btnTextCenter,
      @NonNull ImageButton buttonClose, @NonNull ImageButton buttonSave, @NonNull CardView color1,
      @NonNull CardView color10, @NonNull CardView color11, @NonNull CardView color2,
      @NonNull CardView color3, @NonNull CardView color4, @NonNull CardView color5,
      @NonNull CardView color6, @NonNull CardView color7, @NonNull CardView color8,
      @NonNull CardView color9, @NonNull ShapeableImageView editableImageContainer,
      @NonNull ImageView filterOgBtn, @NonNull TextView font1, @NonNull TextView font10,
      @NonNull TextView font11, @NonNull TextView font12, @NonNull TextView font13,
      @NonNull TextView font14, @NonNull TextView font15, @NonNull TextView font2,
      @NonNull TextView font3, @NonNull TextView font4, @NonNull TextView font5,
      @NonNull TextView font6, @NonNull TextView font7, @NonNull TextView font8,
      @NonNull TextView font9, @NonNull ImageView greenBlueBtn, @NonNull ImageView greyBtn,
      @NonNull ImageView invertBtn, @NonNull RelativeLayout mainImageContainer,
      @NonNull LinearLayout mainMenu, @NonNull LinearLayout mainOptionContainer,
      @NonNull PhotoEditorView photoEditorView, @NonNull RadioButton radioContrast,
      @NonNull RadioButton radioCrop, @NonNull RadioButton radioFilter,
      @NonNull RadioGroup radioGroupOption, @NonNull RadioButton radioText,
      @NonNull ImageView redBlueBtn, @NonNull ImageView redGreenBtn,
      @NonNull IndicatorSeekBar seekbarContrast, @NonNull CustomSeekBar seekbarImageRotation,
      @NonNull ImageView sepiaBtn, @NonNull LinearLayout subMenuContrast,
      @NonNull LinearLayout subMenuCrop, @NonNull HorizontalScrollView subMenuFilter,
      @NonNull LinearLayout subMenuText, @NonNull RelativeLayout toolbarContainer) {
    // Plain assignments with no copying or validation; the binding holds the same view objects
    // that live in the tree.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.avBanner = avBanner;
    this.binaryBtn = binaryBtn;
    this.bottomView = bottomView;
    this.btnTextCenter = btnTextCenter;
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
    this.editableImageContainer = editableImageContainer;
    this.filterOgBtn = filterOgBtn;
    this.font1 = font1;
    this.font10 = font10;
    this.font11 = font11;
    this.font12 = font12;
    this.font13 = font13;
    this.font14 = font14;
    this.font15 = font15;
    this.font2 = font2;
    this.font3 = font3;
    this.font4 = font4;
    this.font5 = font5;
    this.font6 = font6;
    this.font7 = font7;
    this.font8 = font8;
    this.font9 = font9;
    this.greenBlueBtn = greenBlueBtn;
    this.greyBtn = greyBtn;
    this.invertBtn = invertBtn;
    this.mainImageContainer = mainImageContainer;
    this.mainMenu = mainMenu;
    this.mainOptionContainer = mainOptionContainer;
    this.photoEditorView = photoEditorView;
    this.radioContrast = radioContrast;
    this.radioCrop = radioCrop;
    this.radioFilter = radioFilter;
    this.radioGroupOption = radioGroupOption;
    this.radioText = radioText;
    this.redBlueBtn = redBlueBtn;
    this.redGreenBtn = redGreenBtn;
    this.seekbarContrast = seekbarContrast;
    this.seekbarImageRotation = seekbarImageRotation;
    this.sepiaBtn = sepiaBtn;
    this.subMenuContrast = subMenuContrast;
    this.subMenuCrop = subMenuCrop;
    this.subMenuFilter = subMenuFilter;
    this.subMenuText = subMenuText;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout rather than
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the XML root's layout parameters are not resolved
   * against any parent.
   */
  @NonNull
  public static ActivityImageEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the new view when it attaches; adding by hand keeps root pointing at the layout's own top
    // view for bind.
    View root = inflater.inflate(R.layout.activity_image_editing, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces here as bind's exception, after the view may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as it contains every required id and its root
   * is a ConstraintLayout.
   */
  @NonNull
  public static ActivityImageEditingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value, the id whose lookup failed, is
    // still in scope for the message after the break.
    int id;
    // The label missingId and the String local of the same name below do not clash, because Java
    // keeps labels and variables in separate namespaces; break is the only way to reach the throw.
    missingId: {
      // Each step stores the id before the lookup so that a failure reports the right name.
      id = R.id.ad_container;
      // findChildViewById searches below rootView and returns null when nothing matches; its
      // generic result is cast to the declared type, so a view of another class under this id
      // throws a ClassCastException instead.
      ImageView adContainer = ViewBindings.findChildViewById(rootView, id);
      // The first null ends all lookups; later ids are never checked, so only one missing view is
      // reported per call.
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.av_banner;
      AdView avBanner = ViewBindings.findChildViewById(rootView, id);
      if (avBanner == null) {
        break missingId;
      }

      id = R.id.binaryBtn;
      ImageView binaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (binaryBtn == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_text_center;
      ImageView btnTextCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnTextCenter == null) {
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

      // Example of reporting order: if both color_2 and color_10 were absent, color_10 is checked
      // first here and becomes the id in the exception, while color_2 is never reached.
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

      id = R.id.editable_image_container;
      ShapeableImageView editableImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (editableImageContainer == null) {
        break missingId;
      }

      id = R.id.filterOgBtn;
      ImageView filterOgBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterOgBtn == null) {
        break missingId;
      }

      id = R.id.font_1;
      TextView font1 = ViewBindings.findChildViewById(rootView, id);
      if (font1 == null) {
        break missingId;
      }

      id = R.id.font_10;
      TextView font10 = ViewBindings.findChildViewById(rootView, id);
      if (font10 == null) {
        break missingId;
      }

      id = R.id.font_11;
      TextView font11 = ViewBindings.findChildViewById(rootView, id);
      if (font11 == null) {
        break missingId;
      }

      id = R.id.font_12;
      TextView font12 = ViewBindings.findChildViewById(rootView, id);
      if (font12 == null) {
        break missingId;
      }

      id = R.id.font_13;
      TextView font13 = ViewBindings.findChildViewById(rootView, id);
      if (font13 == null) {
        break missingId;
      }

      id = R.id.font_14;
      TextView font14 = ViewBindings.findChildViewById(rootView, id);
      if (font14 == null) {
        break missingId;
      }

      id = R.id.font_15;
      TextView font15 = ViewBindings.findChildViewById(rootView, id);
      if (font15 == null) {
        break missingId;
      }

      id = R.id.font_2;
      TextView font2 = ViewBindings.findChildViewById(rootView, id);
      if (font2 == null) {
        break missingId;
      }

      id = R.id.font_3;
      TextView font3 = ViewBindings.findChildViewById(rootView, id);
      if (font3 == null) {
        break missingId;
      }

      id = R.id.font_4;
      TextView font4 = ViewBindings.findChildViewById(rootView, id);
      if (font4 == null) {
        break missingId;
      }

      id = R.id.font_5;
      TextView font5 = ViewBindings.findChildViewById(rootView, id);
      if (font5 == null) {
        break missingId;
      }

      id = R.id.font_6;
      TextView font6 = ViewBindings.findChildViewById(rootView, id);
      if (font6 == null) {
        break missingId;
      }

      id = R.id.font_7;
      TextView font7 = ViewBindings.findChildViewById(rootView, id);
      if (font7 == null) {
        break missingId;
      }

      id = R.id.font_8;
      TextView font8 = ViewBindings.findChildViewById(rootView, id);
      if (font8 == null) {
        break missingId;
      }

      id = R.id.font_9;
      TextView font9 = ViewBindings.findChildViewById(rootView, id);
      if (font9 == null) {
        break missingId;
      }

      id = R.id.greenBlueBtn;
      ImageView greenBlueBtn = ViewBindings.findChildViewById(rootView, id);
      if (greenBlueBtn == null) {
        break missingId;
      }

      id = R.id.greyBtn;
      ImageView greyBtn = ViewBindings.findChildViewById(rootView, id);
      if (greyBtn == null) {
        break missingId;
      }

      id = R.id.invertBtn;
      ImageView invertBtn = ViewBindings.findChildViewById(rootView, id);
      if (invertBtn == null) {
        break missingId;
      }

      id = R.id.main_image_container;
      RelativeLayout mainImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainImageContainer == null) {
        break missingId;
      }

      id = R.id.main_menu;
      LinearLayout mainMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainMenu == null) {
        break missingId;
      }

      id = R.id.main_option_container;
      LinearLayout mainOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainOptionContainer == null) {
        break missingId;
      }

      // Found by id like the plain widgets; the lookup does nothing specific to the editor
      // library, only the declared type differs.
      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.radio_contrast;
      RadioButton radioContrast = ViewBindings.findChildViewById(rootView, id);
      if (radioContrast == null) {
        break missingId;
      }

      id = R.id.radio_crop;
      RadioButton radioCrop = ViewBindings.findChildViewById(rootView, id);
      if (radioCrop == null) {
        break missingId;
      }

      id = R.id.radio_filter;
      RadioButton radioFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioFilter == null) {
        break missingId;
      }

      id = R.id.radio_group_option;
      RadioGroup radioGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOption == null) {
        break missingId;
      }

      id = R.id.radio_text;
      RadioButton radioText = ViewBindings.findChildViewById(rootView, id);
      if (radioText == null) {
        break missingId;
      }

      id = R.id.redBlueBtn;
      ImageView redBlueBtn = ViewBindings.findChildViewById(rootView, id);
      if (redBlueBtn == null) {
        break missingId;
      }

      id = R.id.redGreenBtn;
      ImageView redGreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (redGreenBtn == null) {
        break missingId;
      }

      // A view under seekbar_contrast must be an IndicatorSeekBar, or this assignment fails with a
      // ClassCastException rather than the missing-id error.
      id = R.id.seekbar_contrast;
      IndicatorSeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = R.id.seekbar_image_rotation;
      CustomSeekBar seekbarImageRotation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarImageRotation == null) {
        break missingId;
      }

      id = R.id.sepiaBtn;
      ImageView sepiaBtn = ViewBindings.findChildViewById(rootView, id);
      if (sepiaBtn == null) {
        break missingId;
      }

      id = R.id.sub_menu_contrast;
      LinearLayout subMenuContrast = ViewBindings.findChildViewById(rootView, id);
      if (subMenuContrast == null) {
        break missingId;
      }

      id = R.id.sub_menu_crop;
      LinearLayout subMenuCrop = ViewBindings.findChildViewById(rootView, id);
      if (subMenuCrop == null) {
        break missingId;
      }

      id = R.id.sub_menu_filter;
      HorizontalScrollView subMenuFilter = ViewBindings.findChildViewById(rootView, id);
      if (subMenuFilter == null) {
        break missingId;
      }

      id = R.id.sub_menu_text;
      LinearLayout subMenuText = ViewBindings.findChildViewById(rootView, id);
      if (subMenuText == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 57 children were found.
      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found, so a tree with all
      // ids but another root type fails here with a ClassCastException.
      return new ActivityImageEditingBinding((ConstraintLayout) rootView, adContainer, avBanner,
          binaryBtn, bottomView, btnTextCenter, buttonClose, buttonSave, color1, color10, color11,
          color2, color3, color4, color5, color6, color7, color8, color9, editableImageContainer,
          filterOgBtn, font1, font10, font11, font12, font13, font14, font15, font2, font3, font4,
          font5, font6, font7, font8, font9, greenBlueBtn, greyBtn, invertBtn, mainImageContainer,
          mainMenu, mainOptionContainer, photoEditorView, radioContrast, radioCrop, radioFilter,
          radioGroupOption, radioText, redBlueBtn, redGreenBtn, seekbarContrast,
          seekbarImageRotation, sepiaBtn, subMenuContrast, subMenuCrop, subMenuFilter, subMenuText,
          toolbarContainer);
    }
    // getResourceName turns the int id into its package:type/entry text, for example ending in
    // id/color_10, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate nor bind declares it, and callers see a crash unless they
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
