/*
 * Wraps the view tree of the activity_profile_update layout in one object whose public final
 * fields give typed access to twenty-one views, with getRoot returning the RelativeLayout at the
 * top. Both inflate overloads end in bind, and bind is the only caller of the private constructor,
 * so any instance exists only after every child lookup has succeeded. bind resolves ids one at a
 * time in a fixed order and stops at the first child it cannot find. It then turns that id into a
 * resource name for the exception message. No field changes after construction.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;

public final class ActivityProfileUpdateBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is reached through getRoot and is not looked up by id, so it
   * never appears among the child lookups in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final LinearLayout contentSignUp;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final RelativeLayout imageViewEditActivityNameEditPhoto;

  @NonNull
  public final TextView myTextView;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final EditText phoneEdittext;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Bound to sign_up_button as a RelativeLayout. signupButton below is a LinearLayout bound to
   * signup_button, so the two names refer to separate views with separate ids.
   */
  @NonNull
  public final RelativeLayout signUpButton;

  @NonNull
  public final LinearLayout signupButton;

  @NonNull
  public final EditText statusEdittext;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final EditText usernameEdittext;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor only stores them.
   */
  private ActivityProfileUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout backButton, @NonNull LinearLayout contentSignUp,
      @NonNull LinearLayout formContainer, @NonNull RelativeLayout image,
      @NonNull RelativeLayout imageViewEditActivityNameEditPhoto, @NonNull TextView myTextView,
      @NonNull RelativeLayout nameLayout, @NonNull EditText phoneEdittext,
      @NonNull ImageView phoneIcon, @NonNull RelativeLayout phoneLayout,
      @NonNull ImageView profilePicture, @NonNull ScrollView scrollview,
      @NonNull RelativeLayout signUpButton, @NonNull LinearLayout signupButton,
      @NonNull EditText statusEdittext, @NonNull ImageView statusIcon,
      @NonNull RelativeLayout statusLayout, @NonNull TextView title, @NonNull ImageView userIcon,
      @NonNull EditText usernameEdittext) {
    this.rootView = rootView;
    this.back = back;
    this.backButton = backButton;
    this.contentSignUp = contentSignUp;
    this.formContainer = formContainer;
    this.image = image;
    this.imageViewEditActivityNameEditPhoto = imageViewEditActivityNameEditPhoto;
    this.myTextView = myTextView;
    this.nameLayout = nameLayout;
    this.phoneEdittext = phoneEdittext;
    this.phoneIcon = phoneIcon;
    this.phoneLayout = phoneLayout;
    this.profilePicture = profilePicture;
    this.scrollview = scrollview;
    this.signUpButton = signUpButton;
    this.signupButton = signupButton;
    this.statusEdittext = statusEdittext;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.title = title;
    this.userIcon = userIcon;
    this.usernameEdittext = usernameEdittext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with a null parent and attachToParent false, so the root
   * gets no layout params taken from a container.
   */
  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent is only used by LayoutInflater to build
    // layout params for the root. Attaching is done by hand below so that bind still receives the
    // inflated root rather than the parent, which LayoutInflater would return if it attached.
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child by id under rootView and builds the binding. It throws
   * NullPointerException naming the first id not found. A ClassCastException arises if a found
   * view, or the root, is not of the declared type.
   */
  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in a fixed order from back to username_edittext. If both phone_icon and title
    // were absent, id would hold phone_icon when the break happens, so only that one is reported.
    missingId: {
      id = R.id.back;
      // findChildViewById gives null when no view with the id exists under rootView. Its result is
      // assigned straight to the declared widget type, so an ImageView is required here, not just
      // any view with this id.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_button;
      RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_sign_up;
      LinearLayout contentSignUp = ViewBindings.findChildViewById(rootView, id);
      if (contentSignUp == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.image;
      RelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_view_edit_activity_name_edit_photo;
      RelativeLayout imageViewEditActivityNameEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditActivityNameEditPhoto == null) {
        break missingId;
      }

      id = R.id.myTextView;
      TextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phone_edittext;
      EditText phoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdittext == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      RelativeLayout signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signup_button;
      LinearLayout signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.status_edittext;
      EditText statusEdittext = ViewBindings.findChildViewById(rootView, id);
      if (statusEdittext == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.username_edittext;
      EditText usernameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdittext == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-one lookups have passed. A tree with a
      // missing child therefore reports the missing id before a wrong root type could raise
      // ClassCastException.
      return new ActivityProfileUpdateBinding((RelativeLayout) rootView, back, backButton,
          contentSignUp, formContainer, image, imageViewEditActivityNameEditPhoto, myTextView,
          nameLayout, phoneEdittext, phoneIcon, phoneLayout, profilePicture, scrollview,
          signUpButton, signupButton, statusEdittext, statusIcon, statusLayout, title, userIcon,
          usernameEdittext);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
