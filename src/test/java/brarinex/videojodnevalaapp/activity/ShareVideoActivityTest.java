/*
 * Opens ShareVideoActivity on an empty file in app storage, passed as the filepath extra. It
 * checks the play/pause control, the seek bar and time labels that follow playback, sharing to
 * named apps, and the Done and result handling. Each test starts from a fully set up controller,
 * so the video is already playing.
 */
package brarinex.videojodnevalaapp.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import brarinex.videojodnevalaapp.AppTest;
import brarinex.videojodnevalaapp.R;
import brarinex.videojodnevalaapp.splash.activity.SplashActivity2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareVideoActivityTest extends AppTest {

    private File video;
    private ActivityController<ShareVideoActivity> controller;
    private ShareVideoActivity activity;

    @Before
    public void openShareScreen() throws IOException {
        video = new File(app.getFilesDir(), "joined.mp4");
        // Only the path matters to the assertions; the file is left empty.
        new FileOutputStream(video).close();
        Intent intent = new Intent(app, ShareVideoActivity.class).putExtra("filepath", video.getPath());
        controller = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup();
        activity = controller.get();
    }

    private int imageOf(int id) {
        // Compares by the resource id the drawable was created from, since two drawables cannot be
        // compared directly.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String textOf(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsAndProgressFollowsPlayback() {
        VideoView videoView = activity.mVideoView;
        assertEquals(video.getPath(), shadowOf(videoView).getVideoURIString());
        // Playback starts during setup, before any tap.
        assertTrue(videoView.isPlaying());

        // Each tap toggles play state and swaps the icon: pausing shows play, and resuming shows
        // pause.
        activity.findViewById(R.id.play_pause).performClick();
        assertFalse(videoView.isPlaying());
        assertEquals(R.drawable.play, imageOf(R.id.play_pause));
        activity.findViewById(R.id.play_pause).performClick();
        assertTrue(videoView.isPlaying());
        assertEquals(R.drawable.pause, imageOf(R.id.play_pause));

        // Sets a 65000 ms duration and a 3000 ms position; 200 ms of looper time lets the
        // activity's progress update run.
        shadowOf(videoView).setDuration(65000);
        videoView.seekTo(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SeekBar seekBar = activity.findViewById(R.id.preview_seekbar);
        assertEquals(65000, seekBar.getMax());
        assertEquals(3000, seekBar.getProgress());
        // 3000 ms is 3 s, shown as 00:03. 65000 ms is 65 s, which is 1 minute 5 seconds, shown as
        // 01:05.
        assertEquals("00:03", textOf(R.id.current_time));
        assertEquals("01:05", textOf(R.id.end_time));

        seekBar.setProgress(40000);
        // Releasing the thumb moves the video to the bar's value, 40000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(40000, videoView.getCurrentPosition());

        // After teardown, updates must stop: a later seek to 5000 leaves the bar at 40000.
        controller.pause().stop().destroy();
        videoView.seekTo(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(40000, seekBar.getProgress());
    }

    @Test
    public void sharesToInstalledAppOrSaysItIsMissing() throws Exception {
        // More shares through a generic chooser rather than a fixed package.
        activity.findViewById(R.id.ivMore).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // checkActivities(true) makes Robolectric reject intents no registered activity handles.
        // Facebook and WhatsApp, never registered, therefore get the not-installed toasts.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.ivFacebook).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ivWhatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());

        ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.android.ComposerActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(twitter);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(twitter, filter);
        activity.findViewById(R.id.ivTwitter).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.twitter.android", send.getPackage());
        assertEquals(Uri.fromFile(video), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void doneOpensHomeAndResultOkFor123Closes() {
        // Done starts the splash screen with exactly FLAG_ACTIVITY_NEW_TASK and no other flags.
        activity.findViewById(R.id.video_done).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());

        // Request code 124 with RESULT_OK leaves the activity open. Code 123 passes RESULT_OK on
        // and finishes.
        activity.onActivityResult(124, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());
        activity.onActivityResult(123, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
