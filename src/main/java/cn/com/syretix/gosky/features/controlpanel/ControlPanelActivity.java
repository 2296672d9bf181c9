/*
 * Builds the flying screen from activity_control_panel and binds its views and strings with
 * ButterKnife. Four buttons are routed through one click handler on the activity itself. Back
 * finishes the activity, review opens ReviewActivity, and the two card buttons open the remote
 * photo and video grids.
 */
package cn.com.syretix.gosky.features.controlpanel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.features.browser.ReviewActivity;
import cn.com.syretix.gosky.features.browser.remote.remotegridview.RemotePhotoGridActivity;
import cn.com.syretix.gosky.features.browser.remote.remotegridview.RemoteVideoGridActivity;
import cn.com.syretix.gosky.widget.rudderview.RudderView;
import cn.com.syretix.gosky.widget.trackview.TrackView;

import tv.danmaku.ijk.media.widget.IjkVideoView;

/**
 * The flying screen: the live video with the controls around it. Back closes it; review and the
 * card buttons open the media screens.
 */
public class ControlPanelActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.control_panel_top_menubar)
    ViewGroup mTopMenuBar;
    @BindView(R.id.control_panel_back_button)
    ImageButton mBackButton;
    @BindView(R.id.control_panel_take_photo_button)
    ImageButton mTakePhotoButton;
    @BindView(R.id.control_panel_record_video_button)
    ImageButton mRecordVideoButton;
    @BindView(R.id.control_panel_review_button)
    ImageButton mReviewButton;
    @BindView(R.id.control_panel_limit_speed_button)
    ImageButton mLimitSpeedButton;
    @BindView(R.id.control_panel_limit_hight_button)
    ImageButton mLimitHighButton;
    @BindView(R.id.control_panel_camera_control_button)
    ImageButton mCameraControlButton;
    @BindView(R.id.control_panel_switch_button)
    ImageButton mSwitchButton;
    @BindView(R.id.control_panel_setting_button)
    ImageButton mSettingsButton;
    @BindView(R.id.control_panel_left_menubar)
    ViewGroup mLeftMenuBar;
    @BindView(R.id.control_panel_detect_object_button)
    ImageButton mDetectObjectButton;
    @BindView(R.id.control_panel_track_object_button)
    ImageButton mTrackObjectButton;
    @BindView(R.id.control_panel_card_photo_button)
    ImageButton mCardPhotoButton;
    @BindView(R.id.control_panel_card_video_button)
    ImageButton mCardVideoButton;
    @BindView(R.id.control_panel_right_menubar)
    ViewGroup mRightMenuBar;
    @BindView(R.id.control_panel_rotate_screen_button)
    ImageButton mRotateScreenButton;
    @BindView(R.id.control_panel_split_screen_button)
    ImageButton mSplitScreenButton;
    @BindView(R.id.control_panel_headless_button)
    ImageButton mHeadlessButton;
    @BindView(R.id.control_panel_gyro_calibrate_button)
    ImageButton mGyroCalibrateButton;
    @BindView(R.id.control_panel_light_button)
    ImageButton mLightButton;
    @BindView(R.id.control_panel_gravity_control_button)
    ImageButton mGravityControlButton;
    @BindView(R.id.control_panel_fly_up_button)
    ImageButton mFlyupButton;
    @BindView(R.id.control_panel_fly_down_button)
    ImageButton mFlydownButton;
    @BindView(R.id.control_panel_one_key_stop_button)
    ImageButton mOneKeyStopButton;
    @BindView(R.id.control_panel_roll_button)
    ImageButton mRollButton;
    @BindView(R.id.control_panel_track_button)
    ImageButton mTrackButton;
    @BindView(R.id.control_panel_voice_button)
    ImageButton mVoiceButton;
    @BindView(R.id.video_view)
    IjkVideoView mVideoView;
    @BindView(R.id.hud_view)
    TableLayout mHudView;
    @BindView(R.id.control_panel_rudderViewContainer)
    ViewGroup mRudderViewContainer;
    @BindView(R.id.control_panel_left_rudderView)
    RudderView mLeftRudderView;
    @BindView(R.id.control_panel_right_rudderView)
    RudderView mRightRudderView;
    @BindView(R.id.control_panel_backgroundView)
    ImageView mBackgroundView;
    @BindView(R.id.control_panel_progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.control_panel_chronometer)
    Chronometer mChronometer;
    @BindView(R.id.control_panel_left_trackView)
    TrackView mLeftTrackView;
    @BindView(R.id.control_panel_right_trackView)
    TrackView mRightTrackView;
    @BindView(R.id.control_panel_voice_guide_textView)
    TextView mVoiceGuideTextView;
    @BindView(R.id.control_panel_countdown_textView)
    TextView mTakePhotoCDTextView;
    @BindView(R.id.recording_image_view)
    ImageView mRecordingImageView;
    @BindView(R.id.flash_view)
    View mFlashView;

    @BindString(R.string.device_disconnected)
    String strDeviceDisconnected;
    @BindString(R.string.device_is_busy)
    String strDeviceIsBusy;
    @BindString(R.string.device_insufficient_storage)
    String strDeviceInsufficientStorage;
    @BindString(R.string.no_card_inserted)
    String strNoCardInserted;
    @BindString(R.string.card_not_formatted)
    String strCardNotFormatted;
    @BindString(R.string.control_panel_device_in_use)
    String mDeviceInUseMessage;
    @BindString(R.string.permission_denied_title)
    String permissionDeniedTitle;
    @BindString(R.string.permission_denied_go_to_settings_record_audio)
    String permissionDeniedMsgRecordAudio;
    @BindString(R.string.permission_denied_go_to_settings_write_ext_storage)
    String permissionDeniedMsgAccessStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_panel);
        // Must come after setContentView, because bind looks the views up in the inflated layout;
        // any use of a field before this line sees null.
        ButterKnife.bind(this);

        // The activity is the listener for these buttons, so each of them needs a case in
        // onClick's switch.
        mBackButton.setOnClickListener(this);
        mReviewButton.setOnClickListener(this);
        mCardPhotoButton.setOnClickListener(this);
        mCardVideoButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.control_panel_back_button:
                finish();
                break;
            case R.id.control_panel_review_button:
                startActivity(new Intent(this, ReviewActivity.class));
                break;
            case R.id.control_panel_card_photo_button:
                startActivity(new Intent(this, RemotePhotoGridActivity.class));
                break;
            case R.id.control_panel_card_video_button:
                startActivity(new Intent(this, RemoteVideoGridActivity.class));
                break;
        }
    }
}
