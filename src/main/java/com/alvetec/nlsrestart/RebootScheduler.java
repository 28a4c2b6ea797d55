/*
 * Keeps the daily reboot schedule in device-protected SharedPreferences and arms the matching
 * AlarmManager alarm. scheduleNext computes the next occurrence of the stored hour and minute and
 * cancels earlier alarms. It then arms an alarm whose intent carries the target in its data URI
 * and extra, and stores that target, which DailyRebootAlarmReceiver compares through
 * isCurrentAlarm. The setters only save values and arm nothing until scheduleNext runs; cancel
 * clears both the alarm and the stored target.
 */
package com.alvetec.nlsrestart;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Calendar;
import java.util.TimeZone;

final class RebootScheduler {
    static final String ACTION_DAILY_REBOOT = "com.alvetec.nlsrestart.action.SCHEDULED_DAILY_REBOOT";
    static final String EXTRA_TARGET_MILLIS = "com.alvetec.nlsrestart.extra.TARGET_MILLIS";
    private static final String PREFS_NAME = "daily_reboot_schedule";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_HOUR = "schedule_hour";
    private static final String KEY_MINUTE = "schedule_minute";
    /**
     * Holds the target of the armed alarm; a missing key reads as -1, meaning none.
     */
    private static final String KEY_NEXT_TARGET = "next_target_millis";
    /**
     * Both alarm intents share this code and differ only by data, which PendingIntent matching
     * compares.
     */
    private static final int ALARM_REQUEST_CODE = 800;
    private static final int SHOW_REQUEST_CODE = 801;

    private RebootScheduler() {}

    static boolean isEnabled(Context context) {
        return preferences(context).getBoolean(KEY_ENABLED, false);
    }

    static void setEnabled(Context context, boolean enabled) {
        // commit writes synchronously and reports failure, which is turned into an exception.
        if (!preferences(context).edit().putBoolean(KEY_ENABLED, enabled).commit()) {
            throw new IllegalStateException("Could not persist reboot schedule state");
        }
    }

    static long getNextTargetMillis(Context context) {
        return preferences(context).getLong(KEY_NEXT_TARGET, -1L);
    }

    static int getScheduleHour(Context context) {
        // Unset values default to 08:00.
        return preferences(context).getInt(KEY_HOUR, 8);
    }

    static int getScheduleMinute(Context context) {
        return preferences(context).getInt(KEY_MINUTE, 0);
    }

    static void setScheduleTime(Context context, int hour, int minute) {
        // Example: hour 24 or minute 60 is rejected before anything is saved.
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
            throw new IllegalArgumentException("Invalid schedule time");
        }
        if (!preferences(context).edit()
                .putInt(KEY_HOUR, hour)
                .putInt(KEY_MINUTE, minute)
                .commit()) {
            throw new IllegalStateException("Could not persist reboot time");
        }
    }

    static long scheduleNext(Context context) {
        // Disabling therefore clears any armed alarm and returns -1 instead of a target.
        if (!isEnabled(context)) {
            cancel(context);
            return -1L;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            throw new IllegalStateException("AlarmManager is unavailable");
        }

        long now = System.currentTimeMillis();
        // The target is computed in whichever zone is the default at this call.
        long target = calculateNextTimeMillis(
                now,
                TimeZone.getDefault(),
                getScheduleHour(context),
                getScheduleMinute(context));
        long previousTarget = getNextTargetMillis(context);
        // The legacy intent has no data and the current one carries the target, so each is a
        // separate PendingIntent; the old target's intent is rebuilt from the stored value so that
        // it can be cancelled.
        PendingIntent oldPendingIntent = legacyAlarmPendingIntent(context);
        PendingIntent pendingIntent = alarmPendingIntent(context, target);

        try {
            alarmManager.cancel(oldPendingIntent);
            if (previousTarget > 0L) {
                alarmManager.cancel(alarmPendingIntent(context, previousTarget));
            }
            // Exact alarms may be denied. setAlarmClock needs the same access, so the fallback is
            // an inexact alarm, which fires at the target or somewhat later.
            if (alarmManager.canScheduleExactAlarms()) {
                // RTC_WAKEUP wakes the device at the wall-clock target, and AllowWhileIdle lets
                // the alarm fire in Doze.
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        target,
                        pendingIntent);
            } else {
                // Exact alarms are not permitted; fall back to an inexact alarm.
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, target, pendingIntent);
            }
        } catch (SecurityException error) {
            // Exact alarm access was refused; fall back to an inexact alarm.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, target, pendingIntent);
        }

        // If the target cannot be stored, the new alarm is cancelled; left armed, it would not
        // match the stored target, and the receiver would treat it as stale.
        if (!preferences(context).edit().putLong(KEY_NEXT_TARGET, target).commit()) {
            alarmManager.cancel(pendingIntent);
            throw new IllegalStateException("Could not persist next reboot time");
        }
        return target;
    }

    static void cancel(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            long previousTarget = getNextTargetMillis(context);
            alarmManager.cancel(legacyAlarmPendingIntent(context));
            if (previousTarget > 0L) {
                alarmManager.cancel(alarmPendingIntent(context, previousTarget));
            }
        }
        // The stored target is removed even when AlarmManager is unavailable.
        preferences(context).edit().remove(KEY_NEXT_TARGET).commit();
    }

    /**
     * Example: with now at 09:30 local and 8:00 scheduled, today's 08:00 is not after now, so
     * tomorrow's 08:00 is returned. A now of exactly 08:00:00.000 also moves to tomorrow because
     * the test is <=.
     */
    static long calculateNextTimeMillis(long now, TimeZone timeZone, int hour, int minute) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= now) {
            // The time has already passed today; use the same time tomorrow.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return calendar.getTimeInMillis();
    }

    private static SharedPreferences preferences(Context context) {
        // Device-protected storage can be read before the user first unlocks the device after
        // boot.
        return context.createDeviceProtectedStorageContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static PendingIntent legacyAlarmPendingIntent(Context context) {
        // Alarm without target data, so such alarms can still be cancelled.
        Intent intent = new Intent(context, DailyRebootAlarmReceiver.class)
                .setAction(ACTION_DAILY_REBOOT)
                .setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(
                context,
                ALARM_REQUEST_CODE,
                intent,
                pendingIntentFlags());
    }

    private static PendingIntent alarmPendingIntent(Context context, long target) {
        Intent intent = new Intent(context, DailyRebootAlarmReceiver.class)
                .setAction(ACTION_DAILY_REBOOT)
                .setPackage(context.getPackageName())
                .setData(Uri.parse("nlsrestart://daily-reboot/" + target));
        // The extra is set only for a positive target; the receiver reads a missing extra as -1.
        if (target > 0L) {
            intent.putExtra(EXTRA_TARGET_MILLIS, target);
        }
        // The target in the data URI keeps each scheduled alarm distinct.
        return PendingIntent.getBroadcast(
                context,
                ALARM_REQUEST_CODE,
                intent,
                pendingIntentFlags());
    }

    /**
     * Opens MainActivity under its own request code, apart from the alarm intents.
     */
    private static PendingIntent showPendingIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        return PendingIntent.getActivity(
                context,
                SHOW_REQUEST_CODE,
                intent,
                pendingIntentFlags());
    }

    /**
     * Example: fired 1000, stored 1000 and now 1000 give true. Now 999 is early, and fired 900
     * against stored 1000 is stale, so both give false. A zero or negative fired target always
     * gives false.
     */
    static boolean isCurrentAlarm(long firedTarget, long activeTarget, long now) {
        return firedTarget > 0L && firedTarget == activeTarget && now >= firedTarget;
    }

    private static int pendingIntentFlags() {
        // UPDATE_CURRENT replaces the extras of a matching PendingIntent, and IMMUTABLE stops
        // others from filling in the intent.
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }
}
