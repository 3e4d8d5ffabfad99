package brarinex.videojodnevalaapp;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;

import brarinex.videojodnevalaapp.util.MyApplication;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host would on an x86 device, where FFmpegAndroid loads no native ARM helper.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class AppTest {

    protected MyApplication app;

    @Before
    public void startApp() {
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        ReflectionHelpers.setStaticField(FFmpeg.class, "instance", null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // FFmpegAndroid's debug check clears FLAG_INSTALLED, and Robolectric launches no activity without it.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_INSTALLED;
        shadowOf(Looper.getMainLooper()).idle();
    }
}
