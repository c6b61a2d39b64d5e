/*
 * Runs MainActivity under Robolectric with a camera2 camera from LightObjectTest.addCamera and
 * checks the torch, the toggle, played tones and the vibrator. In a fresh environment the sound,
 * vibration and auto-on settings start enabled, which the first test relies on. The second test
 * shows the settings outlive the activity and that turning them off silences the next tap.
 */
package com.sysavio.mobile.torch.flashlight.widget.app;

import static com.sysavio.mobile.torch.flashlight.widget.app.object.LightObjectTest.addCamera;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's vibrator, the one the activity vibrates, so isVibrating sees
     * toggleLight's pulse.
     */
    private final ShadowVibrator mVibrator = shadowOf(mContext.getSystemService(Vibrator.class));

    /** View 0 is the light switch; Sound, Vibration and Auto on follow. */
    private static CompoundButton view(ActivityController<MainActivity> app, int index) {
        ViewGroup content = app.get().findViewById(android.R.id.content);
        // The content view's first child is the LinearLayout from setContentView; index picks its
        // children in add order.
        return (CompoundButton) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    private static ActivityController<MainActivity> open() {
        // setup runs create, start and resume, so onCreate's auto-on has already acted.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void opensLitWithToneAndVibrationAndTapTurnsOff() {
        ShadowCameraManager cameras = addCamera(mContext, "0", true);
        ActivityController<MainActivity> app = open();
        // Auto-on lit the torch during setup and synced the toggle.
        assertTrue(cameras.getTorchMode("0") && view(app, 0).isChecked());
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertTrue(mVibrator.isVibrating());
        view(app, 0).performClick();
        assertFalse(cameras.getTorchMode("0") || view(app, 0).isChecked());
    }

    @Test
    public void switchesTurnedOffStayOff() {
        ShadowCameraManager cameras = addCamera(mContext, "0", true);
        ActivityController<MainActivity> app = open();
        // Clicks Sound, Vibration and Auto on once each, flipping all three from on to off.
        for (int i = 1; i <= 3; i++)
            view(app, i).performClick();
        app.destroy();
        // Clears the tone and vibration left by the first open's auto-on so the later checks see
        // only the second activity.
        ShadowToneGenerator.reset();
        ShadowVibrator.reset();

        app = open();
        for (int i = 1; i <= 3; i++)
            assertFalse(view(app, i).isChecked());
        // Auto-on is now off, so opening leaves the torch dark.
        assertFalse(cameras.getTorchMode("0"));
        view(app, 0).performClick();
        assertTrue(cameras.getTorchMode("0") && view(app, 0).isChecked());
        // With sound and vibration off, the tap lights the torch silently.
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        assertFalse(mVibrator.isVibrating());
    }

    @Test
    public void noFlashDisablesSwitch() {
        // A camera without flash leaves the toggle disabled.
        addCamera(mContext, "0", false);
        assertFalse(view(open(), 0).isEnabled());
    }

    @Test
    public void destroyTurnsTorchOff() {
        ShadowCameraManager cameras = addCamera(mContext, "0", true);
        // Auto-on lit the torch; destroy must turn it off.
        open().destroy();
        assertFalse(cameras.getTorchMode("0"));
    }
}
