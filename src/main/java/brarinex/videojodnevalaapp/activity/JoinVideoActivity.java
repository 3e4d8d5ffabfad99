/*
 * Gives the activity, once created, the FFmpeg instance tied to the application context, held in
 * its injected field.
 */
package brarinex.videojodnevalaapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import javax.inject.Inject;
import javax.inject.Provider;

public class JoinVideoActivity extends AppCompatActivity {

    @Inject
    FFmpeg ffmpeg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JoinVideoActivity_MembersInjector.create(new Provider<FFmpeg>() {
            @Override
            public FFmpeg get() {
                // The application context makes this the same instance FFmpeg.getInstance(app)
                // returns elsewhere.
                return FFmpeg.getInstance(getApplicationContext());
            }
        }).injectMembers(this);
    }
}
