/*
 * Callback that receives the app update details, or null when none are available.
 */
package com.dornemex.mobile.healthmanagement.network.update;

import android.os.Bundle;

/**
 * 升级回调
 *
 */
public interface UpdateCallback {
    void onUpdateInfo(Bundle bundle);
}
