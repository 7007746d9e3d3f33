package photo.video.instasaveapp;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

// Plays a saved video of My Downloads: the extra videoPath (the extra index is its place in the list).
public class CreatedVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_created_video);
        VideoView videoView = findViewById(R.id.created_video_view);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.fromFile(new File(getIntent().getStringExtra("videoPath"))));
        videoView.start();
    }
}
