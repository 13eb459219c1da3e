// Stand-in for CameraX (not served here; the camera is a device): binding a preview asks its surface
// provider for a surface, and no camera frames follow.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
  private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    return Futures.immediateFuture(INSTANCE);
  }

  /** No camera is held, so there is nothing to release. */
  public void unbindAll() {
  }

  public void bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, Preview preview,
      ImageCapture imageCapture) {
    if (preview.getSurfaceProvider() != null) {
      preview.getSurfaceProvider().onSurfaceRequested();
    }
  }
}
