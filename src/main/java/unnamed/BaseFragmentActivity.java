package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that host fragments (tab shell, device pages); the fragment manager comes
 * from AppCompatActivity.
 */
public class BaseFragmentActivity extends AppCompatActivity {
}
