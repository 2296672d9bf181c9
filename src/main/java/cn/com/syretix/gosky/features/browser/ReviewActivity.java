/*
 * Review screen that opens local photo or video lists and, when the device supports them, remote
 * photo or video grids. The two remote buttons are shown or hidden from MessageCenter's function
 * checks, once in onCreate and again whenever a functions message arrives on the event bus. The
 * activity stays registered on the bus from onCreate to onDestroy, and every navigation uses a
 * slide transition.
 */
package cn.com.syretix.gosky.features.browser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.eventbus.BusProvider;
import cn.com.syretix.gosky.features.browser.local.PhotoListActivity;
import cn.com.syretix.gosky.features.browser.local.VideoListActivity;
import cn.com.syretix.gosky.features.browser.remote.remotegridview.RemotePhotoGridActivity;
import cn.com.syretix.gosky.features.browser.remote.remotegridview.RemoteVideoGridActivity;
import cn.com.syretix.gosky.features.comm.MessageCenter;
import cn.com.syretix.gosky.features.comm.TCPMessage;

import com.squareup.otto.Subscribe;

public class ReviewActivity extends AppCompatActivity {

    @BindView(R.id.review_card_photo_button)
    ImageButton mCardPhotoButton;

    @BindView(R.id.review_card_video_button)
    ImageButton mCardVideoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature is requested before setContentView, because window features must be
        // set before the content is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_review);

        ButterKnife.bind(this);

        // Buttons are set from the current state before registering, so later function updates
        // arrive through onReceiveMessage.
        updateCardButton();

        BusProvider.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops messages from reaching an activity that is
        // being torn down.
        BusProvider.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // finish() follows super.onBackPressed, and the slide animation then replaces the default
        // exit transition.
        finish();

        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @OnClick({R.id.review_back_button, R.id.review_photo_button, R.id.review_video_button, R.id.review_card_photo_button, R.id.review_card_video_button})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.review_back_button:
                finish();
                break;
            case R.id.review_photo_button:
                intent = new Intent(this, PhotoListActivity.class);
                startActivity(intent);
                break;
            case R.id.review_video_button:
                intent = new Intent(this, VideoListActivity.class);
                startActivity(intent);
                break;
            case R.id.review_card_photo_button:
                intent = new Intent(this, RemotePhotoGridActivity.class);
                startActivity(intent);
                break;
            case R.id.review_card_video_button:
                intent = new Intent(this, RemoteVideoGridActivity.class);
                startActivity(intent);
                break;
        }
        // This runs after every handled click, including the back button's finish.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    // Show the card browsing buttons only when the device reports support for them
    private void updateCardButton() {
        // Function 0 controls the remote photo button and function 1 the remote video button. An
        // unsupported function hides its button with GONE, so the button takes no layout space.
        if (MessageCenter.getInstance().isDeviceSupportFunction((byte) 0)) {
            mCardPhotoButton.setVisibility(View.VISIBLE);
        } else {
            mCardPhotoButton.setVisibility(View.GONE);
        }

        if (MessageCenter.getInstance().isDeviceSupportFunction((byte) 1)) {
            mCardVideoButton.setVisibility(View.VISIBLE);
        } else {
            mCardVideoButton.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onReceiveMessage(TCPMessage message) {
        // Only the function list refreshes the buttons; every other message is ignored.
        if (message.getMessageId() == MessageCenter.MESSAGE_ID_FUNCTIONS) {
            updateCardButton();
        }
    }

}
