/*
 * Drives the flash through the legacy android.hardware.Camera API. The constructor opens the
 * default camera once and keeps it in mCam, and the other methods reuse it. Turning on or off
 * rewrites the flash mode in the camera parameters and then starts or stops preview.
 * isFlashAvailable reports false when opening failed, and close releases the camera.
 */
package com.sysavio.mobile.torch.flashlight.widget.app.object;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import java.util.List;

public class FlashBelowLollipop {

    private Context mContext;

    public Camera mCam = null;

    public FlashBelowLollipop(Context context) {
        mContext = context;
        try {
            // Camera.open() with no argument opens the first back-facing camera; if opening
            // throws, for example because the camera is in use, mCam is left null.
            mCam = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
            mCam = null;
        }
    }

    public void turnOnFlashLight() {
        // Without the system flash feature this method does nothing and raises no error.
        if (mContext.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH)) {
            Camera.Parameters mParams = mCam.getParameters();
            mParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCam.setParameters(mParams);
            mCam.startPreview();
        }
    }

    public void turnOffFlashLight() {
        Camera.Parameters mParams = mCam.getParameters();
        mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        mCam.setParameters(mParams);
        // Preview stops but the camera stays open for the next turnOnFlashLight; only close
        // releases it.
        mCam.stopPreview();
    }

    public boolean isFlashAvailable() {
        if (mCam == null)
            return false;

        Camera.Parameters parameters = mCam.getParameters();

        // A null flash mode means the camera exposes no flash control.
        if (parameters.getFlashMode() == null) {
            return false;
        }

        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        // && binds tighter than ||, so a list of exactly ["off"] counts as no flash, while ["off",
        // "torch"] passes.
        if (supportedFlashModes == null || supportedFlashModes.isEmpty()
                || supportedFlashModes.size() == 1
                && supportedFlashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF)) {
            return false;
        }

        return true;
    }

    public void close() {
        try {
            mCam.release();
            // After release mCam is null, so a second close throws inside the try and the
            // exception is only printed.
            mCam = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
