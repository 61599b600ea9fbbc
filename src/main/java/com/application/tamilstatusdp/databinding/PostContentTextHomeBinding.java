/*
 * Keeps typed references to the views of the post_content_text_home layout, whose root is a
 * CardView. The inflate overloads build the tree and hand it to bind, and bind can also wrap an
 * existing tree. bind finds four required children in a fixed order and throws a
 * NullPointerException naming the first one missing. The constructor is private, so any instance
 * has every field set.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.ui.CustomFontTextView;

public final class PostContentTextHomeBinding {
  /**
   * Returned by getRoot. bind casts the root to CardView, so any other root type fails with
   * ClassCastException before the child lookups.
   */
  private final CardView rootView;

  /**
   * The same object as rootView, taken by casting because the child search does not match the root
   * itself.
   */
  public final CardView bodyWrapper;

  public final FrameLayout colors;

  public final CustomFontTextView fullText;

  public final CustomFontTextView name;

  public final LinearLayout pattern;

  private PostContentTextHomeBinding(CardView rootView, CardView bodyWrapper,
      FrameLayout colors, CustomFontTextView fullText,
      CustomFontTextView name, LinearLayout pattern) {
    this.rootView = rootView;
    this.bodyWrapper = bodyWrapper;
    this.colors = colors;
    this.fullText = fullText;
    this.name = name;
    this.pattern = pattern;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static PostContentTextHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PostContentTextHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added by addView rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.post_content_text_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PostContentTextHomeBinding bind(View rootView) {
    // After a failed lookup this still holds the ID that was being searched, which the error path
    // reports.
    int id;
    missingId: {
      CardView bodyWrapper = (CardView) rootView;

      id = R.id.colors;
      FrameLayout colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      id = R.id.full_text;
      // The result is typed by the receiving variable, so a view with this ID of another class
      // fails with ClassCastException instead of returning null.
      CustomFontTextView fullText = ViewBindings.findChildViewById(rootView, id);
      if (fullText == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pattern;
      LinearLayout pattern = ViewBindings.findChildViewById(rootView, id);
      if (pattern == null) {
        break missingId;
      }

      return new PostContentTextHomeBinding((CardView) rootView, bodyWrapper, colors, fullText,
          name, pattern);
    }
    // If both name and pattern are missing, name is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
