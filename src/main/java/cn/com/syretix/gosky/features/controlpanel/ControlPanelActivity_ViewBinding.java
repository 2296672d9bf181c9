/*
 * Binds the control panel activity's widgets and message strings to its fields, and clears the
 * widget fields again on unbind. The constructor looks up every widget by resource id under one
 * root view, checks its type, and assigns it straight to a field on the activity. It then reads
 * nine strings from the root view's resources into the activity. Construction must come first, and
 * unbind may then run once. Unbind nulls only the widget fields and leaves the strings in place.
 */
package cn.com.syretix.gosky.features.controlpanel;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.widget.rudderview.RudderView;
import cn.com.syretix.gosky.widget.trackview.TrackView;

import tv.danmaku.ijk.media.widget.IjkVideoView;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object as an Unbinder and call
 * unbind when its views go away.
 */
public class ControlPanelActivity_ViewBinding implements Unbinder {
    /**
     * Points to the bound activity until unbind runs; null afterwards, which is how a second
     * unbind call is detected.
     */
    private ControlPanelActivity target;

    /**
     * Uses the window's decor view as the search root, so every lookup covers the whole window.
     * The activity's content view must already be set when this runs, or the required lookups
     * below find nothing.
     */
    @UiThread
    public ControlPanelActivity_ViewBinding(ControlPanelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id below must exist under source with a matching view type; Butter Knife's required
     * lookups throw at construction otherwise, so renaming or retyping a view in the layout breaks
     * binding immediately rather than later with a null field.
     */
    @UiThread
    public ControlPanelActivity_ViewBinding(ControlPanelActivity target, View source) {
        this.target = target;

        // The top bar is bound as a plain ViewGroup container, separately from the buttons bound
        // after it.
        target.mTopMenuBar = Utils.findRequiredViewAsType(source, R.id.control_panel_top_menubar,
                "field 'mTopMenuBar'", ViewGroup.class);
        target.mBackButton = Utils.findRequiredViewAsType(source, R.id.control_panel_back_button,
                "field 'mBackButton'", ImageButton.class);
        target.mTakePhotoButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_take_photo_button, "field 'mTakePhotoButton'", ImageButton.class);
        target.mRecordVideoButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_record_video_button, "field 'mRecordVideoButton'", ImageButton.class);
        target.mReviewButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_review_button, "field 'mReviewButton'", ImageButton.class);
        target.mLimitSpeedButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_limit_speed_button, "field 'mLimitSpeedButton'", ImageButton.class);
        target.mLimitHighButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_limit_hight_button, "field 'mLimitHighButton'", ImageButton.class);
        target.mCameraControlButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_camera_control_button, "field 'mCameraControlButton'", ImageButton.class);
        target.mSwitchButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_switch_button, "field 'mSwitchButton'", ImageButton.class);
        target.mSettingsButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_setting_button, "field 'mSettingsButton'", ImageButton.class);

        // Second button group: a container for the left-side bar and the four buttons bound after
        // it.
        target.mLeftMenuBar = Utils.findRequiredViewAsType(source,
                R.id.control_panel_left_menubar, "field 'mLeftMenuBar'", ViewGroup.class);
        target.mDetectObjectButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_detect_object_button, "field 'mDetectObjectButton'", ImageButton.class);
        target.mTrackObjectButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_track_object_button, "field 'mTrackObjectButton'", ImageButton.class);
        target.mCardPhotoButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_card_photo_button, "field 'mCardPhotoButton'", ImageButton.class);
        target.mCardVideoButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_card_video_button, "field 'mCardVideoButton'", ImageButton.class);

        // Third button group: a container for the right-side bar and the nine buttons bound after
        // it.
        target.mRightMenuBar = Utils.findRequiredViewAsType(source,
                R.id.control_panel_right_menubar, "field 'mRightMenuBar'", ViewGroup.class);
        target.mRotateScreenButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_rotate_screen_button, "field 'mRotateScreenButton'", ImageButton.class);
        target.mSplitScreenButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_split_screen_button, "field 'mSplitScreenButton'", ImageButton.class);
        target.mHeadlessButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_headless_button, "field 'mHeadlessButton'", ImageButton.class);
        target.mGyroCalibrateButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_gyro_calibrate_button, "field 'mGyroCalibrateButton'", ImageButton.class);
        target.mLightButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_light_button, "field 'mLightButton'", ImageButton.class);
        target.mGravityControlButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_gravity_control_button, "field 'mGravityControlButton'", ImageButton.class);
        target.mFlyupButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_fly_up_button, "field 'mFlyupButton'", ImageButton.class);
        target.mFlydownButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_fly_down_button, "field 'mFlydownButton'", ImageButton.class);
        target.mOneKeyStopButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_one_key_stop_button, "field 'mOneKeyStopButton'", ImageButton.class);

        // These three buttons are bound on their own, outside the three menu bar containers above.
        target.mRollButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_roll_button, "field 'mRollButton'", ImageButton.class);
        target.mTrackButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_track_button, "field 'mTrackButton'", ImageButton.class);
        target.mVoiceButton = Utils.findRequiredViewAsType(source,
                R.id.control_panel_voice_button, "field 'mVoiceButton'", ImageButton.class);

        // The video surface is the ijkplayer widget type, so the layout must declare that exact
        // class or the type check fails.
        target.mVideoView = Utils.findRequiredViewAsType(source,
                R.id.video_view, "field 'mVideoView'", IjkVideoView.class);

        // The HUD is bound as a TableLayout, so the layout element must be a TableLayout or a
        // subclass of it.
        target.mHudView = Utils.findRequiredViewAsType(source,
                R.id.hud_view, "field 'mHudView'", TableLayout.class);

        // Both rudder views are the app's own RudderView widget; their container is bound
        // separately as a ViewGroup.
        target.mRudderViewContainer = Utils.findRequiredViewAsType(source,
                R.id.control_panel_rudderViewContainer, "field 'mRudderViewContainer'", ViewGroup.class);
        target.mLeftRudderView = Utils.findRequiredViewAsType(source,
                R.id.control_panel_left_rudderView, "field 'mLeftRudderView'", RudderView.class);
        target.mRightRudderView = Utils.findRequiredViewAsType(source,
                R.id.control_panel_right_rudderView, "field 'mRightRudderView'", RudderView.class);

        target.mBackgroundView = Utils.findRequiredViewAsType(source,
                R.id.control_panel_backgroundView, "field 'mBackgroundView'", ImageView.class);

        target.mProgressBar = Utils.findRequiredViewAsType(source,
                R.id.control_panel_progressBar, "field 'mProgressBar'", ProgressBar.class);

        target.mChronometer = Utils.findRequiredViewAsType(source,
                R.id.control_panel_chronometer, "field 'mChronometer'", Chronometer.class);

        // Left and right track views use the app's TrackView widget, bound independently of the
        // rudder views.
        target.mLeftTrackView = Utils.findRequiredViewAsType(source,
                R.id.control_panel_left_trackView, "field 'mLeftTrackView'", TrackView.class);
        target.mRightTrackView = Utils.findRequiredViewAsType(source,
                R.id.control_panel_right_trackView, "field 'mRightTrackView'", TrackView.class);

        target.mVoiceGuideTextView = Utils.findRequiredViewAsType(source,
                R.id.control_panel_voice_guide_textView, "field 'mVoiceGuideTextView'", TextView.class);
        // The field name says countdown for photos, while the layout id only says countdown; both
        // refer to this one TextView.
        target.mTakePhotoCDTextView = Utils.findRequiredViewAsType(source,
                R.id.control_panel_countdown_textView, "field 'mTakePhotoCDTextView'", TextView.class);

        target.mRecordingImageView = Utils.findRequiredViewAsType(source,
                R.id.recording_image_view, "field 'mRecordingImageView'", ImageView.class);
        // This lookup has no type argument, so mFlashView is bound as a plain View and any view
        // class in the layout satisfies it.
        target.mFlashView = Utils.findRequiredView(source, R.id.flash_view, "field 'mFlashView'");

        // Strings come from the source view's context resources and are read once here. A later
        // resource change, such as a locale switch, reaches these fields only if a new binding is
        // created.
        Resources res = source.getContext().getResources();
        target.strDeviceDisconnected = res.getString(R.string.device_disconnected);
        target.strDeviceIsBusy = res.getString(R.string.device_is_busy);
        target.strDeviceInsufficientStorage = res.getString(R.string.device_insufficient_storage);
        target.strNoCardInserted = res.getString(R.string.no_card_inserted);
        target.strCardNotFormatted = res.getString(R.string.card_not_formatted);
        target.mDeviceInUseMessage = res.getString(R.string.control_panel_device_in_use);
        target.permissionDeniedTitle = res.getString(R.string.permission_denied_title);
        target.permissionDeniedMsgRecordAudio = res.getString(R.string.permission_denied_go_to_settings_record_audio);
        target.permissionDeniedMsgAccessStorage = res.getString(R.string.permission_denied_go_to_settings_write_ext_storage);
    }

    /**
     * One-shot teardown: the first call detaches the activity, and any later call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ControlPanelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field writes marks this binding as spent, so a repeated
        // unbind fails at the check above instead of running again.
        this.target = null;

        // Every widget field set in the constructor is reset to null here, so activity code that
        // reads a widget after unbind sees null.
        target.mTopMenuBar = null;
        target.mBackButton = null;
        target.mTakePhotoButton = null;
        target.mRecordVideoButton = null;
        target.mReviewButton = null;
        target.mLimitSpeedButton = null;
        target.mLimitHighButton = null;
        target.mCameraControlButton = null;
        target.mSwitchButton = null;
        target.mSettingsButton = null;

        target.mLeftMenuBar = null;
        target.mDetectObjectButton = null;
        target.mTrackObjectButton = null;
        target.mCardPhotoButton = null;
        target.mCardVideoButton = null;

        target.mRightMenuBar = null;
        target.mRotateScreenButton = null;
        target.mSplitScreenButton = null;
        target.mHeadlessButton = null;
        target.mGyroCalibrateButton = null;
        target.mLightButton = null;
        target.mGravityControlButton = null;
        target.mFlyupButton = null;
        target.mFlydownButton = null;
        target.mOneKeyStopButton = null;

        target.mRollButton = null;
        target.mTrackButton = null;
        target.mVoiceButton = null;

        target.mVideoView = null;
        target.mHudView = null;

        target.mRudderViewContainer = null;
        target.mLeftRudderView = null;
        target.mRightRudderView = null;

        target.mBackgroundView = null;
        target.mProgressBar = null;
        target.mChronometer = null;

        target.mLeftTrackView = null;
        target.mRightTrackView = null;

        target.mVoiceGuideTextView = null;
        target.mTakePhotoCDTextView = null;
        target.mRecordingImageView = null;
        // The nine string fields set in the constructor are not cleared and stay readable after
        // unbind.
        target.mFlashView = null;
    }
}
