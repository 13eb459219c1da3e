/*
 * View binding for the decibel screen: inflate builds the layout, and bind finds the compass view,
 * the title bar and the text view under the root. It keeps them in final fields together with the
 * root ConstraintLayout. bind returns a binding only when all three children are found; otherwise
 * it throws.
 */
package com.evraria.function_fj_ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evraria.function_fj_ruler.R;
import com.evraria.function_fj_ruler.view.CompassServantView;

public final class ActivityRulerDecibelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompassServantView compassServant;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  private ActivityRulerDecibelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompassServantView compassServant, @NonNull TitleBar titleBar,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.compassServant = compassServant;
    this.titleBar = titleBar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerDecibelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only for layout parameters; when
    // attachToParent is true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ruler_decibel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerDecibelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed; for
    // example a missing title bar leaves id = R.id.titleBar for the message below.
    missingId: {
      id = R.id.compass_servant;
      CompassServantView compassServant = ViewBindings.findChildViewById(rootView, id);
      if (compassServant == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityRulerDecibelBinding((ConstraintLayout) rootView, compassServant, titleBar,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
