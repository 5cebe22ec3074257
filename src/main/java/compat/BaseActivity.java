package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The one activity base of the app's screens; callers that named it base.BaseActivity or
 * base.CompatActivity point here.
 */
public class BaseActivity extends AppCompatActivity {
}
