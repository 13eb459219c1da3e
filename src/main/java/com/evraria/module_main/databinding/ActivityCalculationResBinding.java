/*
 * View binding for the calculation result layout: inflate builds the layout, and bind finds nine
 * required children (an image view, a button, a card, two constraint layouts and four text views).
 * It stores them in public final fields beside the ConstraintLayout root. bind either returns a
 * complete binding or throws, so no field of a returned binding is null.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class ActivityCalculationResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button bt;

  @NonNull
  public final CardView card;

  /**
   * cl and header are both ConstraintLayout children, separate from the root field.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView heightSpan;

  @NonNull
  public final TextView res01;

  @NonNull
  public final TextView tiltAngle1;

  @NonNull
  public final TextView tiltAngle2;

  private ActivityCalculationResBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Button bt, @NonNull CardView card, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout header, @NonNull TextView heightSpan, @NonNull TextView res01,
      @NonNull TextView tiltAngle1, @NonNull TextView tiltAngle2) {
    this.rootView = rootView;
    this.back = back;
    this.bt = bt;
    this.card = card;
    this.cl = cl;
    this.header = header;
    this.heightSpan = heightSpan;
    this.res01 = res01;
    this.tiltAngle1 = tiltAngle1;
    this.tiltAngle2 = tiltAngle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculationResBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculationResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching;
    // attaching happens on the next lines only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calculation_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculationResBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Children are looked up in the order of the fields; the first null result breaks out with id
    // naming that child, so later children are not checked.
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

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.heightSpan;
      TextView heightSpan = ViewBindings.findChildViewById(rootView, id);
      if (heightSpan == null) {
        break missingId;
      }

      id = R.id.res01;
      TextView res01 = ViewBindings.findChildViewById(rootView, id);
      if (res01 == null) {
        break missingId;
      }

      id = R.id.tiltAngle1;
      TextView tiltAngle1 = ViewBindings.findChildViewById(rootView, id);
      if (tiltAngle1 == null) {
        break missingId;
      }

      id = R.id.tiltAngle2;
      TextView tiltAngle2 = ViewBindings.findChildViewById(rootView, id);
      if (tiltAngle2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView must itself be a ConstraintLayout or
      // the cast throws.
      return new ActivityCalculationResBinding((ConstraintLayout) rootView, back, bt, card, cl,
          header, heightSpan, res01, tiltAngle1, tiltAngle2);
    }
    // Converts the failed id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
