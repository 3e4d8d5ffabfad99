/*
 * Plays a finished video, passed by path in the "filepath" extra, and offers buttons to share it
 * to a specific app or through a chooser. setVideoURI starts playback at once. A Handler task then
 * refreshes the seek bar and time labels every 100 ms, and seek-bar touches pause that task, seek,
 * and restart it. Each share button sends an ACTION_SEND intent with a file Uri, pinned to one
 * app's package when the button names one. Back and the done button both launch SplashActivity2 in
 * a new task instead of simply closing this screen.
 */
package brarinex.videojodnevalaapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import brarinex.videojodnevalaapp.R;
import brarinex.videojodnevalaapp.knowledge4.Constant;
import brarinex.videojodnevalaapp.splash.activity.BaseActivity;
import brarinex.videojodnevalaapp.splash.activity.SplashActivity2;

import java.io.File;

public class ShareVideoActivity extends BaseActivity implements View.OnClickListener {
    private TextView current_time, end_time;
    private SeekBar preview_seekbar;
    private ImageView play_pause;
    private int mDuration = 0;
    /**
     * Together with mResetSeekBar, this makes the first play after a pause jump to this position,
     * here 0. Later plays resume where the video stopped.
     */
    private int mStartPosition = 0;
    private boolean mResetSeekBar = true;
    private String filePath;
    private ImageView ivFacebook;
    private ImageView ivTwitter;
    private ImageView ivInsta;
    private ImageView ivWhatsapp;
    private ImageView ivMore;
    private int stopPosition;
    private ImageView video_done;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        mVideoView = (VideoView) findViewById(R.id.video_loader);
        play_pause = (ImageView) findViewById(R.id.play_pause);
        video_done = (ImageView) findViewById(R.id.video_done);
        video_done.setOnClickListener(this);
        ivMore = (ImageView) findViewById(R.id.ivMore);
        ivMore.setOnClickListener(this);
        ivFacebook = (ImageView) findViewById(R.id.ivFacebook);
        ivFacebook.setOnClickListener(this);
        ivTwitter = (ImageView) findViewById(R.id.ivTwitter);
        ivTwitter.setOnClickListener(this);
        ivInsta = (ImageView) findViewById(R.id.ivInsta);
        ivInsta.setOnClickListener(this);
        ivWhatsapp = (ImageView) findViewById(R.id.ivWhatsapp);
        ivWhatsapp.setOnClickListener(this);


        current_time = (TextView) findViewById(R.id.current_time);
        end_time = (TextView) findViewById(R.id.end_time);

        // The extra must be present and must be a plain file path. The same string is later read
        // back through Uri.getPath and new File(filePath).
        filePath = getIntent().getStringExtra("filepath");
        // This also starts playback and the 100 ms progress loop, so the video plays without any
        // tap.
        setVideoURI(Uri.parse(filePath));
        mDuration = mVideoView.getDuration();

        preview_seekbar = (SeekBar) findViewById(R.id.preview_seekbar);
        preview_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Pending updates are removed before seeking so the loop cannot overwrite the new
                // position. updateProgressBar then starts one fresh loop.
                mHandler.removeCallbacks(updateTimeTask);
                mVideoView.seekTo(preview_seekbar.getProgress());
                updateProgressBar();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the 100 ms refresh while the thumb is dragged. Otherwise the bar would
                // snap back to the playing position.
                mHandler.removeCallbacks(updateTimeTask);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });


        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
            }

        });

        play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickVideoPlayPause();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 123 with RESULT_OK is passed back to this screen's caller, and the screen
        // closes.
        if (requestCode == 123  && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }



    @Override
    public void onClick(View v) {

        // One intent is built for every button. The video_done branch never uses it.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("video/*");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        switch (v.getId()) {
            case R.id.ivFacebook:
                try {
                    // Pinning the package skips the chooser. If the app is missing, startActivity
                    // throws ActivityNotFoundException, which lands in the catch and shows the
                    // toast.
                    sharingIntent.setPackage("com.facebook.katana");
                    startActivity(sharingIntent);
                } catch (Exception ex) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivTwitter:
                try {
                    sharingIntent.setPackage("com.twitter.android");
                    startActivity(sharingIntent);
                } catch (Exception ex) {
                    Toast.makeText(this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivInsta:
                try {
                    sharingIntent.setPackage("com.instagram.android");
                    startActivity(sharingIntent);
                } catch (Exception ex) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivWhatsapp:
                try {
                    sharingIntent.setPackage("com.whatsapp");
                    startActivity(sharingIntent);
                } catch (Exception ex) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivMore:
                startActivity(Intent.createChooser(sharingIntent, "Share Image using"));
                break;
            case R.id.video_done:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the position at pause time before stopping playback.
        stopPosition = mVideoView.getCurrentPosition(); //stopPosition is an int
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the self-reposting task stops it from touching views after the activity is
        // gone.
        mHandler.removeCallbacks(updateTimeTask);
    }

    /**
     * A tap toggles playback. A pause only stops the video and keeps the progress loop running,
     * while a play restarts it through playVideo.
     */
    private void onClickVideoPlayPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            play_pause.setImageResource(R.drawable.play);
        } else {
            if (mResetSeekBar) {
                mResetSeekBar = false;
                mVideoView.seekTo(mStartPosition);
            }
            play_pause.setImageResource(R.drawable.pause);
            playVideo();
        }
    }

    private void playVideo() {
        mVideoView.start();
        updateProgressBar();
        play_pause.setImageResource(R.drawable.pause);
    }


    /**
     * Update timer on seekbar
     */
    private void updateProgressBar() {
        // Runs the first update after 100 ms. The task then posts itself again every 100 ms until
        // its callbacks are removed, at the latest in onDestroy.
        mHandler.postDelayed(updateTimeTask, 100);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so
     * updateTimeTask runs on the UI thread and may touch views.
     */
    private final Handler mHandler = new Handler();
    /**
     * The seek bar works in milliseconds, because progress and max come from getCurrentPosition
     * and getDuration. Those millisecond values go to Constant.secsToTime as strings.
     */
    private Runnable updateTimeTask = new Runnable() {

        public void run() {

            preview_seekbar.setProgress(mVideoView.getCurrentPosition());
            preview_seekbar.setMax(mVideoView.getDuration());
            current_time.setText(Constant.secsToTime("" + preview_seekbar.getProgress()));
            end_time.setText(Constant.secsToTime("" + mVideoView.getDuration()));
            // The task reposts itself, so it runs until removeCallbacks is called.
            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * 0 means not yet measured. It is set from the file length on the first setVideoURI, and a
     * missing or empty file leaves it at 0, so the next call measures again.
     */
    private long mOriginSizeFile;
    private Uri mSrc;
    public VideoView mVideoView;

    public void setVideoURI(Uri uri) {
        mSrc = uri;
        if (mOriginSizeFile == 0) {
            File file = new File(mSrc.getPath());
            mOriginSizeFile = file.length();
        }
        mVideoView.setVideoURI(uri);
        mVideoView.requestFocus();
        playVideo();
    }

    /**
     * super is not called, so this screen stays on its task's back stack. SplashActivity2 is
     * started with FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    public void onBackPressed() {

        Intent intent1 = new Intent(ShareVideoActivity.this, SplashActivity2.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent1);

    }

}
