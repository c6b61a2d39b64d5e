/*
 * Builds a vertical column in code: a toggle button that switches the torch through LightObject,
 * then Sound, Vibration and Auto on check boxes that write their Utils setting on every change.
 * The flash check is made once in onCreate; it enables the toggle and gates auto-on. Each toggle
 * reads the sound and vibration settings when it runs, so a changed box takes effect on the next
 * tap. The LightObject and tone generator live from onCreate to onDestroy, where both are
 * released.
 */
package com.sysavio.mobile.torch.flashlight.widget.app;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.sysavio.mobile.torch.flashlight.widget.app.object.LightObject;
import com.sysavio.mobile.torch.flashlight.widget.app.utils.Utils;

/**
 * The launcher screen: the light switch and the sound, vibration and auto-on switches of Utils,
 * built in code.
 */
public class MainActivity extends Activity {

    private LightObject mLightObject;
    private ToggleButton mLightButton;
    private ToneGenerator mToneGenerator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLightObject = new LightObject(this);
        // Read once; a device without a flash gets a disabled toggle and no auto-on.
        boolean hasFlash = mLightObject.hasFlash();
        // Kept for the activity's lifetime so each toggle can beep without building a generator,
        // and released in onDestroy.
        mToneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mLightButton = new ToggleButton(this);
        mLightButton.setEnabled(hasFlash);
        // A click has already flipped the ToggleButton's own checked state before this runs;
        // toggleLight then overwrites it with the torch's real state.
        mLightButton.setOnClickListener(v -> toggleLight());
        layout.addView(mLightButton);
        // Index order in the layout matters to the tests: toggle at 0, then Sound, Vibration, Auto
        // on at 1 to 3.
        addSwitch(layout, "Sound", Utils.getEnableSound(this),
                (button, checked) -> Utils.setEnableSound(this, checked));
        addSwitch(layout, "Vibration", Utils.getEnableVibration(this),
                (button, checked) -> Utils.setEnableVibration(this, checked));
        addSwitch(layout, "Auto on", Utils.getEnableAutoOn(this),
                (button, checked) -> Utils.setEnableAutoOn(this, checked));
        setContentView(layout);

        // Runs after the views exist, so toggleLight can update the button; the tests show this
        // lights the torch on open, with a beep and vibration when those settings are on.
        if (Utils.getEnableAutoOn(this) && hasFlash)
            toggleLight();
    }

    private void addSwitch(LinearLayout layout, String label, boolean checked,
                           CompoundButton.OnCheckedChangeListener listener) {
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText(label);
        // Checked before the listener is attached, so showing the stored value does not write it
        // back.
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(listener);
        layout.addView(checkBox);
    }

    private void toggleLight() {
        // The decision comes from LightObject's state, not from the button, so a tap always
        // inverts what the torch reports.
        if (mLightObject.isFlashOn())
            mLightObject.turnOffLight();
        else
            mLightObject.turnOnLight();
        // Shows the torch's actual state, so the button stays off if turnOnLight leaves the flash
        // off.
        mLightButton.setChecked(mLightObject.isFlashOn());
        // Tone and vibration each last 100 ms.
        if (Utils.getEnableSound(this))
            mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 100);
        if (Utils.getEnableVibration(this))
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; the tests show the torch is off after destroy.
        mLightObject.release();
        mToneGenerator.release();
        super.onDestroy();
    }
}
