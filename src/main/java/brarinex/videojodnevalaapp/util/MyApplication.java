/*
 * Runs once when the app process starts: it installs multidex, sets up OneSignal push
 * notifications and starts loading the FFmpeg binary. It also holds process-wide state other
 * screens read directly: a static singleton, folder and mode name constants, the chosen MusicData
 * with its SD-card flag, and a sticker path. The singleton is null until onCreate runs.
 */
package brarinex.videojodnevalaapp.util;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegLoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.onesignal.OneSignal;

import brarinex.videojodnevalaapp.model.MusicData;

public class MyApplication extends Application {

    public static String Folder_Fast_Motion_Video = "Fast Motion Video";
    public static String Folder_Audio_From_Video = "Audio From Video";
    private String urlForSticker;
    public static String Video_Editor_mode="Mode";
    public static String Mode_Combile_VIDEO="Combine_video";
    private static MyApplication instance;
    public static MusicData musicData;
    public static boolean isFromSdCardAudio;
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes from secondary dex files load during
        // startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Notifications are shown even while the app is in the foreground, and there is no
        // location prompt.
        OneSignal.startInit(this)
                .autoPromptLocation(false)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .filterOtherGCMReceivers(true)
                .init();
        // Set after OneSignal init, so getInstance returns null until this line runs.
        instance = this;
        init();

    }
    private void init() {
        Log.e("init", "call");
        try {
            loadLib();
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
    }
    private void loadLib() throws FFmpegNotSupportedException {
        Log.e("loadLib", "call");
        FFmpeg.getInstance(this).loadBinary(new FFmpegLoadBinaryResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure() {

            }

            // These string callbacks only log the loader's message.
            public void onSuccess(String message) {
                Log.e("ffmpeg", message);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess() {

            }

            public void onFailure(String message) {
                Log.e("ffmpeg", message);

            }
        });
    }

    public void setMusicData(MusicData musicData) {
        // Any new selection clears the flag, so a caller choosing an SD card track must set it to
        // true after this call.
        isFromSdCardAudio=false;
        MyApplication.musicData = musicData;
    }

    public MusicData getMusicData() {
        return musicData;
    }

    public void setStickerpath(String sticker) {
        urlForSticker = sticker;

    }

    public String getStickerPath() {
        return urlForSticker;
    }
}
