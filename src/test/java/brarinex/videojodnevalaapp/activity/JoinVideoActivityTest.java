/*
 * Checks that the activity receives the app's FFmpeg instance, and that the injector refuses a
 * null target before it ever calls the provider.
 */
package brarinex.videojodnevalaapp.activity;

import brarinex.videojodnevalaapp.AppTest;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

public class JoinVideoActivityTest extends AppTest {

    @Test
    public void getsTheAppsFFmpegInjected() {
        JoinVideoActivity activity = Robolectric.buildActivity(JoinVideoActivity.class).setup().get();
        assertSame(FFmpeg.getInstance(app), activity.ffmpeg);
    }

    @Test(expected = NullPointerException.class)
    public void refusesNullBeforeAskingProvider() {
        // The provider fails the test if it is called, so the expected NullPointerException must
        // come from the null check first.
        JoinVideoActivity_MembersInjector.create(() -> {
            fail("provider asked");
            return null;
        }).injectMembers(null);
    }
}
