/*
 * Builds a typed holder for the views of the fragment_download layout, so callers reach each
 * required child through a final field instead of repeated id lookups. The two inflate overloads
 * turn the layout resource into a view tree and pass its root to bind. bind finds twenty-five
 * children by id in a fixed order and checks each for null. It then either builds the holder or
 * throws naming the first absent id. The holder keeps no state beyond the references it was built
 * with, and a caller can also call bind directly on a tree inflated elsewhere.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is final and set once by the private constructor, so a holder always reflects
 * the one view tree it was bound to; a fresh inflation needs a fresh holder.
 */
public final class FragmentDownloadBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView bulbIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView0;

  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final TextInputEditText etURL;

  @NonNull
  public final ImageView fb1;

  @NonNull
  public final TextView fb2;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final FrameLayout flAdplaceholder2;

  @NonNull
  public final TextView instaprivatefbprivate;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final LinearLayout likee;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llTikTok;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llroposo;

  @NonNull
  public final LinearLayout llsharechat;

  @NonNull
  public final LinearLayout llytdbtn;

  @NonNull
  public final LinearLayout purl;

  @NonNull
  public final LinearLayout rvGallery;

  @NonNull
  public final TextInputLayout vurl;

  /**
   * Private so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private FragmentDownloadBinding(@NonNull ScrollView rootView, @NonNull Button btnDownload,
      @NonNull ImageView bulbIcon, @NonNull CardView cardView, @NonNull CardView cardView0,
      @NonNull LinearLayout clMain, @NonNull TextInputEditText etURL, @NonNull ImageView fb1,
      @NonNull TextView fb2, @NonNull FrameLayout flAdplaceholder,
      @NonNull FrameLayout flAdplaceholder2, @NonNull TextView instaprivatefbprivate,
      @NonNull ImageView ivHelp, @NonNull ImageView ivLink, @NonNull LinearLayout likee,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llInstagram,
      @NonNull LinearLayout llTikTok, @NonNull LinearLayout llTips, @NonNull LinearLayout llTwitter,
      @NonNull LinearLayout llroposo, @NonNull LinearLayout llsharechat,
      @NonNull LinearLayout llytdbtn, @NonNull LinearLayout purl, @NonNull LinearLayout rvGallery,
      @NonNull TextInputLayout vurl) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.bulbIcon = bulbIcon;
    this.cardView = cardView;
    this.cardView0 = cardView0;
    this.clMain = clMain;
    this.etURL = etURL;
    this.fb1 = fb1;
    this.fb2 = fb2;
    this.flAdplaceholder = flAdplaceholder;
    this.flAdplaceholder2 = flAdplaceholder2;
    this.instaprivatefbprivate = instaprivatefbprivate;
    this.ivHelp = ivHelp;
    this.ivLink = ivLink;
    this.likee = likee;
    this.llFacebook = llFacebook;
    this.llInstagram = llInstagram;
    this.llTikTok = llTikTok;
    this.llTips = llTips;
    this.llTwitter = llTwitter;
    this.llroposo = llroposo;
    this.llsharechat = llsharechat;
    this.llytdbtn = llytdbtn;
    this.purl = purl;
    this.rvGallery = rvGallery;
    this.vurl = vurl;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView on it directly.
   */
  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true the inflater would return parent rather than the inflated root, and bind needs the
    // root itself; false still lets a non-null parent supply the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root is left already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView with ViewBindings.findChildViewById, setting id
   * before every lookup so it always names the view being sought. A view that exists under an id
   * but has another type fails with ClassCastException at its assignment, not with the
   * missing-view message.
   */
  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each null check breaks to the same exit, and the views found so far stay local until all
    // twenty-five are present.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.bulb_icon;
      ImageView bulbIcon = ViewBindings.findChildViewById(rootView, id);
      if (bulbIcon == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view0;
      CardView cardView0 = ViewBindings.findChildViewById(rootView, id);
      if (cardView0 == null) {
        break missingId;
      }

      id = R.id.clMain;
      LinearLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      // Example: if the layout lacked etURL, the five lookups before it would succeed, id would be
      // left at R.id.etURL, and the break would skip every later lookup and the constructor.
      id = R.id.etURL;
      TextInputEditText etURL = ViewBindings.findChildViewById(rootView, id);
      if (etURL == null) {
        break missingId;
      }

      id = R.id.fb1;
      ImageView fb1 = ViewBindings.findChildViewById(rootView, id);
      if (fb1 == null) {
        break missingId;
      }

      id = R.id.fb2;
      TextView fb2 = ViewBindings.findChildViewById(rootView, id);
      if (fb2 == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder2;
      FrameLayout flAdplaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder2 == null) {
        break missingId;
      }

      id = R.id.instaprivatefbprivate;
      TextView instaprivatefbprivate = ViewBindings.findChildViewById(rootView, id);
      if (instaprivatefbprivate == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.likee;
      LinearLayout likee = ViewBindings.findChildViewById(rootView, id);
      if (likee == null) {
        break missingId;
      }

      id = R.id.llFacebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.llInstagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.llTikTok;
      LinearLayout llTikTok = ViewBindings.findChildViewById(rootView, id);
      if (llTikTok == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.llTwitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.llroposo;
      LinearLayout llroposo = ViewBindings.findChildViewById(rootView, id);
      if (llroposo == null) {
        break missingId;
      }

      id = R.id.llsharechat;
      LinearLayout llsharechat = ViewBindings.findChildViewById(rootView, id);
      if (llsharechat == null) {
        break missingId;
      }

      id = R.id.llytdbtn;
      LinearLayout llytdbtn = ViewBindings.findChildViewById(rootView, id);
      if (llytdbtn == null) {
        break missingId;
      }

      id = R.id.purl;
      LinearLayout purl = ViewBindings.findChildViewById(rootView, id);
      if (purl == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      LinearLayout rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor only when vurl is found as well.
      id = R.id.vurl;
      TextInputLayout vurl = ViewBindings.findChildViewById(rootView, id);
      if (vurl == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so a tree with another root type throws
      // ClassCastException even when every child was found.
      return new FragmentDownloadBinding((ScrollView) rootView, btnDownload, bulbIcon, cardView,
          cardView0, clMain, etURL, fb1, fb2, flAdplaceholder, flAdplaceholder2,
          instaprivatefbprivate, ivHelp, ivLink, likee, llFacebook, llInstagram, llTikTok, llTips,
          llTwitter, llroposo, llsharechat, llytdbtn, purl, rvGallery, vurl);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, so several missing views surface
    // one at a time as each is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
