package base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activities' common base (also named activity.BaseActivity and m7.BaseActivity in the code). */
public class BaseActivity extends AppCompatActivity {
}
