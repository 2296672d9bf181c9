/*
 * Shows the file names in the phone's local photo folder as a sorted plain list. Subclasses change
 * the folder and the title by overriding getMediaType and getNavigationTitle, which onCreate
 * calls.
 */
package cn.com.syretix.gosky.features.browser.local;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;

import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.features.base.NavigationActivity;
import cn.com.syretix.gosky.features.browser.remote.mediamanager.MediaManagerHelper;
import cn.com.syretix.gosky.features.browser.remote.mediamanager.RemoteFile;

/**
 * Lists the photos downloaded to the phone, one row a file name.
 */
public class PhotoListActivity extends NavigationActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setId(android.R.id.list);
        setContentView(listView);

        // The title comes from the overridable getter, so VideoListActivity gets its own heading
        // without touching onCreate.
        mNavigationTitle.setText(getNavigationTitle());
        mNavigationLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // File.list() gives null when the folder does not exist or cannot be read, for example
        // before any download; the empty array then shows an empty list instead of failing in
        // sort.
        String[] names = MediaManagerHelper.getLocalFolder(getMediaType()).list();
        if (names == null) {
            names = new String[0];
        }
        // Sorting uses String order, so "B.jpg" comes before "a.jpg".
        Arrays.sort(names);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    protected String getMediaType() {
        return RemoteFile.PHOTO;
    }

    protected int getNavigationTitle() {
        return R.string.navigation_title_browser_local_photo;
    }
}
