/*
 * Binds the views of the activity_preview_and_share layout to typed public fields, so callers can
 * use them without repeated lookups. The inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id in a fixed order and creates the
 * binding only when every one is present. The root must be a LinearLayout, and it serves as both
 * getRoot's result and llParentView. All fields are final and set once in the private constructor,
 * so an instance refers to a single view tree for its whole life.
 */
package com.syrerix.smartsplitcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerix.smartsplitcamera.R;
import com.google.android.gms.ads.AdView;

/**
 * Each public field is a view found under the id of the same spelling in bind, declared non-null
 * because construction only happens after every lookup succeeded.
 */
public final class ActivityPreviewAndShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView avBannerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivDropbox;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivInsta;

  @NonNull
  public final ImageView ivPinterest;

  @NonNull
  public final Button ivShareImage;

  @NonNull
  public final ImageView ivSnapchat;

  @NonNull
  public final ImageView ivStaticBannerView;

  @NonNull
  public final ImageView ivTelegram;

  @NonNull
  public final ImageView ivTumblr;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final RelativeLayout rlEditorView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to obtain an instance, which keeps the non-null guarantee
   * on every field.
   */
  private ActivityPreviewAndShareBinding(@NonNull LinearLayout rootView, @NonNull AdView avBannerView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDone, @NonNull ImageView ivDropbox,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivImage, @NonNull ImageView ivInsta,
      @NonNull ImageView ivPinterest, @NonNull Button ivShareImage, @NonNull ImageView ivSnapchat,
      @NonNull ImageView ivStaticBannerView, @NonNull ImageView ivTelegram,
      @NonNull ImageView ivTumblr, @NonNull ImageView ivTwitter, @NonNull ImageView ivWhatsapp,
      @NonNull ImageView ivYoutube, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llParentView, @NonNull RelativeLayout rlEditorView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avBannerView = avBannerView;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.ivDropbox = ivDropbox;
    this.ivFacebook = ivFacebook;
    this.ivImage = ivImage;
    this.ivInsta = ivInsta;
    this.ivPinterest = ivPinterest;
    this.ivShareImage = ivShareImage;
    this.ivSnapchat = ivSnapchat;
    this.ivStaticBannerView = ivStaticBannerView;
    this.ivTelegram = ivTelegram;
    this.ivTumblr = ivTumblr;
    this.ivTwitter = ivTwitter;
    this.ivWhatsapp = ivWhatsapp;
    this.ivYoutube = ivYoutube;
    this.llBottomView = llBottomView;
    this.llParentView = llParentView;
    this.rlEditorView = rlEditorView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as llParentView, since bind passes the one root view for both.
    return rootView;
  }

  @NonNull
  public static ActivityPreviewAndShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and inflated
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always disabled in the inflater call itself; when attachToParent is true the
    // root is added afterwards with addView. In that case parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_preview_and_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewAndShareBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failure it names the view that was
    // missing.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping construction and
    // falling through to the exception below.
    missingId: {
      id = R.id.av_bannerView;
      // findChildViewById searches rootView's descendants, and the result is cast to the declared
      // type on assignment. A view of the wrong class under this id therefore fails with
      // ClassCastException, not with the missing-view error.
      AdView avBannerView = ViewBindings.findChildViewById(rootView, id);
      if (avBannerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_dropbox;
      ImageView ivDropbox = ViewBindings.findChildViewById(rootView, id);
      if (ivDropbox == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_insta;
      ImageView ivInsta = ViewBindings.findChildViewById(rootView, id);
      if (ivInsta == null) {
        break missingId;
      }

      id = R.id.iv_pinterest;
      ImageView ivPinterest = ViewBindings.findChildViewById(rootView, id);
      if (ivPinterest == null) {
        break missingId;
      }

      id = R.id.iv_share_image;
      Button ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.iv_snapchat;
      ImageView ivSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapchat == null) {
        break missingId;
      }

      id = R.id.iv_static_bannerView;
      ImageView ivStaticBannerView = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticBannerView == null) {
        break missingId;
      }

      id = R.id.iv_telegram;
      ImageView ivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.iv_tumblr;
      ImageView ivTumblr = ViewBindings.findChildViewById(rootView, id);
      if (ivTumblr == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.ll_bottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      // No lookup happens here. The root itself is cast, so a layout whose root is not a
      // LinearLayout throws ClassCastException at this line, while id still holds the previous
      // lookup's value.
      LinearLayout llParentView = (LinearLayout) rootView;

      id = R.id.rl_editor_view;
      RelativeLayout rlEditorView = ViewBindings.findChildViewById(rootView, id);
      if (rlEditorView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups above found a view. The root is cast a second time
      // for the rootView field, so the same view fills both the root and llParentView.
      return new ActivityPreviewAndShareBinding((LinearLayout) rootView, avBannerView, ivBack,
          ivDone, ivDropbox, ivFacebook, ivImage, ivInsta, ivPinterest, ivShareImage, ivSnapchat,
          ivStaticBannerView, ivTelegram, ivTumblr, ivTwitter, ivWhatsapp, ivYoutube, llBottomView,
          llParentView, rlEditorView, tvTitle);
    }
    // getResourceName turns the failing numeric id into its full resource name, so a missing
    // tv_title, for example, is reported by its resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a partly filled binding, and callers cannot catch a
    // missing view as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
