package base;

import androidx.appcompat.app.AppCompatActivity;

// Superclass of the story, collage, background-eraser and video-editor screens; they use only AppCompatActivity's API.
public class BaseStoryActivity extends AppCompatActivity {
}
