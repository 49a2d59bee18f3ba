/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed references to that root
 * and fifteen descendant views, so callers can reach them without repeated lookups. Either inflate
 * overload inflates the layout and hands the new tree to bind, or a caller calls bind directly on
 * a tree it already holds. bind resolves every child by id before it builds the object, so an
 * instance exists only when all of them were found. Its fields are final and never change
 * afterwards.
 */
package com.pelsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.pelsaro.R;
import com.pelsaro.custom.MaterialCardView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same object as drawerLayout, because
   * bind uses the one root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView cardViewBuyPro;

  @NonNull
  public final MaterialCardView cardViewHistory;

  @NonNull
  public final MaterialCardView cardViewUnlinkDevice;

  /**
   * Not looked up by id: bind assigns the cast root view here, so this field and getRoot always
   * return the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout fragContainer;

  @NonNull
  public final ImageView imgBuyPro;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgUnlinkDevice;

  @NonNull
  public final LinearLayout linLayNotificationCount;

  @NonNull
  public final NavigationView navViewSide;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtBuyPro;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtNotificationCount;

  @NonNull
  public final TextView txtUnlinkDevice;

  /**
   * Private, so bind is the only way to build an instance. It only stores views that bind has
   * already checked for null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialCardView cardViewBuyPro, @NonNull MaterialCardView cardViewHistory,
      @NonNull MaterialCardView cardViewUnlinkDevice, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout fragContainer, @NonNull ImageView imgBuyPro,
      @NonNull ImageView imgHistory, @NonNull ImageView imgUnlinkDevice,
      @NonNull LinearLayout linLayNotificationCount, @NonNull NavigationView navViewSide,
      @NonNull MaterialToolbar toolbar, @NonNull TextView txtBuyPro, @NonNull TextView txtHistory,
      @NonNull TextView txtNotificationCount, @NonNull TextView txtUnlinkDevice) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardViewBuyPro = cardViewBuyPro;
    this.cardViewHistory = cardViewHistory;
    this.cardViewUnlinkDevice = cardViewUnlinkDevice;
    this.drawerLayout = drawerLayout;
    this.fragContainer = fragContainer;
    this.imgBuyPro = imgBuyPro;
    this.imgHistory = imgHistory;
    this.imgUnlinkDevice = imgUnlinkDevice;
    this.linLayNotificationCount = linLayNotificationCount;
    this.navViewSide = navViewSide;
    this.toolbar = toolbar;
    this.txtBuyPro = txtBuyPro;
    this.txtHistory = txtHistory;
    this.txtNotificationCount = txtNotificationCount;
    this.txtUnlinkDevice = txtUnlinkDevice;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is attached
   * nowhere; the caller must place it itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root rather than parent and
   * uses parent only to build layout parameters. The root is then added by hand when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For each id, findChildViewById searches the tree under rootView and returns null when no view
   * has that id. A view found with an unexpected type throws a ClassCastException at the
   * assignment instead.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block works as a forward jump: a full pass returns from inside it, so the
    // statements after it run only when a view is missing. The lookup order decides which id is
    // reported when several are absent; for example, appBarLayout is reported before toolbar.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardViewBuyPro;
      MaterialCardView cardViewBuyPro = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBuyPro == null) {
        break missingId;
      }

      id = R.id.cardViewHistory;
      MaterialCardView cardViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHistory == null) {
        break missingId;
      }

      id = R.id.cardViewUnlinkDevice;
      MaterialCardView cardViewUnlinkDevice = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUnlinkDevice == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a DrawerLayout throws a
      // ClassCastException at this point, once the first four lookups have passed, and never
      // reaches the missing-id report.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragContainer;
      ConstraintLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.imgBuyPro;
      ImageView imgBuyPro = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyPro == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.imgUnlinkDevice;
      ImageView imgUnlinkDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgUnlinkDevice == null) {
        break missingId;
      }

      id = R.id.linLayNotificationCount;
      LinearLayout linLayNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (linLayNotificationCount == null) {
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

      id = R.id.txtBuyPro;
      TextView txtBuyPro = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPro == null) {
        break missingId;
      }

      id = R.id.txtHistory;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.txtNotificationCount;
      TextView txtNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationCount == null) {
        break missingId;
      }

      id = R.id.txtUnlinkDevice;
      TextView txtUnlinkDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlinkDevice == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, cardViewBuyPro,
          cardViewHistory, cardViewUnlinkDevice, drawerLayout, fragContainer, imgBuyPro, imgHistory,
          imgUnlinkDevice, linLayNotificationCount, navViewSide, toolbar, txtBuyPro, txtHistory,
          txtNotificationCount, txtUnlinkDevice);
    }
    // id still holds the value assigned just before the break. getResourceName turns that number
    // into its full package, type and entry name, so the message names the view instead of showing
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
