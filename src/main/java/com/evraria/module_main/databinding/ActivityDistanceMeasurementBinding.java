/*
 * View binding for the distance measurement layout: inflate builds it from its layout resource,
 * and bind collects eleven required children into public final fields next to the ConstraintLayout
 * root. Among those children are a CameraX PreviewView, an EditText and two LinearLayout
 * containers. Code using this binding always gets non-null views, because bind throws rather than
 * returning a partial binding.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class ActivityDistanceMeasurementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button bt;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final LinearLayout editMy;

  @NonNull
  public final EditText et;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final TextView myTv;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tiltAngle;

  @NonNull
  public final TextView tx;

  private ActivityDistanceMeasurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull Button bt, @NonNull ImageView camera,
      @NonNull LinearLayout editMy, @NonNull EditText et, @NonNull ConstraintLayout header,
      @NonNull LinearLayout inputView, @NonNull TextView myTv, @NonNull PreviewView previewView,
      @NonNull TextView tiltAngle, @NonNull TextView tx) {
    this.rootView = rootView;
    this.back = back;
    this.bt = bt;
    this.camera = camera;
    this.editMy = editMy;
    this.et = et;
    this.header = header;
    this.inputView = inputView;
    this.myTv = myTv;
    this.previewView = previewView;
    this.tiltAngle = tiltAngle;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistanceMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistanceMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, if any, only supplies layout parameters.
    // Attaching is done below so that bind still receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_distance_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistanceMeasurementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first missing child. id is updated before each
    // lookup, so on a break it names the one that failed; for example a layout lacking my_tv fails
    // with id = R.id.my_tv, and later views are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt;
      Button bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.edit_my;
      LinearLayout editMy = ViewBindings.findChildViewById(rootView, id);
      if (editMy == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.input_view;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.my_tv;
      TextView myTv = ViewBindings.findChildViewById(rootView, id);
      if (myTv == null) {
        break missingId;
      }

      // PreviewView comes from the CameraX view library, so this binding needs that library at
      // runtime.
      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tiltAngle;
      TextView tiltAngle = ViewBindings.findChildViewById(rootView, id);
      if (tiltAngle == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      // All eleven views exist at this point; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityDistanceMeasurementBinding((ConstraintLayout) rootView, back, bt, camera,
          editMy, et, header, inputView, myTv, previewView, tiltAngle, tx);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
