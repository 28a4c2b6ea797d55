/*
 * Sends a device reboot request through a chain of fallbacks and reports whether any of them
 * accepted it. Each step returns true on acceptance and otherwise lets the next one run. The
 * vendor broadcast counts only when an explicit copy reached a resolved receiver.
 * DevicePolicyManager is used only when this app is device owner, and PowerManager counts only
 * when the service exists and the call does not throw. The su command counts only when it exits
 * with 0 within three seconds. A true result means a request was accepted, not that the device
 * restarted.
 */
package com.alvetec.nlsrestart;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.PowerManager;
import android.util.Log;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

final class RebootExecutor {
    private static final String TAG = "DailyRebootExecutor";

    private RebootExecutor() {}

    // Tries the vendor broadcast, then Device Owner, then PowerManager, then root.
    static boolean requestReboot(Context context) {
        if (requestNewlandBroadcast(context)) {
            return true;
        }

        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // dpm.reboot needs this app as device owner plus the admin component; if it throws, the
        // PowerManager step still runs.
        if (dpm != null && dpm.isDeviceOwnerApp(context.getPackageName())) {
            try {
                ComponentName admin = new ComponentName(context, NlsRestartDeviceAdminReceiver.class);
                dpm.reboot(admin);
                Log.i(TAG, "Device Owner reboot request accepted");
                return true;
            } catch (RuntimeException error) {
                Log.e(TAG, "Device Owner reboot request failed", error);
            }
        }

        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                // Ordinary apps lack the permission this call needs, so the SecurityException
                // branch is the expected path; a null service skips straight to root.
                powerManager.reboot(null);
                Log.i(TAG, "Privileged PowerManager reboot request accepted");
                return true;
            }
        } catch (SecurityException error) {
            Log.i(TAG, "PowerManager reboot requires privileged system access");
        } catch (RuntimeException error) {
            Log.e(TAG, "PowerManager reboot request failed", error);
        }

        return requestRootReboot();
    }

    private static boolean requestNewlandBroadcast(Context context) {
        final String action = "nlscan.intent.action.DEVICE_REBOOT";
        Intent request = new Intent(action);
        // A broadcast with no receivers still returns normally. So delivered only means that an
        // explicit copy was sent to a matching receiver; otherwise the later methods run.
        boolean delivered = false;
        try {
            // The result of this implicit send never sets delivered; only the explicit copies
            // below count.
            context.getApplicationContext().sendBroadcast(request);
            Log.i(TAG, "Sent implicit Newland reboot broadcast");
        } catch (RuntimeException error) {
            Log.w(TAG, "Implicit Newland reboot broadcast failed", error);
        }

        try {
            // Each resolved receiver gets its own explicit copy, so delivery does not rest on the
            // implicit send alone.
            Iterator<ResolveInfo> receivers = context.getPackageManager()
                    .queryBroadcastReceivers(request, 0)
                    .iterator();
            while (receivers.hasNext()) {
                ResolveInfo receiver = receivers.next();
                // setClassName needs both a package name and a class name, so entries lacking
                // either are skipped.
                if (receiver.activityInfo == null ||
                        receiver.activityInfo.packageName == null ||
                        receiver.activityInfo.name == null) {
                    continue;
                }
                Intent explicit = new Intent(request)
                        .setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name);
                try {
                    context.getApplicationContext().sendBroadcast(explicit);
                    Log.i(TAG, "Sent explicit Newland reboot broadcast to " +
                            receiver.activityInfo.packageName + "/" + receiver.activityInfo.name);
                    // One explicit send that does not throw is enough for true, even if others
                    // fail.
                    delivered = true;
                } catch (RuntimeException error) {
                    Log.w(TAG, "Explicit Newland reboot broadcast failed for " +
                            receiver.activityInfo.packageName + "/" + receiver.activityInfo.name, error);
                }
            }
        } catch (RuntimeException error) {
            // A failed query leaves delivered false, so the caller falls through to the Device
            // Owner step.
            Log.w(TAG, "Could not query Newland reboot broadcast receivers", error);
        }

        if (!delivered) {
            Log.i(TAG, "No Newland reboot broadcast delivery could be attempted");
        }
        return delivered;
    }

    private static boolean requestRootReboot() {
        Process process = null;
        try {
            // Output and errors both go to /dev/null, so the child cannot stall on a full pipe.
            process = new ProcessBuilder("su", "-c", "reboot")
                    .redirectErrorStream(true)
                    .redirectOutput(new File("/dev/null"))
                    .start();
            // A command still running after three seconds is killed and reported as a failure.
            if (!process.waitFor(3, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                Log.e(TAG, "Root reboot command timed out");
                return false;
            }
            if (process.exitValue() == 0) {
                return true;
            }
            return false;
        } catch (Exception error) {
            Log.i(TAG, "Root reboot is unavailable or denied");
            return false;
        } finally {
            // Destroying runs on every path, including after a normal exit.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
