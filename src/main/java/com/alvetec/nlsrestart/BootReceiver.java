/*
 * Restores the daily reboot alarm after any broadcast with a non-null action, not only a boot, by
 * calling RebootScheduler.scheduleNext when the schedule is enabled.
 */
package com.alvetec.nlsrestart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

public final class BootReceiver extends BroadcastReceiver {
    private static final String TAG = "DailyRebootBoot";

    @Override
    public void onReceive(Context context, android.content.Intent intent) {
        if (intent != null && intent.getAction() != null) {
            if (!RebootScheduler.isEnabled(context)) {
                Log.i(TAG, "Schedule is disabled; no alarm restored");
                return;
            }
            // scheduleNext throws IllegalStateException when AlarmManager is missing or the target
            // cannot be saved; the error is logged so the receiver does not crash.
            try {
                long target = RebootScheduler.scheduleNext(context);
                Log.i(TAG, "Restored daily reboot alarm for " + target);
            } catch (RuntimeException error) {
                Log.e(TAG, "Could not restore daily reboot alarm", error);
            }
        }
    }
}
