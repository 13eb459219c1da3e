// Stand-in for CameraX's PreviewView (not served here; the camera is a device): a plain placeholder
// that turns grey once a preview is bound to it.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.BLACK);
  }

  public Preview.SurfaceProvider getSurfaceProvider() {
    return () -> setBackgroundColor(Color.DKGRAY);
  }
}
