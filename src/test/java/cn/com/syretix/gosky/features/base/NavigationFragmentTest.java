/*
 * Attaches a minimal NavigationFragment subclass to MainActivity. It checks that the navigation
 * views are bound and that the top bar is 44 dp high by default and 32 dp after a landscape
 * configuration.
 */
package cn.com.syretix.gosky.features.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import cn.com.syretix.gosky.HostTest;
import cn.com.syretix.gosky.features.main.MainActivity;

public class NavigationFragmentTest extends HostTest {

    /**
     * Public and static so the framework can create it through the no-argument constructor; it has
     * no layout of its own and hands back the container it is given.
     */
    public static class PlainNavigationFragment extends NavigationFragment {
        @Override
        public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return container;
        }
    }

    @Test
    public void barIsLowerInLandscape() {
        MainActivity activity = launch(MainActivity.class);
        PlainNavigationFragment fragment = new PlainNavigationFragment();
        // The platform FragmentManager takes an android.app.Fragment, as NavigationFragment is;
        // commitNow creates the view at once, so the fields below are already set.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertNotNull(fragment.mNavigationTitle);
        assertNotNull(fragment.mNavigationLeftButton);
        assertNotNull(fragment.mNavigationRightButton);
        assertNotNull(fragment.mNavigationDividingLine);
        float density = activity.getResources().getDisplayMetrics().density;
        // Expects the truncated pixel value, e.g. 44 dp at density 1.5 gives 66 and 32 dp at
        // density 2.75 gives 88.
        assertEquals((int) (44 * density), fragment.mTopNavigationView.getLayoutParams().height);

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Calls the callback directly with a copy whose only change is the orientation, so no
        // activity restart is involved.
        fragment.onConfigurationChanged(landscape);
        assertEquals((int) (32 * density), fragment.mTopNavigationView.getLayoutParams().height);
    }
}
