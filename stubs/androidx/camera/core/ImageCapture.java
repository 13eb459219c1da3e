// Stand-in for CameraX (not served here; the camera is a device): the capture use case, called members only.
package androidx.camera.core;

public final class ImageCapture {
  public static final class Builder {
    public ImageCapture build() {
      return new ImageCapture();
    }
  }
}
