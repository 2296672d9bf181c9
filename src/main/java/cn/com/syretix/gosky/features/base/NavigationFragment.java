/*
 * Base fragment that wraps each subclass view with a navigation bar and sizes that bar for the
 * current orientation. onCreateView inflates the bar layout without attaching it and hands it to
 * the subclass's initFragmentView. The view that method returns is bound and shown. The bar height
 * is set in onViewCreated and again whenever the configuration changes, and onDestroyView releases
 * the bindings.
 */
package cn.com.syretix.gosky.features.base;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.utilities.Utilities;

public abstract class NavigationFragment extends Fragment {

    private static final String TAG = "NavigationFragment";

    @BindView(R.id.navigation_top_navigation_view)
    public View mTopNavigationView;
    @BindView(R.id.navigation_title)
    public TextView mNavigationTitle;
    @BindView(R.id.navigation_left_button)
    public ImageButton mNavigationLeftButton;
    @BindView(R.id.navigation_right_button)
    public ImageButton mNavigationRightButton;
    @BindView(R.id.navigation_dividing_line)
    public View mNavigationDividingLine;

    /**
     * Holds the binding made in onCreateView; unbinding it in onDestroyView clears the view
     * fields.
     */
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_navigation, container, false);

        view = initFragmentView(inflater, (ViewGroup) view, savedInstanceState);
        // Binding uses the view returned by the subclass, so that view must still contain all five
        // bar ids or binding fails.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean isLandscape = Utilities.isLandscape(this);
        performLayout(isLandscape);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        performLayout(isLandscape);
    }

    /**
     * Receives the inflated bar layout as container and returns the fragment's root view.
     */
    public abstract View initFragmentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState);

    private void performLayout(boolean isLandscape) {
        setNavigationBarHeight(isLandscape);
    }

    private void setNavigationBarHeight(boolean isLandscape) {
        // The bar height is 32dp in landscape and 44dp in portrait. At a density of 2.0 this gives
        // 64 or 88 pixels, and the cast truncates any fractional result.
        int sizeDp = isLandscape ? 32 : 44;
        ViewGroup.LayoutParams layoutParams = mTopNavigationView.getLayoutParams();
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                getResources().getDisplayMetrics());
    }

}
