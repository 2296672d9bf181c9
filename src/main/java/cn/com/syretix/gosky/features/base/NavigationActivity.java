/*
 * Base activity that puts a navigation bar above whatever layout a subclass supplies. onCreate
 * replaces the window content with a vertical LinearLayout that holds the bar. Each setContentView
 * overload then appends the subclass content to that same LinearLayout and rebinds the annotated
 * bar views. Subclasses must call setContentView only after super.onCreate, because
 * parentLinearLayout is created there.
 */
package cn.com.syretix.gosky.features.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.syretix.gosky.R;

public abstract class NavigationActivity extends AppCompatActivity {

    private static final String TAG = "NavigationActivity";

    @BindView(R.id.navigation_top_navigation_view)
    public View mTopNavigationView;
    @BindView(R.id.navigation_title)
    public TextView mNavigationTitle;
    @BindView(R.id.navigation_left_button)
    public ImageButton mNavigationLeftButton;
    @BindView(R.id.navigation_right_button)
    public ImageButton mNavigationRightButton;

    private LinearLayout parentLinearLayout; // 存放导航条和主view的总LinearLayout

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContentView(R.layout.layout_navigation);
    }

    /**
     * Clearing android.R.id.content first leaves the vertical LinearLayout as its only child, so
     * the bar sits at the top and later content stacks below it.
     */
    private void initContentView(int contentId) {
        // 清空ContentView，将一个竖直的LinearLayout加到ContentView下面，再把导航条布局填充到该LinearLayout中
        ViewGroup content = findViewById(android.R.id.content);
        content.removeAllViews();
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(parentLinearLayout);
        LayoutInflater.from(this).inflate(contentId, parentLinearLayout, true);
    }

    // 重载三个contentView方法，将主contentView添加到导航条下方的parentLinearLayout中
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
        // Binding runs after the content is attached, so the bar views and the new layout are both
        // in the window when the lookups happen.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        parentLinearLayout.addView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        parentLinearLayout.addView(view, params);
        ButterKnife.bind(this);
    }
}
