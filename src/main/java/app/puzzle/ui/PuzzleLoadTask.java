/*
 * Runnable that turns a list of file paths into PuzzleBean pieces on PuzzleActivity and picks the
 * puzzle layouts that match the piece count. Each path is decoded through BitmapUtils, shrunk if
 * wider than 1080 px, and appended to host.beans. A layout list for 1 to 9 pieces is then stored
 * in host.layouts. Finally PuzzleLoadResultTask is posted to puzzle_view, so the result is applied
 * on the view's thread once loading ends.
 */
package app.puzzle.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.raldator.jigsawpuzzleassistant.bean.PuzzleBean;
import com.blankj.utilcode.util.ToastUtils;

import app.util.BitmapUtils;

import com.xiaopo.flying.puzzle.layout.straight.EightStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.FiveStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.FourStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.NineStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.OneStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.SevenStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.SixStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.ThreeStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.TwoStraightLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class PuzzleLoadTask implements Runnable {
    public final PuzzleActivity activity;
    public final ArrayList paths;

    public PuzzleLoadTask(PuzzleActivity activity, ArrayList paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final void run() {
        PuzzleActivity host = activity;
        // paths is a raw ArrayList cast to strings here; an element that is not a String fails
        // with ClassCastException inside the loop.
        for (String path : (ArrayList<String>) paths) {

            PuzzleBean bean = new PuzzleBean();
            bean.setActivity(host);
            Bitmap bitmap = BitmapUtils.getBitmap(host, Uri.parse("file://" + path));
            // A path that fails to decode stops the loop. Pieces already added are kept, and
            // imageError is set.
            if (bitmap == null) {
                host.imageError = true;
                ToastUtils.showLong("\u56fe\u7247\u5f02\u5e38\uff01");
                break;
            }
            // wide images are scaled down to 1080px and recompressed as JPEG
            if (bitmap.getWidth() > 1080) {
                // Height keeps the aspect ratio: a 4000 x 3000 image gives a ratio of 0.75 and is
                // scaled to 1080 x 810.
                float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
                Bitmap current = BitmapUtils.scaleBitmap(bitmap, 1080, (int) (ratio * 1080));
                byte[] bytes = null;
                if (!BitmapUtils.isEmptyBitmap(current)) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // JPEG quality 20 keeps the bytes small, and the bytes are decoded again so
                    // that the stored piece is the recompressed image, not the scaled one.
                    current.compress(Bitmap.CompressFormat.JPEG, 20, baos);
                    bytes = baos.toByteArray();
                }
                // If scaling gave an empty bitmap or compression produced no bytes, the piece
                // still gets added, but with a null bitmap.
                if (bytes != null && bytes.length != 0)
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                else bitmap = null;
            }
            bean.setBitmap(bitmap);
            host.beans.add(bean);
        }
        // count is the size of beans after the loop, so a decode failure lowers it. A count of 0
        // or above 9 matches no case and leaves layouts empty.
        int count = host.beans.size();
        ArrayList layouts = new ArrayList();
        // Each piece count has its own number of themes: 6 for 1, 2, 3 and 9 pieces, 7 for 4 and
        // 7, 13 for 5, 12 for 6, and 10 for 8.
        switch (count) {
            case 1: {
                for (int theme = 0; theme < 6; theme++) layouts.add(new OneStraightLayout(theme));
                break;
            }
            case 2: {
                for (int theme = 0; theme < 6; theme++) layouts.add(new TwoStraightLayout(theme));
                break;
            }
            case 3: {
                for (int theme = 0; theme < 6; theme++) layouts.add(new ThreeStraightLayout(theme));
                break;
            }
            case 4: {
                for (int theme = 0; theme < 7; theme++) layouts.add(new FourStraightLayout(theme));

                break;
            }
            case 5: {
                for (int theme = 0; theme < 13; theme++) layouts.add(new FiveStraightLayout(theme));
                break;
            }
            case 6: {
                for (int theme = 0; theme < 12; theme++) layouts.add(new SixStraightLayout(theme));
                break;
            }
            case 7: {
                for (int theme = 0; theme < 7; theme++) layouts.add(new SevenStraightLayout(theme));
                break;
            }
            case 8: {
                for (int theme = 0; theme < 10; theme++) layouts.add(new EightStraightLayout(theme));
                break;
            }
            case 9: {
                for (int theme = 0; theme < 6; theme++) layouts.add(new NineStraightLayout(theme));
                break;
            }
        }
        // layouts is assigned only after every bean is added. PuzzleSettingListener checks layouts
        // for null before it applies a filter, so it never sees a half-filled beans list.
        host.layouts = new ArrayList(layouts);
        host.puzzle_view.post(new PuzzleLoadResultTask(host));
    }
}
