/*
 * Common flash interface that lets callers switch between camera APIs without knowing which one
 * runs.
 */
package com.sysavio.mobile.torch.flashlight.widget.app.object;

public abstract class FlashObject {

    public abstract void turnOnFlash();

    public abstract void turnOffFlash();

    public abstract boolean hasFlash();

    public abstract void releaseFlash();
}
