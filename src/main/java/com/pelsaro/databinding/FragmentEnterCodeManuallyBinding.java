package com.pelsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsaro.R;

public final class FragmentEnterCodeManuallyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnLink;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText txtEdtGuid;

  private FragmentEnterCodeManuallyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnLink, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText txtEdtGuid) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLink = btnLink;
    this.textInputLayout = textInputLayout;
    this.txtEdtGuid = txtEdtGuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterCodeManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCodeManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enter_code_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCodeManuallyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLink;
      Button btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.txtEdtGuid;
      TextInputEditText txtEdtGuid = ViewBindings.findChildViewById(rootView, id);
      if (txtEdtGuid == null) {
        break missingId;
      }

      return new FragmentEnterCodeManuallyBinding((LinearLayout) rootView, btnCancel, btnLink, textInputLayout, txtEdtGuid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
