/*
 * Builds a single-column settings screen in code and keeps it in step with RebootScheduler, which
 * holds the enabled flag, the hour and minute, and the next target time. Every user change goes
 * through apply. The change runs, scheduleNext recomputes the alarm, and any RuntimeException is
 * logged and shown. showState then rereads every value, so the screen reflects what the scheduler
 * holds rather than what was tapped. onResume also calls showState.
 */
package com.alvetec.nlsrestart;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The launcher screen: switches the daily reboot on or off and sets its time. Each change is
 * saved, the alarm is rescheduled and the screen shows what was really saved.
 */
public final class MainActivity extends Activity {
    private static final String TAG = "DailyRebootMain";

    private Switch enabledSwitch;
    private TextView timeText;
    private TextView nextText;
    private TextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp turned into pixels and truncated by the cast; on a density of 2.0 this gives 32
        // px, on 1.5 it gives 24 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        enabledSwitch = new Switch(this);
        enabledSwitch.setText("Daily reboot");
        timeText = new TextView(this);
        Button timeButton = new Button(this);
        timeButton.setText("Change time");
        timeButton.setOnClickListener(view -> showTimePicker());
        nextText = new TextView(this);
        errorText = new TextView(this);

        // The children go in this order, and MainActivityTest reads them by index (0 switch, 1
        // time, 2 button, 3 next, 4 error), so reordering breaks those tests.
        layout.addView(enabledSwitch);
        layout.addView(timeText);
        layout.addView(timeButton);
        layout.addView(nextText);
        layout.addView(errorText);
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receivers may have moved the target while the screen was away.
        showState();
    }

    private void showTimePicker() {
        // Opens at the saved hour and minute in 24-hour mode; the listener runs only when a time
        // is set, so cancelling the dialog saves nothing.
        new TimePickerDialog(
                this,
                (picker, hour, minute) -> apply(() -> RebootScheduler.setScheduleTime(this, hour, minute)),
                RebootScheduler.getScheduleHour(this),
                RebootScheduler.getScheduleMinute(this),
                true).show();
    }

    /**
     * change and scheduleNext share one try, so a failure in either skips clearing the error and
     * shows the message instead. showState runs on both paths. Only RuntimeException is caught; an
     * Error goes to the caller.
     */
    private void apply(Runnable change) {
        try {
            change.run();
            RebootScheduler.scheduleNext(this);
            errorText.setText("");
        } catch (RuntimeException error) {
            Log.e(TAG, "Could not update the daily reboot schedule", error);
            errorText.setText("Could not update the schedule: " + error.getMessage());
        }
        showState();
    }

    private void showState() {
        // The listener is off while the switch shows the saved state, so showing saves nothing.
        enabledSwitch.setOnCheckedChangeListener(null);
        enabledSwitch.setChecked(RebootScheduler.isEnabled(this));
        // Reattached only after setChecked, so later user toggles are the only events that reach
        // apply; each one saves the new checked value and reschedules.
        enabledSwitch.setOnCheckedChangeListener((view, checked) ->
                apply(() -> RebootScheduler.setEnabled(this, checked)));
        // %02d pads to two digits with Locale.US digits, so hour 6 and minute 5 show as 06:05.
        timeText.setText(String.format(Locale.US, "Reboot time: %02d:%02d",
                RebootScheduler.getScheduleHour(this),
                RebootScheduler.getScheduleMinute(this)));
        long next = RebootScheduler.getNextTargetMillis(this);
        // -1 means no target is stored. Any other value is epoch milliseconds, shown in the
        // device's default time zone as yyyy-MM-dd HH:mm.
        nextText.setText(next == -1L
                ? "Next reboot: none set"
                : "Next reboot: " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(next)));
    }
}
