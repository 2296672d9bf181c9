/*
 * Connects the help screen's pager and three buttons to its activity. The constructor finds each
 * view, type-checks it, stores it in an activity field and attaches a listener. Pager scroll
 * events go to the activity's onPageScrolled, and taps on all three buttons go to the activity's
 * single onClick. The binding also keeps its own references to these views so unbind can detach
 * the same listeners and null the fields.
 */
package cn.com.syretix.gosky.features.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.syretix.gosky.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * These view references, and the pager listener below, are held only so unbind can remove
   * exactly what the constructor attached.
   */
  private View viewPagerView;
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;
  private View backButtonView;
  private View prevPageButtonView;
  private View nextPageButtonView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.help_viewPager, "field 'mViewPager' and method 'onPageScrolled'");
    // castView throws if the found view is not a ViewPager.
    target.mViewPager = Utils.castView(view, R.id.help_viewPager, "field 'mViewPager'", ViewPager.class);
    viewPagerView = view;
    // Only scroll progress is forwarded to the activity; page selection and scroll state changes
    // are accepted and ignored.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        target.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
    view = Utils.findRequiredView(source, R.id.help_backButton, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.help_backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    // Each button gets a debouncing listener, which drops rapid repeat taps. All three buttons
    // call the same target.onClick, and the clicked view is the argument that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_prev_pageButton, "field 'prevPageButton' and method 'onClick'");
    target.prevPageButton = Utils.castView(view, R.id.help_prev_pageButton, "field 'prevPageButton'", ImageButton.class);
    prevPageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_next_pageButton, "field 'nextPageButton' and method 'onClick'");
    target.nextPageButton = Utils.castView(view, R.id.help_next_pageButton, "field 'nextPageButton'", ImageButton.class);
    nextPageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same one-shot guard as other bindings: a second call throws because target is already null.
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.backButton = null;
    target.prevPageButton = null;
    target.nextPageButton = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    // The stored listener instance is removed from the pager before the reference is dropped.
    // Dropping it first would leave the activity's callback attached to the pager.
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;
    // Click listeners are cleared on the kept views as well, since the activity's button fields
    // were nulled above and no longer reach them.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    prevPageButtonView.setOnClickListener(null);
    prevPageButtonView = null;
    nextPageButtonView.setOnClickListener(null);
    nextPageButtonView = null;
  }
}
