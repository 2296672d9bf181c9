/*
 * A plain View with only the inflation constructor; all drawing and touch handling is View's own.
 */
package cn.com.syretix.gosky.widget.trackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The track that the control panel shows beside each stick.
 */
public class TrackView extends View {

    public TrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
