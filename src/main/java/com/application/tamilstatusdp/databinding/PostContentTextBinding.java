/*
 * Keeps typed references to the views of the post_content_text layout so callers can reach each
 * child without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind, or bind can be called on a tree inflated elsewhere. bind finds each required child and
 * then either returns a filled instance or throws. All fields are final and set once in the
 * private constructor, so an instance exists only when all eight child views were found.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;

public final class PostContentTextBinding {
  /**
   * The layout's top view, exposed through getRoot. bind casts it to LinearLayout, so a layout
   * whose root is another type fails with ClassCastException before any child lookup.
   */
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind takes it by casting the root instead of looking it up,
   * because the child search only looks below the root.
   */
  public final LinearLayout bodyWrapper;

  public final ImageView collapseImage;

  public final FrameLayout colors;

  public final RelativeLayout expandPost;

  public final TextView expandText;

  public final TextView fullText;

  public final ScrollView fullTextScroll;

  public final LinearLayout pattern;

  public final LinearLayout textScrollBackground;

  private PostContentTextBinding(LinearLayout rootView, LinearLayout bodyWrapper,
      ImageView collapseImage, FrameLayout colors,
      RelativeLayout expandPost, TextView expandText, TextView fullText,
      ScrollView fullTextScroll, LinearLayout pattern,
      LinearLayout textScrollBackground) {
    this.rootView = rootView;
    this.bodyWrapper = bodyWrapper;
    this.collapseImage = collapseImage;
    this.colors = colors;
    this.expandPost = expandPost;
    this.expandText = expandText;
    this.fullText = fullText;
    this.fullTextScroll = fullTextScroll;
    this.pattern = pattern;
    this.textScrollBackground = textScrollBackground;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PostContentTextBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  public static PostContentTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, so the parent only
    // shapes the layout params; the view is then added through addView. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.post_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PostContentTextBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. After a break it names the first required view that
    // was missing, following the order in which the lookups run.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, so the
    // throw is written only once.
    missingId: {
      LinearLayout bodyWrapper = (LinearLayout) rootView;

      id = R.id.collapseImage;
      // findChildViewById searches the root's descendants by ID and returns null when nothing
      // matches; that null is what each check tests.
      ImageView collapseImage = ViewBindings.findChildViewById(rootView, id);
      if (collapseImage == null) {
        break missingId;
      }

      id = R.id.colors;
      FrameLayout colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      id = R.id.expandPost;
      RelativeLayout expandPost = ViewBindings.findChildViewById(rootView, id);
      if (expandPost == null) {
        break missingId;
      }

      id = R.id.expandText;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.full_text;
      TextView fullText = ViewBindings.findChildViewById(rootView, id);
      if (fullText == null) {
        break missingId;
      }

      id = R.id.full_text_scroll;
      ScrollView fullTextScroll = ViewBindings.findChildViewById(rootView, id);
      if (fullTextScroll == null) {
        break missingId;
      }

      id = R.id.pattern;
      LinearLayout pattern = ViewBindings.findChildViewById(rootView, id);
      if (pattern == null) {
        break missingId;
      }

      id = R.id.text_scroll_background;
      LinearLayout textScrollBackground = ViewBindings.findChildViewById(rootView, id);
      if (textScrollBackground == null) {
        break missingId;
      }

      return new PostContentTextBinding((LinearLayout) rootView, bodyWrapper, collapseImage, colors,
          expandPost, expandText, fullText, fullTextScroll, pattern, textScrollBackground);
    }
    // Turns the numeric ID into its full resource name, so when collapseImage is absent the
    // message names that entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
