/*
 * Connects ReviewActivity's two card buttons to their fields and routes clicks from all five
 * review buttons to its onClick. Views are found under a source view, by default the window's
 * decor view. Each clicked view is kept so unbind can detach its listener.
 */
package cn.com.syretix.gosky.features.browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.syretix.gosky.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  /**
   * One reference per clicked view; only the two card buttons are also assigned to activity
   * fields.
   */
  private View reviewCardPhotoButtonView;
  private View reviewCardVideoButtonView;
  private View reviewBackButtonView;
  private View reviewPhotoButtonView;
  private View reviewVideoButtonView;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    // The text in each lookup names the field and method for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.review_card_photo_button, "field 'mCardPhotoButton' and method 'onClick'");
    target.mCardPhotoButton = Utils.castView(view, R.id.review_card_photo_button, "field 'mCardPhotoButton'", ImageButton.class);
    reviewCardPhotoButtonView = view;
    // The debouncing listener ignores a click that follows another debounced click before the main
    // thread re-enables clicks, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_card_video_button, "field 'mCardVideoButton' and method 'onClick'");
    target.mCardVideoButton = Utils.castView(view, R.id.review_card_video_button, "field 'mCardVideoButton'", ImageButton.class);
    reviewCardVideoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back, photo and video buttons have no field, so only their listener and view reference
    // are stored.
    view = Utils.findRequiredView(source, R.id.review_back_button, "method 'onClick'");
    reviewBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_photo_button, "method 'onClick'");
    reviewPhotoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_video_button, "method 'onClick'");
    reviewVideoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching released views.
    this.target = null;

    target.mCardPhotoButton = null;
    target.mCardVideoButton = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity after unbinding.
    reviewCardPhotoButtonView.setOnClickListener(null);
    reviewCardPhotoButtonView = null;
    reviewCardVideoButtonView.setOnClickListener(null);
    reviewCardVideoButtonView = null;
    reviewBackButtonView.setOnClickListener(null);
    reviewBackButtonView = null;
    reviewPhotoButtonView.setOnClickListener(null);
    reviewPhotoButtonView = null;
    reviewVideoButtonView.setOnClickListener(null);
    reviewVideoButtonView = null;
  }
}
