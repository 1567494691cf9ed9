package com.valmelia.housekeeping.user.zxing;

import com.valmelia.housekeeping.user.zxing.camera.CameraManager;

public interface CaptureManager {
    /**
     * Get InactivityTimer instance.
     *
     * @return InactivityTimer
     */
    InactivityTimer getInactivityTimer();

    /**
     * Get BeepManager instance.
     *
     * @return BeepManager
     */
    BeepManager getBeepManager();

    /**
     * Get AmbientLightManager instance.
     *
     * @return AmbientLightManager
     */
    AmbientLightManager getAmbientLightManager();

    /**
     * Get Camera management.
     *
     * @return CameraManager
     */
    CameraManager getCameraManager();
}
