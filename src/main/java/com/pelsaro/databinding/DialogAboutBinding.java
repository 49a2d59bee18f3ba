/*
 * Binds the dialog_about layout, a ScrollView root holding three TextViews, to typed references.
 * inflate creates the tree and passes it to bind, which finds each label by id and builds the
 * object only when all three exist. Otherwise bind throws a NullPointerException naming the first
 * id it could not find.
 */
package com.pelsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaro.R;

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView lblAppVersion;

  @NonNull
  public final TextView lblThankyou;

  @NonNull
  public final TextView lblWebsite;

  /**
   * Private, so bind is the only caller, and only after all three labels were found.
   */
  private DialogAboutBinding(@NonNull ScrollView rootView, @NonNull TextView lblAppVersion,
      @NonNull TextView lblThankyou, @NonNull TextView lblWebsite) {
    this.rootView = rootView;
    this.lblAppVersion = lblAppVersion;
    this.lblThankyou = lblThankyou;
    this.lblWebsite = lblWebsite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself and uses parent only for layout
    // parameters. attachToParent true adds the root to parent, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.lblAppVersion;
      TextView lblAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblAppVersion == null) {
        break missingId;
      }

      id = R.id.lblThankyou;
      TextView lblThankyou = ViewBindings.findChildViewById(rootView, id);
      if (lblThankyou == null) {
        break missingId;
      }

      id = R.id.lblWebsite;
      TextView lblWebsite = ViewBindings.findChildViewById(rootView, id);
      if (lblWebsite == null) {
        break missingId;
      }

      // A root of another type fails this cast with a ClassCastException instead of reaching the
      // missing-view report.
      return new DialogAboutBinding((ScrollView) rootView, lblAppVersion, lblThankyou, lblWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
