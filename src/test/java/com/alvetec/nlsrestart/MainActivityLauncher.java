package com.alvetec.nlsrestart;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would and prints what the screen shows. It is no test: it asserts
 * nothing, and its name keeps it out of the default test run (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLauncher {
    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("== " + activity.getTitle());
        for (int index = 0; index < screen.getChildCount(); index++) {
            TextView view = (TextView) screen.getChildAt(index);
            String state = view instanceof android.widget.Switch
                    ? (((android.widget.Switch) view).isChecked() ? " [on]" : " [off]")
                    : "";
            System.out.println(view.getText() + state);
        }
    }
}
