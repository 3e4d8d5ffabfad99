/*
 * Lists the .mp4 files in the app's fast-motion output folder on external storage in a one-column
 * RecyclerView, in reverse name order, and handles the adapter's share and delete callbacks.
 * onCreate clears and refills the static FAST_MOTION_VIDEO_LIST, then hands that same list object
 * to CreationAdapter, so positions the adapter reports index straight into it. Delete asks for
 * confirmation, removes the file and the list entry, and refreshes the adapter. The image and
 * set-as callbacks do nothing.
 */
package brarinex.videojodnevalaapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import brarinex.videojodnevalaapp.R;
import brarinex.videojodnevalaapp.adapter.CreationAdapter;
import brarinex.videojodnevalaapp.util.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends AppCompatActivity implements CreationAdapter.OnrvgalleyItemClick {

    CreationAdapter creationAdapter;
    /**
     * Static, so it outlives any single activity instance. It is shared by reference with the
     * adapter, so edits here show once notifyDataSetChanged is called.
     */
    public static ArrayList<String> FAST_MOTION_VIDEO_LIST = new ArrayList<>();
    RecyclerView fast_motion_video_mycreation;
    private TextView no_video;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fast_motion);
        ImageView  iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        no_video = (TextView) findViewById(R.id.fast_motion_video_text);
        // The static list keeps entries from an earlier instance. Without this clear, reopening
        // the screen would list every video twice.
        FAST_MOTION_VIDEO_LIST.clear();
        // Scans <external storage>/<app_name>/<Folder_Fast_Motion_Video>/ and looks only at that
        // folder's direct entries.
        listAllVideos(new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator + MyApplication.Folder_Fast_Motion_Video + File.separator));
        fast_motion_video_mycreation = (RecyclerView) findViewById(R.id.fast_motion_video_mycreation);
        fast_motion_video_mycreation.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        fast_motion_video_mycreation.setLayoutManager(new GridLayoutManager(this, 1));

        creationAdapter = new CreationAdapter(this, this, FAST_MOTION_VIDEO_LIST);
        fast_motion_video_mycreation.setAdapter(creationAdapter);

        // The empty-state view is chosen only here, from the scan result. Later deletions show a
        // toast instead.
        if (FAST_MOTION_VIDEO_LIST.size() <= 0) {
            no_video.setVisibility(View.VISIBLE);
            fast_motion_video_mycreation.setVisibility(View.GONE);
        } else {
            no_video.setVisibility(View.GONE);
            fast_motion_video_mycreation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * listAllVideos collects the paths of entries larger than 1024 bytes whose path contains
     * ".mp4". It sorts and reverses the whole list after each add, so it ends in descending string
     * order. For example, a.mp4, c.mp4 and b.mp4 end as c, b, a. listFiles gives null when the
     * folder is missing or unreadable, and then nothing is added.
     */
    private void listAllVideos(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            // The walk runs backwards, but that has no effect on the result because the list is
            // re-sorted after every add.
            for (int i = files.length - 1; i >= 0; i--) {
                String dirPath;
                dirPath =  (files[i]).toString();
                File file = new File(dirPath);
                Log.d(file.length()+"", file.length()+"");
                // Entries of 1024 bytes or less are only logged and skipped. Nothing is deleted
                // here, despite the log text.
                if (file.length() <= 1024) {
                    Log.e("Invalid Video", "Delete Video");

                } else if(file.toString().contains(".mp4")){
                    FAST_MOTION_VIDEO_LIST.add(dirPath);
                    Collections.sort(FAST_MOTION_VIDEO_LIST);
                    Collections.reverse(FAST_MOTION_VIDEO_LIST);
                }
                System.out.println(dirPath);

            }
        } else {
            System.out.println("Empty Folder");
        }
    }

    @Override
    public void OnGalleyImageItemClick(int position) {

    }

    @Override
    public void OnGalleyShareItemClick(int position) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("video/*");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(FAST_MOTION_VIDEO_LIST.get(position))));
        startActivity(Intent.createChooser(sharingIntent, "Share Image using"));
    }

    @Override
    public void OnGalleySetAsItemClick(int position) {

    }

    @Override
    public void OnGalleyDeleteItemClick(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want delete this?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                File file = new File(FAST_MOTION_VIDEO_LIST.get(position));
                if (file.exists()) {
                    // The result of delete is not checked, so the entry is removed from the list
                    // even if the file stays on disk.
                    file.delete();
                }
                // The int argument selects remove(int index), not remove(Object). This keeps the
                // list aligned with adapter positions after notifyDataSetChanged.
                FAST_MOTION_VIDEO_LIST.remove(position);
                creationAdapter.notifyDataSetChanged();
                if (FAST_MOTION_VIDEO_LIST.size() == 0) {
                    Toast.makeText(MyCreationActivity.this, "No Video Found..", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

}
