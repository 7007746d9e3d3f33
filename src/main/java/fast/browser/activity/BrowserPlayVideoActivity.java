/*
 * Plays the video whose address arrives in the "url" intent extra in a full-screen player view. If
 * there is no address or the player setup fails, it shows an error toast and closes.
 */
package fast.browser.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import app.util.BrowserUtils;

import base.BaseActivity;

import photo.video.instasaveapp.R;

import tcking.github.com.giraffeplayer2.VideoInfo;
import tcking.github.com.giraffeplayer2.VideoView;

public class BrowserPlayVideoActivity extends BaseActivity {
    private String videoUrl;
    private VideoInfo videoInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_browser_video);

        VideoView videoView = findViewById(R.id.videoView);

        // An exception here leaves videoInfo null, and the check below turns that into the error
        // path.
        try {
            videoUrl = getIntent().getStringExtra("url");
            videoInfo = VideoInfo.createFromDefault().setUri(Uri.parse(videoUrl)).setBgColor(Color.BLACK);
        } catch (Exception e) {

        }

        // Needs both values, so a missing extra leads to the error path even when no exception was
        // thrown.
        if (videoUrl != null && videoInfo != null) {
            videoView.videoInfo(videoInfo).getPlayer().start();
        }else {
            BrowserUtils.showToastRes(this, R.string.something_went_wrong);
            finish();
        }


    }
}
