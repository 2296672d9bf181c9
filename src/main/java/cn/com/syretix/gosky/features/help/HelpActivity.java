/*
 * Shows the help pages in a ViewPager whose FragmentPagerAdapter builds each page with
 * HelpPageFragment.create(position) and takes the page count from
 * HelpPageFragment.getPageNumbers(). ButterKnife binds the four views and routes the pager's
 * scroll callback and the three button clicks to the annotated methods. Previous and next move the
 * pager one page at a time. Each scroll event works out again, from the current position, which of
 * the two is visible, so each one hides at its end. Back finishes the activity.
 */
package cn.com.syretix.gosky.features.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import cn.com.syretix.gosky.R;

/**
 * Pages through the help images, with back, previous and next buttons.
 */
public class HelpActivity extends AppCompatActivity {

    @BindView(R.id.help_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.help_backButton)
    ImageButton backButton;
    @BindView(R.id.help_prev_pageButton)
    ImageButton prevPageButton;
    @BindView(R.id.help_next_pageButton)
    ImageButton nextPageButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must come after setContentView, because the @BindView fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);

        // FragmentPagerAdapter reuses a fragment the manager already holds for a position, so
        // getItem runs only for positions that have no page yet.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return HelpPageFragment.create(position);
            }

            @Override
            public int getCount() {
                return HelpPageFragment.getPageNumbers();
            }
        });
        // Sets the two buttons for the starting position before any scroll callback arrives; at
        // page 0 previous is hidden.
        onPageScrolled(mViewPager.getCurrentItem(), 0, 0);
    }

    /**
     * Shows previous only past the first page and next only before the last.
     */
    @OnPageChange(value = R.id.help_viewPager, callback = OnPageChange.Callback.PAGE_SCROLLED)
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        prevPageButton.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        // With six pages the last index is 5, so next shows for positions 0 to 4 and hides on 5.
        nextPageButton.setVisibility(position < HelpPageFragment.getPageNumbers() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.help_backButton, R.id.help_prev_pageButton, R.id.help_next_pageButton})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.help_backButton:
                finish();
                break;
            case R.id.help_prev_pageButton:
                // ViewPager clamps the item to the valid range, and the button is hidden at that
                // end anyway.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.help_next_pageButton:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
        }
    }
}
