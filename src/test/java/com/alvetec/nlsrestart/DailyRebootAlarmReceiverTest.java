/*
 * Robolectric tests of what the alarm receiver does when its pending intent fires. Each test
 * enables the schedule and takes the first target from scheduleNext. fireAlarmAt moves the clock,
 * sends the pending alarm's PendingIntent and drains the main looper. Firing at the target must
 * store and arm the next day's target and broadcast VENDOR_REBOOT. Firing early only re-arms the
 * same target, and a disabled schedule leaves the target as it was and sends nothing.
 */
package com.alvetec.nlsrestart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
// Instrumented, so that the receiver's System.currentTimeMillis follows the host's SystemClock.
@Config(instrumentedPackages = "com.alvetec.nlsrestart")
public class DailyRebootAlarmReceiverTest {
    private static final String VENDOR_REBOOT = "nlscan.intent.action.DEVICE_REBOOT";

    private Application app;
    private ShadowAlarmManager alarms;
    private long target;

    @Before
    public void scheduleFirstReboot() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        RebootScheduler.setEnabled(app, true);
        // No time is set, so the target uses the stored default; the first test assumes that
        // default is 08:00.
        target = RebootScheduler.scheduleNext(app);
    }

    private void fireAlarmAt(long now) throws Exception {
        SystemClock.setCurrentTimeMillis(now);
        // getNextScheduledAlarm removes the alarm from the shadow's list, so a later peek sees
        // only an alarm the receiver itself set.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every broadcast the application has sent, so it is true if VENDOR_REBOOT went out at
     * any point in the test.
     */
    private boolean rebootRequested() {
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (VENDOR_REBOOT.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void reachedTargetSchedulesTomorrowThenRequestsTheReboot() throws Exception {
        fireAlarmAt(target);

        // Asking for the next 08:00 from a target already at 08:00 must give a strictly later
        // time, the following day's, which the next assertion confirms.
        long tomorrow = RebootScheduler.calculateNextTimeMillis(target, TimeZone.getDefault(), 8, 0);
        assertTrue(tomorrow > target);
        assertEquals(tomorrow, RebootScheduler.getNextTargetMillis(app));
        assertEquals(tomorrow, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertTrue(rebootRequested());
    }

    @Test
    public void earlyAlarmOnlyReschedules() throws Exception {
        // One second short of the target the receiver must not reboot, and both the stored target
        // and the re-armed alarm stay at target.
        fireAlarmAt(target - 1_000L);

        assertEquals(target, RebootScheduler.getNextTargetMillis(app));
        assertEquals(target, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertFalse(rebootRequested());
    }

    @Test
    public void disabledScheduleDoesNothing() throws Exception {
        // Disabled only after scheduleFirstReboot, so an alarm still exists for fireAlarmAt to
        // send.
        RebootScheduler.setEnabled(app, false);

        fireAlarmAt(target);

        assertEquals(target, RebootScheduler.getNextTargetMillis(app));
        assertFalse(rebootRequested());
    }
}
