/*
 * Exercises NativeConnector's static helpers in two groups. The file helpers run on a JUnit
 * temporary folder. The local-id choice is driven through Robolectric's settings, permission and
 * telephony shadows.
 */
package org.cocos2dx.toolkit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.obvovia.base.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class NativeConnectorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void folderHelpersMakeEmptyAndDelete() throws Exception {
        File root = new File(tmp.getRoot(), "update");
        // Only the temporary root exists beforehand, so makeDir has to create every missing
        // parent.
        NativeConnector.makeDir(new File(root, "res/ui").getPath());
        assertTrue(new File(root, "res/ui").isDirectory());
        File file = new File(root, "res/ui/a.png");
        assertTrue(file.createNewFile());
        assertTrue(new File(root, "b.lua").createNewFile());

        // Emptying removes nested folders and files but keeps the root folder itself.
        NativeConnector.deleteFilesByDirectory(root.getPath());
        assertTrue(root.isDirectory());
        assertEquals(0, root.list().length);

        // The parent folders were deleted too, so they are rebuilt before delFilesProcess removes
        // this single file.
        assertTrue(file.getParentFile().mkdirs() && file.createNewFile());
        NativeConnector.delFilesProcess(file.getPath());
        assertFalse(file.exists());
    }

    @Test
    public void installationFileHoldsANewUuidEachWrite() throws Exception {
        File installation = new File(tmp.getRoot(), "INSTALLATION");
        // Each write stores a new random UUID, and the value read back must parse as a UUID in
        // canonical form.
        NativeConnector.writeInstallationFile(installation);
        String first = NativeConnector.readInstallationFile(installation);
        assertEquals(first, UUID.fromString(first).toString());
        NativeConnector.writeInstallationFile(installation);
        assertNotEquals(first, NativeConnector.readInstallationFile(installation));
    }

    @Test
    public void localUdidPrefersDeviceIdThenAndroidIdThenSerial() throws Exception {
        // AppActivity is launched with ProjectManager's state cleared before any id is read.
        TestApp.launch();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // With no device id available, the result is the name-based UUID of ANDROID_ID's UTF-8
        // bytes, and repeated calls give the same value.
        assertEquals(UUID.nameUUIDFromBytes("a1b2c3".getBytes("utf8")).toString(), NativeConnector.getLocalUdid(0));
        assertEquals(NativeConnector.getLocalUdid(0), NativeConnector.getLocalUdid(0));

        // For this ANDROID_ID value the helper falls back to Build.SERIAL.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals(Build.SERIAL, NativeConnector.getLocalUdid(0));

        // Once READ_PHONE_STATE is granted and a device id is set, the device id is used ahead of
        // both.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        assertEquals("860000000000001", NativeConnector.getLocalUdid(0));
    }
}
