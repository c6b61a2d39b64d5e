/*
 * Switches one camera's torch through the camera2 CameraManager without opening the camera. The
 * constructor keeps the first id, in getCameraIdList order, whose FLASH_INFO_AVAILABLE is true; if
 * none qualifies or listing throws, the id stays null and isFlashAvailable reports false. Turning
 * on, turning off and close all pass through setTorchMode, which prints and swallows
 * CameraAccessException, so callers get no failure signal.
 */
package com.sysavio.mobile.torch.flashlight.widget.app.object;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Torch control through camera2's CameraManager. The first camera that reports a flash is chosen
 * in the constructor; no camera is held open.
 */
public class FlashAboveLollipop {

    private CameraManager mCameraManager;

    private String mCameraId = null;

    public FlashAboveLollipop(Context context) {
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : mCameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing (null) value as no flash; ids "0" without
                // flash and "1" with flash pick "1".
                if (Boolean.TRUE.equals(mCameraManager.getCameraCharacteristics(cameraId)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    mCameraId = cameraId;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void turnOnFlashLight() {
        setTorchMode(true);
    }

    public void turnOffFlashLight() {
        setTorchMode(false);
    }

    public boolean isFlashAvailable() {
        return mCameraId != null;
    }

    public void close() {
        // Skipped when no flash camera was found, so close never sends a null id.
        if (isFlashAvailable())
            turnOffFlashLight();
    }

    private void setTorchMode(boolean enabled) {
        try {
            mCameraManager.setTorchMode(mCameraId, enabled);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
