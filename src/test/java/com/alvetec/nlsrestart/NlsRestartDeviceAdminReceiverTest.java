/*
 * Robolectric checks of the packaged manifest and resources for the device-admin receiver. The
 * first test reads the receiver's manifest entry with its metadata and builds a DeviceAdminInfo
 * from it, then checks the receiver name, that force-lock is not requested, the policy resource
 * and the description. The second test checks that several resource ids resolve to the expected
 * entry names and app name.
 */
package com.alvetec.nlsrestart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.admin.DeviceAdminInfo;
import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NlsRestartDeviceAdminReceiverTest {
    @Test
    public void receiverIsAValidDeviceAdminWithItsPolicyFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo resolved = new ResolveInfo();
        // GET_META_DATA fills activityInfo.metaData; without it metaData is null, and neither
        // DeviceAdminInfo nor the later getInt can find the policy file.
        resolved.activityInfo = app.getPackageManager().getReceiverInfo(
                new ComponentName(app, NlsRestartDeviceAdminReceiver.class), PackageManager.GET_META_DATA);

        // The platform's own parser checks BIND_DEVICE_ADMIN and reads the policy file.
        DeviceAdminInfo info = new DeviceAdminInfo(app, resolved);

        assertEquals(NlsRestartDeviceAdminReceiver.class.getName(), info.getReceiverName());
        // The policy file must not request the force-lock policy.
        assertFalse(info.usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK));
        assertEquals(R.xml.device_admin,
                resolved.activityInfo.metaData.getInt(DeviceAdminReceiver.DEVICE_ADMIN_META_DATA));
        assertEquals(app.getString(R.string.device_admin_description),
                info.loadDescription(app.getPackageManager()).toString());
    }

    @Test
    public void resourceIdsOfRResolveToThePackagedResources() {
        Application app = RuntimeEnvironment.getApplication();

        assertEquals("NLS Restart", app.getString(R.string.app_name));
        // Entry names prove each id points at the resource of that name, not merely at some
        // resource.
        assertEquals("app_name", app.getResources().getResourceEntryName(R.string.app_name));
        assertEquals("ic_launcher", app.getResources().getResourceEntryName(R.mipmap.ic_launcher));
        assertEquals("Theme.Nlsrestart", app.getResources().getResourceEntryName(R.style.Theme_Nlsrestart));
    }
}
