/*
 * Checks app start-up and the selection state MyApplication keeps. The first test confirms the
 * singleton accessor and that start-up left a non-empty executable ffmpeg file in app storage. It
 * also checks that the splash screen, built from the package's launch intent, leads to a
 * MyCreationActivity that sets up without error. The second test covers the music and sticker
 * selection.
 */
package brarinex.videojodnevalaapp.util;

import android.content.Intent;

import brarinex.videojodnevalaapp.AppTest;
import brarinex.videojodnevalaapp.R;
import brarinex.videojodnevalaapp.activity.MyCreationActivity;
import brarinex.videojodnevalaapp.model.MusicData;
import brarinex.videojodnevalaapp.splash.activity.SplashActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyApplicationTest extends AppTest {

    @Test
    public void startLoadsFFmpegThenLauncherOpensMyCreations() {
        assertSame(app, MyApplication.getInstance());
        File ffmpeg = new File(app.getFilesDir(), "ffmpeg");
        // A length over zero together with execute permission shows the binary was written out and
        // marked runnable.
        assertTrue(ffmpeg.length() > 0 && ffmpeg.canExecute());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class, launch).setup().get();
        splash.findViewById(R.id.btn_my_creation).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MyCreationActivity.class, next).setup();
    }

    @Test
    public void keepsMusicAndStickerSelection() {
        MyApplication.isFromSdCardAudio = true;
        MusicData music = new MusicData();
        app.setMusicData(music);
        // Setting music data clears isFromSdCardAudio, which was set true just before so the reset
        // is visible.
        assertFalse(MyApplication.isFromSdCardAudio);
        assertSame(music, app.getMusicData());
        app.setStickerpath("sticker.png");
        assertEquals("sticker.png", app.getStickerPath());
    }
}
