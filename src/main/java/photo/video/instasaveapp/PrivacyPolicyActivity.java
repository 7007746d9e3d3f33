package photo.video.instasaveapp;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The privacy policy that the app ships; opened from the cookie notice (extra fromCookie) it starts at the cookies part. */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.policy_back).setOnClickListener(v -> finish());
        if (getIntent().getBooleanExtra("fromCookie", false)) {
            ScrollView scrollView = findViewById(R.id.policy_scroll);
            TextView cookies = findViewById(R.id.policy_cookies);
            scrollView.post(() -> scrollView.scrollTo(0, cookies.getTop()));
        }
    }
}
