/*
 * Maps a file type and name to a path under external storage; for example, type "video" and name
 * "a.mp4" give GoSky/video/a.mp4 there. It also refreshes the local lengths that RemoteFile's
 * on-phone checks use.
 */
package cn.com.syretix.gosky.features.browser.remote.mediamanager;

import android.os.Environment;

import java.io.File;
import java.util.List;

import cn.com.syretix.gosky.common.BWCommonCallbacks;

/**
 * The one place that names the phone's media folder: GoSky/photo and GoSky/video on external
 * storage.
 */
public class MediaManagerHelper {

    public static File getLocalFolder(String type) {
        return new File(Environment.getExternalStorageDirectory(), "GoSky/" + type);
    }

    public static File getLocalFile(RemoteFile file) {
        return new File(getLocalFolder(file.getType()), file.getName());
    }

    /**
     * Marks each file with the length of its local copy, 0 when there is none.
     */
    public static void checkRemoteFiles(List<RemoteFile> files, BWCommonCallbacks.BWCompletionCallback callback) {
        for (RemoteFile file : files) {
            // File.length() is 0 for a missing file, so a file not yet downloaded counts as not on
            // the phone.
            file.setLocalLength(getLocalFile(file).length());
        }
        // Always reports success, and does so on the caller's own thread before returning.
        callback.onResult(null);
    }
}
