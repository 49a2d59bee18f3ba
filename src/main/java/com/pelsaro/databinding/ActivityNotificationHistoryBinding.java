/*
 * Binds the activity_notification_history layout, rooted in a DrawerLayout, to typed references to
 * its app bar, toolbar, side NavigationView and a FragmentContainerView. The inflate overloads
 * build the tree and pass it to bind. bind resolves all four children by id before it constructs
 * the object, so every public field of a returned binding is non-null. A missing child ends in a
 * NullPointerException that names its id.
 */
package com.pelsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.pelsaro.R;

public final class ActivityNotificationHistoryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView fragNotifHistory;

  @NonNull
  public final NavigationView navViewSide;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityNotificationHistoryBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragNotifHistory,
      @NonNull NavigationView navViewSide, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragNotifHistory = fragNotifHistory;
    this.navViewSide = navViewSide;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root even when parent is given, and
    // parent only supplies layout parameters. Attaching is done by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order appBarLayout, fragNotifHistory, navViewSide, toolbar. If both
    // appBarLayout and toolbar are absent, only appBarLayout is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragNotifHistory;
      FragmentContainerView fragNotifHistory = ViewBindings.findChildViewById(rootView, id);
      if (fragNotifHistory == null) {
        break missingId;
      }

      id = R.id.navViewSide;
      NavigationView navViewSide = ViewBindings.findChildViewById(rootView, id);
      if (navViewSide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if bind was handed a view that is not a
      // DrawerLayout, even after all four children were found.
      return new ActivityNotificationHistoryBinding((DrawerLayout) rootView, appBarLayout,
          fragNotifHistory, navViewSide, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
