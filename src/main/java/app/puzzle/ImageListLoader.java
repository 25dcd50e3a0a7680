package app.puzzle;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import java.util.ArrayList;

/**
 * Builds the image file lists for every template category and hands pager setup to the UI thread.
 * Each category index maps to one static name array, and each name gets ".jpg" added. The
 * resulting list is appended to the static imageGroups, so list position lines up with the
 * category position used by the pager.
 */
public final class ImageListLoader implements Runnable {

    public final TemPuzzleFragment fragment;

    public ImageListLoader(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TemPuzzleFragment host = this.fragment;
        String[] categories = TemPuzzleFragment.categoryLabels;
        try {
            // An interrupt is only logged; loading continues at once.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        for (int category = 0; category < categories.length; category++) {
            ArrayList<String> list = new ArrayList<>();
            String[] images;
            switch (category) {
                case 0:
                    images = TemPuzzleFragment.featuredTemplates;
                    break;
                case 1:
                    images = TemPuzzleFragment.simpleTemplates;
                    break;
                case 2:
                    images = TemPuzzleFragment.greenTemplates;
                    break;
                case 3:
                    images = TemPuzzleFragment.weddingTemplates;
                    break;
                case 4:
                    images = TemPuzzleFragment.girlTemplates;
                    break;
                case 5:
                    images = TemPuzzleFragment.filmTemplates;
                    break;
                case 6:
                    images = TemPuzzleFragment.photoPaperTemplates;
                    break;
                case 7:
                    images = TemPuzzleFragment.steamTemplates;
                    break;
                default:
                    // Only indexes 0 to 7 are mapped, so more than eight category labels throws
                    // here.
                    throw new IllegalStateException("Unexpected value: " + categories.length);
            }
            int length = images.length;
            for (int i = 0; i < length; i++) {
                String name = images[i];
                // If the fragment is detached, names are skipped but an empty list is still
                // appended, which keeps later categories at their own index.
                if (host.isAdded()) {
                    list.add(name + ".jpg");
                }
            }
            // Appends without clearing, so running the loader again adds a second set of lists
            // after the first.
            TemPuzzleFragment.imageGroups.add(list);
        }
        host.requireActivity().runOnUiThread(new SetupPagerRunnable(host));
    }
}
