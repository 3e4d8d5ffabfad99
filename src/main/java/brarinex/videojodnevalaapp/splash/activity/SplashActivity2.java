/*
 * Inflates the splash layout and wires its button to start MyCreationActivity on top of this
 * screen.
 */
package brarinex.videojodnevalaapp.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import brarinex.videojodnevalaapp.R;
import brarinex.videojodnevalaapp.activity.MyCreationActivity;

/**
 * The launcher and home screen: its one button opens My creations.
 */
public class SplashActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        findViewById(R.id.btn_my_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished here, so Back from My creations returns to it.
                startActivity(new Intent(SplashActivity2.this, MyCreationActivity.class));
            }
        });
    }
}
