// Stand-in for CameraX (not served here; the camera is a device): the preview use case, which hands
// its frames to a surface provider once it is bound.
package androidx.camera.core;

public final class Preview {
  /** Where a bound preview shows its frames. */
  public interface SurfaceProvider {
    void onSurfaceRequested();
  }

  private SurfaceProvider surfaceProvider;

  public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    this.surfaceProvider = surfaceProvider;
  }

  public SurfaceProvider getSurfaceProvider() {
    return surfaceProvider;
  }

  public static final class Builder {
    public Preview build() {
      return new Preview();
    }
  }
}
