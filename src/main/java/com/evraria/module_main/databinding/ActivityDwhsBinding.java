/*
 * View binding for the activity_dwhs layout, rooted at a LinearLayout: inflate builds the layout,
 * and bind collects seven required children into public final fields. Those children are an
 * EditText, an ImageView, a Material TabLayout and four TextViews. bind returns a binding only
 * when every child is present; otherwise it throws, naming the missing resource.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evraria.module_main.R;

public final class ActivityDwhsBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, and the cast in bind requires the inflated root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDanweiInput;

  @NonNull
  public final ImageView ivDanweiChange;

  /**
   * TabLayout comes from the Material Components library.
   */
  @NonNull
  public final TabLayout tlDanweiType;

  @NonNull
  public final TextView tvDanweiEnter;

  @NonNull
  public final TextView tvDanweiFrom;

  @NonNull
  public final TextView tvDanweiOutput;

  @NonNull
  public final TextView tvDanweiTo;

  private ActivityDwhsBinding(@NonNull LinearLayout rootView, @NonNull EditText etDanweiInput,
      @NonNull ImageView ivDanweiChange, @NonNull TabLayout tlDanweiType,
      @NonNull TextView tvDanweiEnter, @NonNull TextView tvDanweiFrom,
      @NonNull TextView tvDanweiOutput, @NonNull TextView tvDanweiTo) {
    this.rootView = rootView;
    this.etDanweiInput = etDanweiInput;
    this.ivDanweiChange = ivDanweiChange;
    this.tlDanweiType = tlDanweiType;
    this.tvDanweiEnter = tvDanweiEnter;
    this.tvDanweiFrom = tvDanweiFrom;
    this.tvDanweiOutput = tvDanweiOutput;
    this.tvDanweiTo = tvDanweiTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDwhsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root carries no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDwhsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching it would return parent instead
    // of the inflated root that bind needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_dwhs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDwhsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child, for
    // example R.id.tl_danwei_type when the tab layout is absent; children after it are not
    // checked.
    missingId: {
      id = R.id.et_danwei_input;
      EditText etDanweiInput = ViewBindings.findChildViewById(rootView, id);
      if (etDanweiInput == null) {
        break missingId;
      }

      id = R.id.iv_danwei_change;
      ImageView ivDanweiChange = ViewBindings.findChildViewById(rootView, id);
      if (ivDanweiChange == null) {
        break missingId;
      }

      id = R.id.tl_danwei_type;
      TabLayout tlDanweiType = ViewBindings.findChildViewById(rootView, id);
      if (tlDanweiType == null) {
        break missingId;
      }

      id = R.id.tv_danwei_enter;
      TextView tvDanweiEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvDanweiEnter == null) {
        break missingId;
      }

      id = R.id.tv_danwei_from;
      TextView tvDanweiFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDanweiFrom == null) {
        break missingId;
      }

      id = R.id.tv_danwei_output;
      TextView tvDanweiOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvDanweiOutput == null) {
        break missingId;
      }

      id = R.id.tv_danwei_to;
      TextView tvDanweiTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDanweiTo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDwhsBinding((LinearLayout) rootView, etDanweiInput, ivDanweiChange,
          tlDanweiType, tvDanweiEnter, tvDanweiFrom, tvDanweiOutput, tvDanweiTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
