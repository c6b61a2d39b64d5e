/*
 * Adapts FlashBelowLollipop to FlashObject by forwarding each call one-to-one; releaseFlash
 * releases the legacy camera.
 */
package com.sysavio.mobile.torch.flashlight.widget.app.object;

import android.content.Context;

public class FlashObjectBelowLollipop extends FlashObject {

    private FlashBelowLollipop mFlashBelowLollipop;

    public FlashObjectBelowLollipop(Context context) {
        // Constructing the wrapped object opens the camera immediately, so the camera stays held
        // until releaseFlash is called.
        mFlashBelowLollipop = new FlashBelowLollipop(context);
    }

    @Override
    public void turnOnFlash() {
        mFlashBelowLollipop.turnOnFlashLight();
    }

    @Override
    public void turnOffFlash() {
        mFlashBelowLollipop.turnOffFlashLight();
    }

    @Override
    public boolean hasFlash() {
        return mFlashBelowLollipop.isFlashAvailable();
    }

    @Override
    public void releaseFlash() {
        mFlashBelowLollipop.close();
    }
}
