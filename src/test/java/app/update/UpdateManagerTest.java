/*
 * Builds an UpdateManager for an UpdateInfo and then works its dialogs by clicking. The tests
 * cover downloading the served package to downloadPath and starting the installer, falling back to
 * a message when the package is missing, and keeping a forced update offer open. They also check
 * that a manager released during a download ends quietly. Each download test confirms the first
 * HintTwoButtonDialog, then polls the main looper until the next step appears.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.ui.ProgressDialog;
import app.ui.dialog.HintTwoButtonDialog;

import backend.BackendServer;
import backend.TestBackend;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    /**
     * One backend serves every test in the class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.fresh();
    }

    @Test
    public void confirmingTheDownloadDialogSavesTheServedFileAndHandsItToTheInstaller() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateInfo info = new UpdateInfo();
        info.downloadUrl = server.getBaseUrl() + "download/app-1.0.3.apk";
        info.updateContent = "新版本";
        // Each test that expects the download dialog sets this value; the forced-offer test leaves
        // it unset.
        info.minSdkVersion = 99;
        // Any file left by an earlier run is deleted, so the content check reads only what this
        // download wrote.
        File file = new File(info.downloadPath);
        file.delete();

        // The constructor shows the update dialog itself; no further call is needed.
        new UpdateManager(activity, info, 1, null);
        HintTwoButtonDialog dialog = (HintTwoButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("新版本", dialog.getContentView().getText().toString());
        // Confirming starts the download and shows a ProgressDialog while it runs.
        dialog.getConfirmButton().performClick();

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        Intent install = null;
        // Waits up to 200 × 50 ms = 10 seconds, idling the main looper each time, until an
        // activity start is recorded.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved file holds exactly the bytes the backend serves for this package name.
        assertEquals("update package 1.0.3",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The progress dialog is closed once the install is started.
        assertFalse(progress.isShowing());
    }

    @Test
    public void aMissingPackageOffersTheOtherWaysInsteadOfTheInstaller() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateInfo info = new UpdateInfo();
        // The backend serves nothing at this name, so the download fails.
        info.downloadUrl = server.getBaseUrl() + "download/none.apk";
        info.minSdkVersion = 99;
        new UpdateManager(activity, info, 1, null);
        ((HintTwoButtonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        Dialog shown = null;
        // Polls until the latest dialog is a HintTwoButtonDialog again, which is the failure
        // message that replaces the progress dialog.
        for (int i = 0; i < 200 && !(shown instanceof HintTwoButtonDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShadowDialog.getLatestDialog();
        }
        assertEquals("自动升级失败，请选择其它升级方式",
                ((HintTwoButtonDialog) shown).getContentView().getText().toString());
        // A failed download never starts the installer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aForcedMarketOfferStaysOpenOnCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateInfo info = new UpdateInfo();
        // updateType 1 makes the offer one that cancel does not close.
        info.updateType = 1;
        new UpdateManager(activity, info, 1, null);
        HintTwoButtonDialog dialog = (HintTwoButtonDialog) ShadowDialog.getLatestDialog();
        dialog.getCancelButton().performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aReleasedManagerHearsNoMoreOfItsDownloadWhetherItEndsOrFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first answer is a complete 3-byte response; the empty one closes the connection with
        // no response at all, so the download fails.
        for (String answer : new String[] {"HTTP/1.1 200 OK\r\nContent-Length: 3\r\n\r\nabc", ""}) {
            ServerSocket socket = new ServerSocket(0);
            UpdateInfo info = new UpdateInfo();
            info.downloadUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/app.apk";
            info.minSdkVersion = 99;
            UpdateManager manager = new UpdateManager(activity, info, 1, null);
            ((HintTwoButtonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
            // The manager is released before the server answers, so both the finished and the
            // failed download end after release.
            manager.release();
            // accept waits for the download's connection, and closing the client ends the
            // exchange.
            try (Socket client = socket.accept()) {
                client.getOutputStream().write(answer.getBytes(StandardCharsets.US_ASCII));
            }
            socket.close();
            // Idles the main looper for about a second so callbacks posted after the download ends
            // run inside this test. The test has no assertions and fails only if running them
            // throws.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
