/*
 * Binds the activity_setup layout, rooted in a DrawerLayout, to its app bar, toolbar, a
 * FrameLayout container and a LinearProgressIndicator. inflate builds the tree and calls bind,
 * which finds each child by id and only then constructs the object. A missing child ends in a
 * NullPointerException naming its id, so a returned binding always has every field set.
 */
package com.pelsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelsaro.R;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The same object as the root: bind assigns the cast root view here instead of searching for an
   * id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final LinearProgressIndicator progBarSetup;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySetupBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragContainer,
      @NonNull LinearProgressIndicator progBarSetup, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.fragContainer = fragContainer;
    this.progBarSetup = progBarSetup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and uses parent only for
    // layout parameters. attachToParent true then adds the root to parent, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups. Once appBarLayout has been found, a
      // non-DrawerLayout root throws a ClassCastException here and never reaches the missing-id
      // report for later views.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragContainer;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.progBarSetup;
      LinearProgressIndicator progBarSetup = ViewBindings.findChildViewById(rootView, id);
      if (progBarSetup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySetupBinding((DrawerLayout) rootView, appBarLayout, drawerLayout,
          fragContainer, progBarSetup, toolbar);
    }
    // id holds the last id assigned before the break, so the message names exactly the child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
