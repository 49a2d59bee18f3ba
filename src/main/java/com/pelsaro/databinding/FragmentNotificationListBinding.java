package com.pelsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelsaro.R;

public final class FragmentNotificationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progNotifications;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView txtNoNotification;

  private FragmentNotificationListBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressIndicator progNotifications, @NonNull RecyclerView rvNotifications, @NonNull TextView txtNoNotification) {
    this.rootView = rootView;
    this.progNotifications = progNotifications;
    this.rvNotifications = rvNotifications;
    this.txtNoNotification = txtNoNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progNotifications;
      CircularProgressIndicator progNotifications = ViewBindings.findChildViewById(rootView, id);
      if (progNotifications == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.txtNoNotification;
      TextView txtNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNoNotification == null) {
        break missingId;
      }

      return new FragmentNotificationListBinding((FrameLayout) rootView, progNotifications, rvNotifications, txtNoNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
