/*
 * Gives typed access to one unit-list row: a RelativeLayout root with name and unit TextViews.
 * bind uses the root itself as rlItem and looks up only the two texts. If either text is missing,
 * bind throws a NullPointerException naming it. The inflate overloads build the view first and
 * then go through bind.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

/**
 * Holds typed references to one row of the unit list; the row's root is rl_item itself.
 */
public final class ItemBasexC5DanweiElementBinding implements ViewBinding {
  /**
   * The same object as rlItem, since the row's root carries that id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The whole row, so a listener set on it covers the entire row area.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so an instance exists only after bind has found both texts.
   */
  private ItemBasexC5DanweiElementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasexC5DanweiElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasexC5DanweiElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added here by hand, so root stays the row itself. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basex_c5_danwei_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasexC5DanweiElementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No lookup is needed because the root is the item. The cast throws if the layout's root is
      // not a RelativeLayout.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rlItem is passed twice: once as the root and once as the public field.
      return new ItemBasexC5DanweiElementBinding(rlItem, rlItem, tvName, tvUnit);
    }
    // Reached only through a break, with id set to the text that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
