package com.pelsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaro.R;

public final class DialogLinkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtFCMToken;

  @NonNull
  public final TextView txtGuid;

  private DialogLinkInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView txtFCMToken, @NonNull TextView txtGuid) {
    this.rootView = rootView;
    this.txtFCMToken = txtFCMToken;
    this.txtGuid = txtGuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_link_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtFCMToken;
      TextView txtFCMToken = ViewBindings.findChildViewById(rootView, id);
      if (txtFCMToken == null) {
        break missingId;
      }

      id = R.id.txtGuid;
      TextView txtGuid = ViewBindings.findChildViewById(rootView, id);
      if (txtGuid == null) {
        break missingId;
      }

      return new DialogLinkInfoBinding((LinearLayout) rootView, txtFCMToken, txtGuid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
