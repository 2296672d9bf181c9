/*
 * Tests the remote photo and video grids against DeviceStandIn serving the temporary card. It
 * covers listing, downloading everything, resuming a partial download after confirmation,
 * deleting, asking for a selection, and failing without a device. The card is filled in @Before.
 * Each test then starts the device, opens a grid and waits until its RecyclerView shows the
 * expected number of cells. Results of network work are awaited through waitFor and the latest
 * AlertDialog's message, and local copies are read from
 * MediaManagerHelper.getLocalFolder("photo").
 */
package cn.com.syretix.gosky.features.browser.remote.remotegridview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.syretix.gosky.HostTest;
import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.features.browser.remote.mediamanager.MediaManagerHelper;

public class RemoteMediaGridActivityTest extends HostTest {

    private byte[] photoA;
    private byte[] photoB;

    @Before
    public void fillCard() throws IOException {
        // A fixed seed gives the same bytes every run, so a failing comparison repeats exactly.
        Random random = new Random(7);
        // Larger than the 1000-byte local prefix in the resume test, so resuming there must fetch
        // the remaining 299000 bytes.
        photoA = new byte[300000];
        photoB = new byte[1000];
        random.nextBytes(photoA);
        random.nextBytes(photoB);
        Files.write(new File(card, "photo/a.jpg").toPath(), photoA);
        Files.write(new File(card, "photo/b.jpg").toPath(), photoB);
        // The video is 5000 zero bytes; only its name and size are checked.
        Files.write(new File(card, "video/c.mp4").toPath(), new byte[5000]);
    }

    @Test
    public void gridsListTheCardFiles() throws Exception {
        // Codes 0 and 1 advertise photo and video browsing; the other tests open only the photo
        // grid and start with 0.
        startDevice((byte) 0, (byte) 1);
        RemotePhotoGridActivity photos = open(RemotePhotoGridActivity.class, 2);
        // a before b follows the sorted listing DeviceStandIn sends.
        assertEquals("a.jpg", photos.mRemoteMediaList.get(0).getName());
        assertEquals("b.jpg", photos.mRemoteMediaList.get(1).getName());
        RemoteVideoGridActivity videos = open(RemoteVideoGridActivity.class, 1);
        assertEquals("c.mp4", videos.mRemoteMediaList.get(0).getName());
        // The size comes from the listing's size column, not from a download.
        assertEquals(5000, videos.mRemoteMediaList.get(0).getSize());
    }

    @Test
    public void downloadsTheSelectedPhotos() throws Exception {
        startDevice((byte) 0);
        RemotePhotoGridActivity grid = open(RemotePhotoGridActivity.class, 2);
        click(grid, R.id.select_all_button);
        click(grid, R.id.download_button);

        // The finished message is awaited before any file is read, so the copies are complete.
        waitForAlert(grid.detailDownload);
        assertArrayEquals(photoA, Files.readAllBytes(localPhoto("a.jpg").toPath()));
        assertArrayEquals(photoB, Files.readAllBytes(localPhoto("b.jpg").toPath()));
        // Both cells remain, so a download does not remove items from the grid.
        assertEquals(2, grid.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void resumesAPartialCopyOnceConfirmed() throws Exception {
        startDevice((byte) 0);
        // The phone's part differs from the card's, so only a resumed download gives these bytes.
        byte[] resumed = photoA.clone();
        // resumed is 1000 zero bytes followed by photoA's bytes 1000 to 299999, which only a
        // download starting at offset 1000 would produce.
        Arrays.fill(resumed, 0, 1000, (byte) 0);
        localPhoto("a.jpg").getParentFile().mkdirs();
        Files.write(localPhoto("a.jpg").toPath(), Arrays.copyOf(resumed, 1000));
        RemotePhotoGridActivity grid = open(RemotePhotoGridActivity.class, 2);
        // Waits until the grid has seen the 1000-byte local copy before selecting the file.
        waitFor(() -> grid.mRemoteMediaList.get(0).getLocalLength() == 1000);
        selectFirst(grid);
        click(grid, R.id.download_button);

        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        // The expected text is the resume format filled in with a.jpg.
        assertEquals(String.format(grid.detailLocalResumeConfirmFormat, "a.jpg"), shadowOf(confirmation).getMessage());
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForAlert(grid.detailDownload);
        assertArrayEquals(resumed, Files.readAllBytes(localPhoto("a.jpg").toPath()));
    }

    @Test
    public void deletesTheSelectedFileFromTheCard() throws Exception {
        startDevice((byte) 0);
        RemotePhotoGridActivity grid = open(RemotePhotoGridActivity.class, 2);
        selectFirst(grid);
        click(grid, R.id.delete_button);
        // The latest dialog is the delete confirmation, and its positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForAlert(grid.detailDeleted);
        // The card file itself is gone, which DeviceStandIn does on DELETE.
        assertFalse(new File(card, "photo/a.jpg").exists());
        // The shrinking list gets its own wait rather than a check straight after the alert.
        waitFor(() -> grid.mRemoteMediaList.size() == 1);
    }

    @Test
    public void nothingSelectedAsksForAFile() throws Exception {
        startDevice((byte) 0);
        RemotePhotoGridActivity grid = open(RemotePhotoGridActivity.class, 2);
        click(grid, R.id.download_button);
        // Download with nothing selected ends in the select-one-file alert.
        waitForAlert(grid.detailSelectOneFile);
    }

    @Test
    public void withTheDeviceDownTheConnectionFails() throws Exception {
        // No startDevice here, so nothing listens on the device's ports.
        RemotePhotoGridActivity grid = launch(RemotePhotoGridActivity.class);
        waitForAlert(grid.detailConnectionFailed);
    }

    private <T extends RemoteMediaGridActivity> T open(Class<T> screen, int files) throws Exception {
        T grid = launch(screen);
        // Counts laid-out children, so it waits until the listing has arrived and the cells are on
        // screen.
        waitFor(() -> grid.mRecyclerView.getChildCount() == files);
        return grid;
    }

    private void selectFirst(RemoteMediaGridActivity grid) {
        // The first cell is a.jpg in the sorted list.
        grid.mRecyclerView.getChildAt(0).performClick();
        idle();
    }

    private void waitForAlert(String message) throws Exception {
        // The latest dialog is null until one is shown, hence the check before its message is
        // read.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    private static File localPhoto(String name) {
        // Where downloaded photos are expected to land, and where the resume test puts its partial
        // copy.
        return new File(MediaManagerHelper.getLocalFolder("photo"), name);
    }
}
