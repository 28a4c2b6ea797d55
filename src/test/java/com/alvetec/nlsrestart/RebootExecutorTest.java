/*
 * Robolectric tests of the order in which RebootExecutor.requestReboot tries ways to reboot, with
 * each test making the earlier ways unavailable. A vendor broadcast that resolves to a receiver
 * ends the chain. With no receiver, or with broadcasts refused, a device owner reboots next, then
 * PowerManager, and last su. The PowerManager shadow counts reboots, which shows whether that
 * route ran. Every case expects requestReboot to return true.
 */
package com.alvetec.nlsrestart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.PowerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RebootExecutorTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** A context whose broadcasts are refused, and that has a PowerManager only when asked. */
    private Context refusingBroadcasts(boolean withPowerManager) {
        // getApplicationContext returns the wrapper itself, so code that switches to the
        // application context still meets the refusing sendBroadcast and the filtered
        // getSystemService.
        return new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public void sendBroadcast(Intent intent) {
                throw new SecurityException("broadcast refused");
            }

            @Override
            public Object getSystemService(String name) {
                // Only POWER_SERVICE is hidden, and only when withPowerManager is false; every
                // other service, DevicePolicyManager included, comes from the application.
                return !withPowerManager && Context.POWER_SERVICE.equals(name) ? null : super.getSystemService(name);
            }
        };
    }

    private int timesPowerManagerRebooted() {
        // The wrapper delegates getSystemService to this application, so reboots made through a
        // wrapper are counted here too.
        return shadowOf(app.getSystemService(PowerManager.class)).getTimesRebooted();
    }

    @Test
    public void vendorBroadcastEndsTheChainWhenAReceiverTakesIt() {
        ResolveInfo vendor = new ResolveInfo();
        vendor.activityInfo = new ActivityInfo();
        vendor.activityInfo.packageName = "vendor.device";
        vendor.activityInfo.name = "vendor.device.RebootReceiver";
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent("nlscan.intent.action.DEVICE_REBOOT"), vendor);

        assertTrue(RebootExecutor.requestReboot(app));

        // The second recorded broadcast must be addressed to the resolved vendor receiver's class,
        // and PowerManager must never be reached.
        assertEquals("vendor.device.RebootReceiver",
                shadowOf(app).getBroadcastIntents().get(1).getComponent().getClassName());
        assertEquals(0, timesPowerManagerRebooted());
    }

    @Test
    public void vendorBroadcastWithNoReceiverGoesOnToTheNextMethod() {
        // No receiver resolves for the action, so the broadcast is recorded but ends nothing, and
        // PowerManager reboots once.
        assertTrue(RebootExecutor.requestReboot(app));

        assertEquals("nlscan.intent.action.DEVICE_REBOOT",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(1, timesPowerManagerRebooted());
    }

    @Test
    public void deviceOwnerRebootsWhenTheBroadcastFails() {
        // With this app as device owner, the reboot goes through DevicePolicyManager, which the
        // PowerManager count does not see.
        shadowOf(app.getSystemService(DevicePolicyManager.class))
                .setDeviceOwner(new ComponentName(app, NlsRestartDeviceAdminReceiver.class));

        assertTrue(RebootExecutor.requestReboot(refusingBroadcasts(true)));

        assertEquals(0, timesPowerManagerRebooted());
    }

    @Test
    public void powerManagerRebootsWithoutDeviceOwner() {
        assertTrue(RebootExecutor.requestReboot(refusingBroadcasts(true)));

        assertEquals(1, timesPowerManagerRebooted());
    }

    @Test
    public void rootIsTheLastResort() {
        // Only the stand-in su of stubs/bin may answer: the machine's own su would really reboot.
        String firstOnPath = System.getenv("PATH").split(File.pathSeparator)[0];
        assertTrue(firstOnPath, new File(firstOnPath, "su").getPath().endsWith("stubs/bin/su"));

        // Broadcasts are refused, there is no device owner and PowerManager is hidden, so su is
        // the only route left and true is still expected.
        assertTrue(RebootExecutor.requestReboot(refusingBroadcasts(false)));

        assertEquals(0, timesPowerManagerRebooted());
    }
}
