/*
 * Handles a fired reboot alarm, acting only when the action matches and the schedule is enabled.
 * It checks the fired target against the one RebootScheduler stored. A stale or early alarm is
 * replaced by a fresh one and no reboot follows. A current alarm first arms the next day's alarm
 * and only then asks RebootExecutor to reboot.
 */
package com.alvetec.nlsrestart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

public final class DailyRebootAlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "DailyRebootAlarm";

    @Override
    public void onReceive(Context context, android.content.Intent intent) {
        if (intent == null ||
                !RebootScheduler.ACTION_DAILY_REBOOT.equals(intent.getAction())) {
            return;
        }
        if (!RebootScheduler.isEnabled(context)) {
            return;
        }

        // An alarm made without the extra yields -1, which isCurrentAlarm rejects, so such an
        // alarm only causes a reschedule.
        long firedTarget = intent.getLongExtra(RebootScheduler.EXTRA_TARGET_MILLIS, -1L);
        long activeTarget = RebootScheduler.getNextTargetMillis(context);
        long now = System.currentTimeMillis();
        if (!RebootScheduler.isCurrentAlarm(firedTarget, activeTarget, now)) {
            try {
                long repaired = RebootScheduler.scheduleNext(context);
                Log.w(TAG, "Ignored stale or early alarm; active target is " + repaired);
            } catch (RuntimeException error) {
                Log.e(TAG, "Could not restore the current reboot alarm", error);
            }
            return;
        }

        long next;
        // Arming first saves the next alarm before the device goes down; if that fails, the reboot
        // is skipped so the device is not left with no later alarm.
        try {
            next = RebootScheduler.scheduleNext(context);
            Log.i(TAG, "Scheduled following day's reboot for " + next);
        } catch (RuntimeException error) {
            Log.e(TAG, "Next reboot could not be scheduled; skipping this reboot", error);
            return;
        }

        if (!RebootExecutor.requestReboot(context)) {
            Log.e(TAG, "Could not send a reboot request through any available mechanism");
            return;
        }
        Log.i(TAG, "Reboot request sent; device firmware acceptance is not confirmed");
    }
}
