/*
 * Adapts FlashAboveLollipop to the FlashObject interface by forwarding each call one-to-one. The
 * wrapped instance is created once in the constructor and kept for the adapter's lifetime.
 */
package com.sysavio.mobile.torch.flashlight.widget.app.object;

import android.content.Context;

public class FlashObjectAboveLollipop extends FlashObject {

    private FlashAboveLollipop mFlashAboveLollipop;

    public FlashObjectAboveLollipop(Context context) {
        mFlashAboveLollipop = new FlashAboveLollipop(context);
    }

    @Override
    public void turnOnFlash() {
        mFlashAboveLollipop.turnOnFlashLight();
    }

    @Override
    public void turnOffFlash() {
        mFlashAboveLollipop.turnOffFlashLight();
    }

    @Override
    public boolean hasFlash() {
        return mFlashAboveLollipop.isFlashAvailable();
    }

    /**
     * Maps to close on the same instance; the adapter never creates a new one afterwards.
     */
    @Override
    public void releaseFlash() {
        mFlashAboveLollipop.close();
    }
}
