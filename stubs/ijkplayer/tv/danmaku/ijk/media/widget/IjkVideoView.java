/*
 * Stand-in for ijkplayer's IjkVideoView. The native video player is not served, so this is a plain
 * view that the control panel's layout can hold; it plays nothing.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {

    public IjkVideoView(Context context, AttributeSet attrs) {
        // Only sets up an empty frame, unlike ijkplayer's view, which also builds its player and
        // render surface here.
        super(context, attrs);
    }
}
