package app.puzzle;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;
import com.fadai.particlesmasher.ParticleSmasher;

import java.lang.reflect.Array;
import java.util.Objects;
import java.util.Random;

/**
 * Once its animation ends, waits 500 ms and then breaks the fragment's tips layout into particles.
 * Start, cancel and repeat do nothing.
 */
public class TipsAnimationListener implements Animator.AnimatorListener {
    public final TemPuzzleFragment fragment;

    public TipsAnimationListener(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The Handler uses the looper of the calling thread, so the delayed run happens on that
        // thread, 500 ms after the animation ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup viewGroup = fragment.cl_show_ad_over_tips;
                // Nothing runs unless the overlay is still visible, a particle effect exists and
                // the tips layout has a width above zero, since any of these may change during the
                // delay.
                if (viewGroup != null && viewGroup.getVisibility() == View.VISIBLE) {
                    if (fragment.particleEffect != null) {
                        LinearLayout layout = fragment.ll_tips;
                        if (layout != null && layout.getWidth() > 0) {
                            ParticleSmasher smasher = fragment.particleEffect;
                            LinearLayout tips = fragment.ll_tips;
                            Objects.requireNonNull(smasher);
                            f.h.a.c_2 effect = new f.h.a.c_2(smasher, tips);
                            smasher.a.add(effect);
                            effect.a = 1;
                            effect.i = 1.3f;
                            effect.j = 6.0f;
                            effect.l = new f.h.a.c_2.a() {
                            };
                            effect.b.setDuration(1000L);
                            effect.b.setStartDelay(150L);
                            effect.b.addListener(new f.h.a.a(effect));

                            // Split the snapshot of the view into a grid of particles, one per cell of 2 * k pixels
                            Bitmap snapshot = effect.e;
                            // Integer division drops any partial cell at the right and bottom
                            // edges. For example, a 100 px wide snapshot with k = 4 gives 12
                            // columns covering 96 px.
                            int columns = snapshot.getWidth() / (effect.k * 2);
                            int rows = snapshot.getHeight() / (effect.k * 2);
                            Random random = new Random(System.currentTimeMillis());
                            effect.h = (f.h.a.e.d_2[][]) Array.newInstance(f.h.a.e.d_2.class, rows, columns);
                            for (int row = 0; row < rows; row++) {
                                for (int column = 0; column < columns; column++) {
                                    int radius = effect.k;
                                    // Samples the colour at the centre of each cell. With k = 4,
                                    // column 2 samples x = 2 * 4 * 2 + 4 = 20.
                                    int x = column * radius * 2 + radius;
                                    int y = row * radius * 2 + radius;
                                    int pixel = snapshot.getPixel(x, y);
                                    Rect bounds = effect.f_4;
                                    // The cell centre is shifted by the left and top of bounds.
                                    Point point = new Point(bounds.left + x, bounds.top + y);
                                    // effect.a is set to 1 above, so only the first case runs
                                    // here. Values outside 1 to 6 leave the cell null.
                                    switch (effect.a) {
                                        case 1:
                                            effect.h[row][column] = new f.h.a.e.b(pixel, effect.k, effect.f_4, 1.5f,
                                                    random, effect.i, effect.j);
                                            break;
                                        case 2:
                                            effect.h[row][column] = new f.h.a.e.a(point, pixel, effect.k, effect.f_4,
                                                    1.5f, random, effect.i, effect.j);
                                            break;
                                        case 3:
                                            effect.h[row][column] = new f.h.a.e.c_2(1, point, pixel, effect.k,
                                                    effect.f_4, 1.5f, random, effect.i, effect.j);
                                            break;
                                        case 4:
                                            effect.h[row][column] = new f.h.a.e.c_2(2, point, pixel, effect.k,
                                                    effect.f_4, 1.5f, random, effect.i, effect.j);
                                            break;
                                        case 5:
                                            effect.h[row][column] = new f.h.a.e.c_2(3, point, pixel, effect.k,
                                                    effect.f_4, 1.5f, random, effect.i, effect.j);
                                            break;
                                        case 6:
                                            effect.h[row][column] = new f.h.a.e.c_2(4, point, pixel, effect.k,
                                                    effect.f_4, 1.5f, random, effect.i, effect.j);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            // This must come after the loop, because getPixel on a recycled bitmap
                            // throws. The field is cleared so the bitmap is not read again.
                            effect.e.recycle();
                            effect.e = null;

                            View view = effect.d;
                            ValueAnimator fadeAnimator = new ValueAnimator();
                            fadeAnimator.setDuration(200L).setFloatValues(0.0f, 1.0f);
                            fadeAnimator.addUpdateListener(new f.h.a.b(effect, view));
                            fadeAnimator.start();
                            // The view shrinks and fades over 260 ms after the same 150 ms delay
                            // as effect.b, so it disappears as the particles start.
                            view.animate().setDuration(260L).setStartDelay(150L).scaleX(0.0f).scaleY(0.0f).alpha(0.0f)
                                    .start();
                            effect.b.start();
                            // Requests a redraw of effect.c so the new particles get drawn.
                            effect.c.invalidate();
                        }
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
