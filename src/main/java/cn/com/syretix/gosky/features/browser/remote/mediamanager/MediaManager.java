/*
 * Talks to the device's media port over plain HTTP. It lists a folder as lines of name and size,
 * downloads files into MediaManagerHelper's folder with optional byte-range resume, and deletes
 * files with DELETE requests. Every public call starts its own thread, so calls can run in
 * parallel and callbacks run off the UI thread. All downloads share one cancel flag: downloadFiles
 * clears it, cancelDownload sets it, and both the file loop and the chunk loop read it.
 */
package cn.com.syretix.gosky.features.browser.remote.mediamanager;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import cn.com.syretix.gosky.common.BWCommonCallbacks;
import cn.com.syretix.gosky.common.BWError;
import cn.com.syretix.gosky.features.comm.MessageCenter;

/**
 * The card's files over HTTP on the device's media port. Each call works on a background thread
 * and answers its callback there.
 */
public class MediaManager {

    /**
     * Used for both connect and read, so a device that stops sending in the middle of a file fails
     * the download after 5 seconds of silence.
     */
    private static final int TIMEOUT_MS = 5000;

    private static final MediaManager INSTANCE = new MediaManager();

    /**
     * Volatile because the UI thread sets it and the download thread reads it between chunks; it
     * stays true after a cancel until the next downloadFiles call.
     */
    private volatile boolean mDownloadCancelled;

    public interface DownloadCallback extends BWCommonCallbacks.BWCompletionCallback {
        /** The phone now holds localLength bytes of file. */
        void onProgress(RemoteFile file, long localLength);
    }

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    public void getRemoteImageFileList(BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>> callback) {
        getRemoteFileList(RemoteFile.PHOTO, callback);
    }

    public void getRemoteVideoFileList(BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>> callback) {
        getRemoteFileList(RemoteFile.VIDEO, callback);
    }

    /**
     * Downloads the files one after another into the phone's media folder. A file that the phone
     * holds part of is resumed from there; any other is written anew.
     */
    public void downloadFiles(final List<RemoteFile> files, final DownloadCallback callback) {
        // Cleared before the thread starts, so a cancel pressed for an earlier download does not
        // stop this one.
        mDownloadCancelled = false;
        runInBackground(new Runnable() {
            @Override
            public void run() {
                BWError error = null;
                try {
                    for (RemoteFile file : files) {
                        if (!mDownloadCancelled) {
                            download(file, callback);
                        }
                    }
                } catch (IOException e) {
                    // The first failure ends the whole batch: the files after it are not tried,
                    // and the callback gets the exception text instead of null.
                    error = new BWError(e.toString());
                }
                // onResult runs once, on this background thread, also after a cancel; callers tell
                // a cancel apart through isDownloadCancelled.
                callback.onResult(error);
            }
        });
    }

    /**
     * Stops a running download after the chunk it is writing.
     */
    public void cancelDownload() {
        mDownloadCancelled = true;
    }

    /** Whether the last download was cancelled. */
    public boolean isDownloadCancelled() {
        return mDownloadCancelled;
    }

    public void deleteRemoteFiles(final List<RemoteFile> files, final BWCommonCallbacks.BWCompletionCallback callback) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                BWError error = null;
                try {
                    for (RemoteFile file : files) {
                        HttpURLConnection connection = open(file.getUrl());
                        connection.setRequestMethod("DELETE");
                        // Any non-2xx answer throws here, so the files listed before the failing
                        // one are already deleted and the rest are left on the card.
                        checkResponse(connection);
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    error = new BWError(e.toString());
                }
                callback.onResult(error);
            }
        });
    }

    private void getRemoteFileList(final String type, final BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>> callback) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                List<RemoteFile> files = new ArrayList<>();
                try {
                    HttpURLConnection connection = open(deviceUrl(type));
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    // One line a file: name TAB size.
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        // Each line is name TAB size. For example, "IMG 1.jpg\t2048" gives size
                        // 2048 and a URL ending in photo/IMG%201.jpg, because the name is
                        // percent-encoded. A line without a tab, or with a size that is not a
                        // number, throws a RuntimeException.
                        String[] fields = line.split("\t");
                        String url = deviceUrl(type + "/" + Uri.encode(fields[0]));
                        files.add(new RemoteFile(type, fields[0], Long.parseLong(fields[1]), url));
                    }
                    connection.disconnect();
                } catch (IOException | RuntimeException e) {
                    // Any error, including a single malformed line, discards the whole list and
                    // reports only onFailure.
                    callback.onFailure(new BWError(e.toString()));
                    return;
                }
                callback.onSuccess(files);
            }
        });
    }

    private void download(RemoteFile file, DownloadCallback callback) throws IOException {
        HttpURLConnection connection = open(file.getUrl());
        // Only a partial copy is resumed; a copy that is missing or complete gives offset 0 and is
        // fetched again in full.
        long offset = file.isPartlyOnPhone() ? file.getLocalLength() : 0;
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        // The device decides. With 206 the bytes are appended after the local copy; with any other
        // 2xx the file is rewritten from the start. For example, with 400 of 1000 bytes on the
        // phone the request asks for "bytes=400-"; a 206 starts counting at 400 and a 200 starts
        // at 0.
        boolean resumed = checkResponse(connection) == HttpURLConnection.HTTP_PARTIAL;
        long localLength = resumed ? offset : 0;
        File localFile = MediaManagerHelper.getLocalFile(file);
        // Creates GoSky/photo or GoSky/video on first use; if the folder is still missing, the
        // FileOutputStream below throws.
        localFile.getParentFile().mkdirs();
        try (InputStream in = connection.getInputStream();
             OutputStream out = new FileOutputStream(localFile, resumed)) {
            byte[] buffer = new byte[64 * 1024];
            int count;
            // The flag is checked before each read, so a cancel lets the current chunk of up to 64
            // KiB finish. That leaves a partial file, which the next download resumes. read
            // returns -1 at the end of the body, which ends the loop.
            while (!mDownloadCancelled && (count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
                localLength += count;
                // The length is stored on the RemoteFile as it grows, so isOnPhone and
                // isPartlyOnPhone see the new value once the download is over.
                file.setLocalLength(localLength);
                callback.onProgress(file, localLength);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String deviceUrl(String path) {
        return "http://" + MessageCenter.DEVICE_HOST + ":" + MessageCenter.MEDIA_PORT + "/" + path;
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    private static int checkResponse(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        // Only 2xx passes: 206/100 is 2, while 404/100 is 4. The code is returned so download can
        // tell 206 from 200.
        if (code / 100 != 2) {
            throw new IOException("HTTP " + code + " for " + connection.getURL());
        }
        return code;
    }

    private static void runInBackground(Runnable runnable) {
        new Thread(runnable, "MediaManager").start();
    }
}
