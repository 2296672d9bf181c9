/*
 * Drives ReviewActivity's buttons, each of which must start its own screen, then checks that
 * closing it takes it off the event bus. A second test puts one file in each local media folder.
 * It checks that the photo and video lists each show only their own file and that the photo list's
 * left navigation button finishes it.
 */
package cn.com.syretix.gosky.features.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.ListView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

import cn.com.syretix.gosky.HostTest;
import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.eventbus.BusProvider;
import cn.com.syretix.gosky.features.browser.local.PhotoListActivity;
import cn.com.syretix.gosky.features.browser.local.VideoListActivity;
import cn.com.syretix.gosky.features.browser.remote.mediamanager.MediaManagerHelper;
import cn.com.syretix.gosky.features.browser.remote.remotegridview.RemotePhotoGridActivity;
import cn.com.syretix.gosky.features.browser.remote.remotegridview.RemoteVideoGridActivity;

public class ReviewActivityTest extends HostTest {

    @Test
    public void eachButtonDoesItsJob() {
        ReviewActivity review = launch(ReviewActivity.class);
        // Each click is followed at once, so the intent read is the one that click started.
        click(review, R.id.review_photo_button);
        follow(review, PhotoListActivity.class);
        click(review, R.id.review_video_button);
        follow(review, VideoListActivity.class);
        click(review, R.id.review_card_photo_button);
        follow(review, RemotePhotoGridActivity.class);
        click(review, R.id.review_card_video_button);
        follow(review, RemoteVideoGridActivity.class);
        click(review, R.id.review_back_button);
        // isFinishing is true as soon as finish() is called, before the activity is destroyed.
        assertTrue(review.isFinishing());

        // Closing the screens destroys ReviewActivity. The test relies on unregister throwing
        // IllegalArgumentException for an object not on the bus, so that exception is the passing
        // outcome and a normal return means the screen stayed registered.
        moveToBackground();
        try {
            BusProvider.getBus().unregister(review);
            fail("a closed review screen is still on the bus");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void localListsShowTheirOwnFolder() throws IOException {
        // The folders may not exist yet; createNewFile would throw IOException if its parent
        // folder were missing.
        MediaManagerHelper.getLocalFolder("photo").mkdirs();
        MediaManagerHelper.getLocalFolder("video").mkdirs();
        new File(MediaManagerHelper.getLocalFolder("photo"), "a.jpg").createNewFile();
        new File(MediaManagerHelper.getLocalFolder("video"), "b.mp4").createNewFile();

        PhotoListActivity photos = launch(PhotoListActivity.class);
        ListView photoList = photos.findViewById(android.R.id.list);
        // One entry in each list shows that neither list picks up the other folder's file.
        assertEquals(1, photoList.getAdapter().getCount());
        // Items are bare file names, not paths.
        assertEquals("a.jpg", photoList.getAdapter().getItem(0));
        VideoListActivity videos = launch(VideoListActivity.class);
        ListView videoList = videos.findViewById(android.R.id.list);
        assertEquals(1, videoList.getAdapter().getCount());
        assertEquals("b.mp4", videoList.getAdapter().getItem(0));

        // photos is still open, since only teardown closes screens, so its button can still be
        // clicked after videos was launched.
        click(photos, R.id.navigation_left_button);
        assertTrue(photos.isFinishing());
    }
}
