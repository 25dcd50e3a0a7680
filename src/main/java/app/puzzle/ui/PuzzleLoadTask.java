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

/**
 * Decodes each path into a piece and picks the layout family for the piece count. It then posts
 * the next step to the view's thread.
 */
public final class PuzzleLoadTask implements Runnable {
    public final PuzzleActivity activity;
    public final ArrayList paths;

    public PuzzleLoadTask(PuzzleActivity activity, ArrayList paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final void run() {
        PuzzleActivity this_ = activity;
        for (String path : (ArrayList<String>) paths) {

            PuzzleBean bean = new PuzzleBean();
            bean.setActivity(this_);
            Bitmap bitmap = BitmapUtils.getBitmap(this_, Uri.parse("file://" + path));
            // A path that fails to decode stops the loop. Pieces already added are kept, and
            // imageError is set.
            if (bitmap == null) {
                this_.imageError = true;
                ToastUtils.showLong("\u56fe\u7247\u5f02\u5e38\uff01");
                break;
            }
            // wide images are scaled down to 1080px and recompressed as JPEG
            if (bitmap.getWidth() > 1080) {
                // The height keeps the aspect ratio: 4000x3000 gives a ratio of 0.75 and a
                // 1080x810 result.
                float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
                Bitmap current = BitmapUtils.scaleBitmap(bitmap, 1080, (int) (ratio * 1080));
                byte[] bytes = null;
                if (!BitmapUtils.isEmptyBitmap(current)) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    current.compress(Bitmap.CompressFormat.JPEG, 20, baos);
                    bytes = baos.toByteArray();
                }
                // If scaling fails or the JPEG output is empty, the piece gets a null bitmap, not
                // the original.
                if (bytes != null && bytes.length != 0)
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                else bitmap = null;
            }
            bean.setBitmap(bitmap);
            this_.beans.add(bean);
        }
        int i = this_.beans.size();
        ArrayList layouts = new ArrayList();
        // Each piece count from 1 to 9 has its own layout family and variant count. Any other
        // count leaves layouts empty.
        switch (i) {
            case 1: {
                for (int i1 = 0; i1 < 6; i1++) layouts.add(new OneStraightLayout(i1));
                break;
            }
            case 2: {
                for (int i2 = 0; i2 < 6; i2++) layouts.add(new TwoStraightLayout(i2));
                break;
            }
            case 3: {
                for (int i3 = 0; i3 < 6; i3++) layouts.add(new ThreeStraightLayout(i3));
                break;
            }
            case 4: {
                for (int i4 = 0; i4 < 7; i4++) layouts.add(new FourStraightLayout(i4));

                break;
            }
            case 5: {
                for (int i5 = 0; i5 < 13; i5++) layouts.add(new FiveStraightLayout(i5));
                break;
            }
            case 6: {
                for (int i6 = 0; i6 < 12; i6++) layouts.add(new SixStraightLayout(i6));
                break;
            }
            case 7: {
                for (int i7 = 0; i7 < 7; i7++) layouts.add(new SevenStraightLayout(i7));
                break;
            }
            case 8: {
                for (int i8 = 0; i8 < 10; i8++) layouts.add(new EightStraightLayout(i8));
                break;
            }
            case 9: {
                for (int i9 = 0; i9 < 6; i9++) layouts.add(new NineStraightLayout(i9));
                break;
            }
        }
        // The layouts are copied into the activity before the UI-thread step runs.
        this_.layouts = new ArrayList(layouts);
        this_.puzzle_view.post(new PuzzleExitTask(this_));
    }
}
