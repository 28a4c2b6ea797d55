/*
 * Robolectric tests that a boot-completed broadcast rebuilds the alarm from the saved settings.
 * boot sends ACTION_BOOT_COMPLETED and drains the main looper so the receiver has run before any
 * assertion. With the schedule on at 03:15, both the armed alarm and the stored target must equal
 * the next 03:15 after now. With nothing enabled, no alarm may exist.
 */
package com.alvetec.nlsrestart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
    }

    private void boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper, so without idle the receiver would not yet
        // have run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootRestoresTheAlarmWhileTheScheduleIsOn() {
        RebootScheduler.setEnabled(app, true);
        RebootScheduler.setScheduleTime(app, 3, 15);

        boot();

        long target = RebootScheduler.calculateNextTimeMillis(
                System.currentTimeMillis(), TimeZone.getDefault(), 3, 15);
        assertEquals(target, alarms.getNextScheduledAlarm().getTriggerAtMs());
        assertEquals(target, RebootScheduler.getNextTargetMillis(app));
    }

    @Test
    public void bootSetsNoAlarmWhileTheScheduleIsOff() {
        // Nothing enables the schedule here, so this relies on a fresh application starting with
        // it off.
        boot();

        assertNull(alarms.peekNextScheduledAlarm());
    }
}
