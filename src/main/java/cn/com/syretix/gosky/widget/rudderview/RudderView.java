/*
 * A plain View with only the inflation constructor; all drawing and touch handling is View's own.
 */
package cn.com.syretix.gosky.widget.rudderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The control stick that the control panel shows on each side.
 */
public class RudderView extends View {

    public RudderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
