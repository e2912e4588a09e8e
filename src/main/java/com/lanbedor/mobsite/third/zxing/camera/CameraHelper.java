package com.lanbedor.mobsite.third.zxing.camera;

import android.hardware.Camera;

/**
 * Static helper methods used for invoking and configuring the camera.
 */
public final class CameraHelper {

  private static final String className = CameraHelper.class.getName();

  private CameraHelper() {
    // This class is not to be instantiated
  }

  /**
   * Opens the requested camera with {@link Camera#open(int)}, if one exists.
   * 
   * @param cameraId
   *          camera ID of the camera to use, or a negative number for "no
   *          preference"
   * @return handle to {@link Camera} that was opened, or null if none could be opened
   */
  public static Camera openCamera(int cameraId) {
      // Returns null when the device reports no cameras, whatever ID was requested.
      int numCameras = Camera.getNumberOfCameras();
      if (numCameras == 0) {
          return null;
      }
      // With no explicit ID, the first back-facing camera is chosen; if none faces back, camera 0
      // is used.
      boolean explicitRequest = cameraId >= 0;
      if (!explicitRequest) {
        // Select a camera if no explicit camera requested
        cameraId = 0;
        for (int index = 0; index < numCameras; index++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
              cameraId = index;
              break;
            }
          }
      }

      Camera camera = null;
      // An explicit ID at or beyond the camera count yields null rather than being passed to
      // Camera.open.
      if (cameraId < numCameras) {
          camera = Camera.open(cameraId);
      } else {
          if (explicitRequest) {
              camera = null;
          } else {
              camera = Camera.open(0);
          }
      }
      return camera;
  }
}
