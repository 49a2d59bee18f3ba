package com.pelsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaro.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReceived;

  @NonNull
  public final TextView txtDateSent;

  @NonNull
  public final TextView txtExplanation;

  @NonNull
  public final TextView txtGametitle;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReceived, @NonNull TextView txtDateSent, @NonNull TextView txtExplanation, @NonNull TextView txtGametitle) {
    this.rootView = rootView;
    this.imgReceived = imgReceived;
    this.txtDateSent = txtDateSent;
    this.txtExplanation = txtExplanation;
    this.txtGametitle = txtGametitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgReceived;
      ImageView imgReceived = ViewBindings.findChildViewById(rootView, id);
      if (imgReceived == null) {
        break missingId;
      }

      id = R.id.txtDateSent;
      TextView txtDateSent = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSent == null) {
        break missingId;
      }

      id = R.id.txtExplanation;
      TextView txtExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtExplanation == null) {
        break missingId;
      }

      id = R.id.txtGametitle;
      TextView txtGametitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGametitle == null) {
        break missingId;
      }

      return new ItemNotificationBinding((LinearLayout) rootView, imgReceived, txtDateSent, txtExplanation, txtGametitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
