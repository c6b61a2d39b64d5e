/*
 * Tests LightObject on both paths: camera2 at the running SDK through a shadowed CameraManager,
 * and the legacy Camera path by faking SDK_INT 19 only while the object is built. addCamera is
 * public and static so MainActivityTest can set up cameras the same way. The legacy tests reach
 * private fields by reflection to inspect the Camera the light holds.
 */
package com.sysavio.mobile.torch.flashlight.widget.app.object;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LightObjectTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    /** Adds a camera2 camera, and returns the shadow that reads its torch. */
    public static ShadowCameraManager addCamera(Context context, String id, boolean flash) {
        // Characteristics carry only FLASH_INFO_AVAILABLE, the key FlashAboveLollipop reads.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        // The application's CameraManager is shared within a test, so repeated calls add cameras
        // to the same list.
        ShadowCameraManager cameras = shadowOf(context.getSystemService(CameraManager.class));
        cameras.addCamera(id, characteristics);
        return cameras;
    }

    @Test
    public void torchOfFirstFlashCamera() {
        // A flashless camera "0" is added first so the test proves the first flash camera, "1", is
        // chosen rather than the first camera.
        addCamera(mContext, "0", false);
        ShadowCameraManager cameras = addCamera(mContext, "1", true);
        LightObject light = new LightObject(mContext);
        light.turnOnLight();
        assertTrue(cameras.getTorchMode("1") && light.isFlashOn());
        light.turnOffLight();
        assertFalse(cameras.getTorchMode("1") || light.isFlashOn());
    }

    private LightObject legacyLight() {
        int sdk = Build.VERSION.SDK_INT;
        // The SDK is faked only during construction and restored in finally even if it throws, so
        // the path is fixed when LightObject is built.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            return new LightObject(mContext);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void legacyTorchAndRelease() {
        // Declares the camera-flash system feature before the legacy light is built; hasFlash then
        // reports true.
        shadowOf(mContext.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        LightObject light = legacyLight();
        // Reflection reaches mFlashObject's private mFlashBelowLollipop to get the Camera it
        // holds.
        Camera camera = ((FlashBelowLollipop) ReflectionHelpers.getField(light.mFlashObject, "mFlashBelowLollipop")).mCam;
        assertTrue(light.hasFlash());
        light.turnOnLight();
        // On sets flash mode "torch" and starts a preview; off sets "off" and stops it.
        assertEquals("torch", camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        light.turnOffLight();
        assertEquals("off", camera.getParameters().getFlashMode());
        assertFalse(shadowOf(camera).isPreviewing());
        light.release();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void legacyCameraWithOnlyOffHasNoFlash() {
        // The shadowed camera lists only "off" as a flash mode; the legacy light then reports no
        // flash.
        shadowOf(Camera.open().getParameters()).setSupportedFlashModes("off");
        assertFalse(legacyLight().hasFlash());
    }
}
