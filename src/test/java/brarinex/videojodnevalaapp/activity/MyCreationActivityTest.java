/*
 * Runs MyCreationActivity over a folder of empty files with set sizes. It checks the listing's
 * filter and order, the empty state, sharing through a chooser, and deleting after a confirmation
 * dialog. Each test writes the files fresh and opens the activity. Rows are then read after idling
 * the main looper, so the RecyclerView has laid them out.
 */
package brarinex.videojodnevalaapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import brarinex.videojodnevalaapp.AppTest;
import brarinex.videojodnevalaapp.R;
import brarinex.videojodnevalaapp.util.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCreationActivityTest extends AppTest {

    private File dir;
    private MyCreationActivity activity;
    private RecyclerView list;

    @Before
    public void writeVideos() throws IOException {
        // The folder the activity scans: the app name, then
        // MyApplication.Folder_Fast_Motion_Video, under external storage.
        dir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "/" + MyApplication.Folder_Fast_Motion_Video);
        dir.mkdirs();
        // The sizes pick the cases. The files of 2000, 1025 and 3000 bytes are expected in the
        // list. small.mp4 at 1024 bytes is left out by size, and d.txt is left out by extension
        // despite its size.
        write("a.mp4", 2000);
        write("c.mp4", 1025);
        write("b.mp4", 3000);
        write("small.mp4", 1024);
        write("d.txt", 2000);
    }

    private void write(String name, int length) throws IOException {
        // setLength gives the file its size without writing data, and try-with-resources closes it
        // before the activity reads the folder.
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, name), "rw")) {
            file.setLength(length);
        }
    }

    private void open() {
        activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        list = activity.findViewById(R.id.fast_motion_video_mycreation);
    }

    private View row(int position, int id) {
        // Idling first lets pending layout run; otherwise the view holder for a row not yet bound
        // can be null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String path(String name) {
        return new File(dir, name).toString();
    }

    @Test
    public void listsLargeMp4FilesNewestPathFirstAndBackCloses() {
        open();
        // The expected order c, b, a is reverse name order, not size or write order, and it is
        // read from the static list the activity fills.
        assertEquals(Arrays.asList(path("c.mp4"), path("b.mp4"), path("a.mp4")), MyCreationActivity.FAST_MOTION_VIDEO_LIST);
        assertEquals("c.mp4", ((TextView) row(0, R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fast_motion_video_text).getVisibility());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFolderShowsEmptyText() {
        // The folder is emptied first because File.delete cannot remove a directory that still
        // holds files.
        for (File file : dir.listFiles()) {
            file.delete();
        }
        dir.delete();
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fast_motion_video_text).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void shareSendsRowFileThroughChooser() {
        open();
        // Row 1 is b.mp4 in the c, b, a order, so the shared stream must be b's file URI.
        row(1, R.id.tv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.fromFile(new File(path("b.mp4"))), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private void delete(int position, int button) {
        row(position, R.id.tv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteAsksAndYesRemovesFileAndRow() {
        open();
        // Negative keeps both the file and the row.
        delete(0, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(path("c.mp4")).exists());
        assertEquals(3, list.getAdapter().getItemCount());

        delete(0, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(path("c.mp4")).exists());
        assertEquals(Arrays.asList(path("b.mp4"), path("a.mp4")), MyCreationActivity.FAST_MOTION_VIDEO_LIST);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        // After c is gone the rows are b and a. Deleting row 1 (a) and then row 0 (b) empties the
        // list, which brings the no-video toast that was absent while rows remained.
        delete(1, DialogInterface.BUTTON_POSITIVE);
        delete(0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("No Video Found..", ShadowToast.getTextOfLatestToast());
    }
}
