// Stand-in for com.hjq.bar.TitleBar (not served here): a plain view that shows the layout's title text.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TitleBar extends TextView {
  public TitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
