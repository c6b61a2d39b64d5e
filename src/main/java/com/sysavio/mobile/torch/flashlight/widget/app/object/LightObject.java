/*
 * Picks a flash implementation once, by the device API level, and tracks the on/off state around
 * it. Callers toggle and query the flash through this class and call release when done.
 */
package com.sysavio.mobile.torch.flashlight.widget.app.object;

import android.content.Context;
import android.os.Build;

public class LightObject {

    /**
     * Reflects only the last call made through this class, not a reading from the hardware.
     */
    private boolean mIsFlashOn;
    private boolean mIsStrobeOn;

    FlashObject mFlashObject;

    public LightObject(Context context) {
        if (isAboveLollipop())
            mFlashObject = new FlashObjectAboveLollipop(context);
        else
            mFlashObject = new FlashObjectBelowLollipop(context);
    }

    public boolean isFlashOn() {
        return mIsFlashOn;
    }

    public void turnOnLight() {
        mFlashObject.turnOnFlash();
        // The flag is set after the call, so it stays unchanged if turnOnFlash throws.
        mIsFlashOn = true;
    }

    public void turnOffLight() {
        mFlashObject.turnOffFlash();
        mIsFlashOn = false;
    }

    public boolean hasFlash() {
        if (mFlashObject == null)
            return false;
        else
            return mFlashObject.hasFlash();
    }

    private final static boolean isAboveLollipop() {
        // API 21 and above selects the above-Lollipop variant; older devices get the legacy camera
        // variant.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void release() {
        mFlashObject.releaseFlash();
    }
}
