/*
 * Gives typed access to the launcher layout's root LinearLayout and its four buttons. Both inflate
 * overloads end in bind, which looks up every button by id and returns a binding only when all
 * four exist. Otherwise bind throws a NullPointerException naming the first missing id. getRoot is
 * the view an activity passes to setContentView.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

/**
 * Holds typed references to the launcher's four tool buttons; its root is a LinearLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated layout itself, not a parent it was attached to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDecibel;

  @NonNull
  public final Button btDistance;

  @NonNull
  public final Button btDwhs;

  @NonNull
  public final Button btHeight;

  /**
   * Private, so an instance exists only after bind has found every button.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btDecibel,
      @NonNull Button btDistance, @NonNull Button btDwhs, @NonNull Button btHeight) {
    this.rootView = rootView;
    this.btDecibel = btDecibel;
    this.btDistance = btDistance;
    this.btDwhs = btDwhs;
    this.btHeight = btHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which is how MainActivity creates the binding before calling
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added here by hand, so root stays the inflated
    // view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for,
    // which skips the return and reaches the throw below.
    missingId: {
      id = R.id.bt_decibel;
      Button btDecibel = ViewBindings.findChildViewById(rootView, id);
      if (btDecibel == null) {
        break missingId;
      }

      id = R.id.bt_distance;
      Button btDistance = ViewBindings.findChildViewById(rootView, id);
      if (btDistance == null) {
        break missingId;
      }

      id = R.id.bt_dwhs;
      Button btDwhs = ViewBindings.findChildViewById(rootView, id);
      if (btDwhs == null) {
        break missingId;
      }

      id = R.id.bt_height;
      Button btHeight = ViewBindings.findChildViewById(rootView, id);
      if (btHeight == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, btDecibel, btDistance, btDwhs,
          btHeight);
    }
    // getResourceName gives the full "package:id/name" form, which points straight to the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
