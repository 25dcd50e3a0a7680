/*
 * Renders the template view rl_tem of TemPuzzleEditActivity to a bitmap and scales it to 1080 px
 * wide. It saves the result as a PNG under the pintuzhushou/pintu-mubanzhushou folder of external
 * storage and asks the media scanner to index the file. The path then goes to TemRecordSaveTask on
 * the UI thread, which records it and opens PuzzleDoneActivity.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.raldator.jigsawpuzzleassistant.PuzzleDoneActivity;
import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;

import app.util.BitmapUtils;

import java.io.File;

public final class TemSaveTask implements Runnable {
    public final TemPuzzleEditActivity activity;

    public TemSaveTask(TemPuzzleEditActivity activity) {
        this.activity = activity;
    }

    @Override public final void run() {
        TemPuzzleEditActivity host = activity;
        Bitmap bitmap = BitmapUtils.createViewBitmap(host.rl_tem);
        // Height keeps the aspect ratio, so an 800 x 600 view becomes 1080 x 810; narrower views
        // are scaled up as well.
        Bitmap scaled = BitmapUtils.scaleBitmap(bitmap, 1080, (int) ((bitmap.getHeight() / (float) bitmap.getWidth()) * 1080));

        StringBuilder sb = new StringBuilder();
        File dir = new File(Environment.getExternalStorageDirectory(), "pintuzhushou/pintu-mubanzhushou");
        if (!dir.exists()) dir.mkdirs();
        // The millisecond timestamp gives each save its own file name, unless two saves land in
        // the same millisecond.
        String path = sb.append(dir.getAbsolutePath()).append("/temPuzzle").append(System.currentTimeMillis()).append(".png").toString();
        BitmapUtils.saveBitmap(scaled, path, Bitmap.CompressFormat.PNG, 100);
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(path)));
        host.sendBroadcast(scanIntent);

        Intent intent = new Intent(host, PuzzleDoneActivity.class);
        // The record and the screen change go through runOnUiThread, so they run on the main
        // thread whichever thread runs this task.
        host.runOnUiThread(new TemRecordSaveTask(host, intent, path));
    }
}
