/*
 * Extends the media grid binding with the three strings RemotePhotoGridActivity declares. They are
 * read from the source view's resources after the parent constructor has bound the shared views
 * and strings.
 */
package cn.com.syretix.gosky.features.browser.remote.remotegridview;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import cn.com.syretix.gosky.R;

public class RemotePhotoGridActivity_ViewBinding extends RemoteMediaGridActivity_ViewBinding {

    @UiThread
    public RemotePhotoGridActivity_ViewBinding(RemotePhotoGridActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemotePhotoGridActivity_ViewBinding(RemotePhotoGridActivity target, View source) {
        super(target, source);

        Resources res = source.getContext().getResources();

        // These fields are declared on the photo activity, so the parent binding does not fill
        // them.
        target.titleConnectionFailed = res.getString(R.string.media_list_connection_failed_title);
        target.detailConnectionFailed = res.getString(R.string.media_list_connection_failed_detail);

        // Fills titleFetchPhotoList with the photo-list fetch text.
        target.titleFetchPhotoList = res.getString(R.string.media_list_fetching_photo_list);
    }
}
