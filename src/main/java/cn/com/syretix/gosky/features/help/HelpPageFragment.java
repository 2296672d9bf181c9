/*
 * Shows one help page as a full-size image inside a frame. The page number is passed in through
 * the fragment arguments and picks an entry from a fixed table of six images. The static count
 * tells a pager how many pages exist.
 */
package cn.com.syretix.gosky.features.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.syretix.gosky.R;

public class HelpPageFragment extends Fragment {
  public static final String ARG_PAGE="page";

  /**
   * Indexed by page number: valid numbers are 0 through 5, and adding an image here raises the
   * page count automatically.
   */
  private static int[] pages = {
      R.mipmap.help_page_0,
      R.mipmap.help_page_1,
      R.mipmap.help_page_2,
      R.mipmap.help_page_3,
      R.mipmap.help_page_4,
      R.mipmap.help_page_5,
  };

  public static int getPageNumbers() {
    return pages.length;
  }

  /**
   * The page number travels in the arguments bundle, which the framework keeps when it recreates
   * the fragment.
   */
  public static HelpPageFragment create(int pageNumber) {
    HelpPageFragment fragment = new HelpPageFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PAGE, pageNumber);
    fragment.setArguments(args);
    return fragment;
  }

  private int mPageNumber;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reading the page number here requires the fragment to have been built through create;
    // without arguments, getArguments returns null.
    mPageNumber = getArguments().getInt(ARG_PAGE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout layout = new FrameLayout(getActivity());
    // A page number outside 0 to 5 throws ArrayIndexOutOfBoundsException here when the view is
    // built.
    int res = pages[mPageNumber];
    ImageView view = new ImageView(getActivity());
    view.setImageResource(res);
    // FIT_XY stretches the image to fill the frame without keeping its aspect ratio.
    view.setScaleType(ImageView.ScaleType.FIT_XY);
    layout.addView(view);
    return layout;
  }

  public int getPageNumber() {
    return mPageNumber;
  }
}
