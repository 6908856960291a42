/*
 * Subclasses name the layout and the button; onCreate shows that layout and makes the button call
 * ConsentManager.show with a ConsentCallback bound to this activity.
 */
package c.consent;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen with a button that asks for the ad-consent form again.
 */
public abstract class ConsentActivity extends AppCompatActivity {

    public abstract int getConsentButtonId();

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because findViewById looks the button up in it.
        setContentView(getLayoutId());

        findViewById(getConsentButtonId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsentManager.getInstance().show(ConsentActivity.this, false, null, new ConsentCallback(ConsentActivity.this));
            }
        });
    }
}
