/*
 * Declares the data-binding API for the custom_material_card_view layout: three view references
 * and two bindable variables, an icon and a text. Their setters are abstract and implemented by
 * CustomMaterialCardViewBindingImpl. The static inflate and bind methods go through
 * ViewDataBinding, which inflates or maps the layout and returns the concrete binding. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.pelsaro.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsaro.R;
import com.pelsaro.custom.MaterialCardView;

public abstract class CustomMaterialCardViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardViewBuyPro;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the last icon passed to setIcon. The implementing setter announces changes to it under
   * property id 1.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mMyText;

  protected CustomMaterialCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardViewBuyPro, ImageView imgIcon, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewBuyPro = cardViewBuyPro;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the view changes on
   * the next binding pass rather than at once.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  /**
   * Returns the stored value, not what the ImageView shows. The view can lag behind until pending
   * bindings run.
   */
  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setMyText(@Nullable String myText);

  @Nullable
  public String getMyText() {
    return mMyText;
  }

  @NonNull
  public static CustomMaterialCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMaterialCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomMaterialCardViewBinding>inflateInternal(inflater, R.layout.custom_material_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMaterialCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMaterialCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomMaterialCardViewBinding>inflateInternal(inflater, R.layout.custom_material_card_view, null, false, component);
  }

  public static CustomMaterialCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMaterialCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id. That method returns a general
    // ViewDataBinding, hence the cast to this type.
    return (CustomMaterialCardViewBinding)bind(component, view, R.layout.custom_material_card_view);
  }
}
