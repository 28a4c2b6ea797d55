/*
 * Robolectric tests that drive MainActivity through its views and check RebootScheduler, the alarm
 * manager and the screen text. Views are found by position in the activity's one layout: switch,
 * time text, button, next text, error text. pickTime clicks the button, sets the dialog's time and
 * presses its positive button. One test walks from the defaults through on, 06:30 and off. The
 * other denies exact alarms and expects an inexact alarm, allowed while idle, at the stored
 * target.
 */
package com.alvetec.nlsrestart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ViewGroup screen;
    private ShadowAlarmManager alarms;

    @Before
    public void startScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content view's first child is the LinearLayout that onCreate passed to
        // setContentView.
        screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        alarms = shadowOf(activity.getSystemService(AlarmManager.class));
    }

    private Switch enabledSwitch() {
        return (Switch) screen.getChildAt(0);
    }

    private String text(int index) {
        return ((TextView) screen.getChildAt(index)).getText().toString();
    }

    private void pickTime(int hour, int minute) {
        screen.getChildAt(2).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        // The positive button is what calls the activity's time-set listener, which saves the
        // time, reschedules and refreshes the texts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchingOnAndChangingTheTimeSavesAndSchedulesUntilSwitchedOff() {
        // A fresh application shows the default 08:00 and no stored target.
        assertEquals("Reboot time: 08:00", text(1));
        assertEquals("Next reboot: none set", text(3));

        // This fires the listener that showState attached, so the schedule is saved as on and an
        // 08:00 alarm is set before the time changes.
        enabledSwitch().setChecked(true);
        pickTime(6, 30);

        assertTrue(RebootScheduler.isEnabled(activity));
        assertEquals(6, RebootScheduler.getScheduleHour(activity));
        assertEquals(30, RebootScheduler.getScheduleMinute(activity));
        long target = RebootScheduler.calculateNextTimeMillis(
                System.currentTimeMillis(), TimeZone.getDefault(), 6, 30);
        assertEquals(target, RebootScheduler.getNextTargetMillis(activity));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // One alarm after two reschedules shows that the 06:30 alarm replaced the 08:00 one rather
        // than adding a second.
        assertEquals(1, scheduled.size());
        assertEquals(target, scheduled.get(0).getTriggerAtMs());
        assertEquals("Reboot time: 06:30", text(1));
        assertEquals("Next reboot: "
                + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(target)), text(3));

        enabledSwitch().setChecked(false);

        // Switching off must cancel the alarm and reset the stored target to -1, which the screen
        // shows as none set.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(-1L, RebootScheduler.getNextTargetMillis(activity));
        assertEquals("Next reboot: none set", text(3));
    }

    @Test
    public void refusedExactAlarmsFallBackToAnInexactAlarm() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);

        enabledSwitch().setChecked(true);

        // An alarm clock needs exact-alarm access too, so only an inexact alarm can be set.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNull(alarm.getAlarmClockInfo());
        // The test takes a non-zero window as the mark of an inexact alarm.
        assertNotEquals(0L, alarm.getWindowLengthMs());
        assertTrue(alarm.isAllowWhileIdle());
        assertEquals(RebootScheduler.getNextTargetMillis(activity), alarm.getTriggerAtMs());
    }
}
