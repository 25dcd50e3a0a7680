package f.c.a.animation.edit;

import android.graphics.Bitmap;
import android.net.Uri;

import app.permission.dialog.EditHistory;

import java.util.ArrayList;

public final class ReplaceImageCallbackOne implements f.n.a.e_2.a {
    public final EditToolFragment fragment;

    public ReplaceImageCallbackOne(EditToolFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the first picked path is used, so an empty list throws. The loaded bitmap goes to
     * applyEdit as action 1.
     */
    @Override
    public final void a(ArrayList arrayList) {
        Bitmap v = f.a.a.d0.d_2.v(this.fragment.requireContext(), Uri.parse("file://" + (String) arrayList.get(0)));
        EditHistory.applyEdit(this.fragment.requireContext(), 1, v, null);
    }
}
