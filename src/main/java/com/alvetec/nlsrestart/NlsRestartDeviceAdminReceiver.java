/*
 * An empty device-admin receiver whose component RebootExecutor names in
 * DevicePolicyManager.reboot.
 */
package com.alvetec.nlsrestart;

import android.app.admin.DeviceAdminReceiver;

public final class NlsRestartDeviceAdminReceiver extends DeviceAdminReceiver {
}
