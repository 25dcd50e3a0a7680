package app.permission.dialog;

import android.widget.TextView;

import com.raldator.jigsawpuzzleassistant.R;

public final class ContentTextBinder implements o.a.a.p.b {
    public final String text;

    public ContentTextBinder(String text) {
        this.text = text;
    }

    /**
     * The bound layout must hold a TextView with id tvContent, or the cast fails.
     */
    @Override
    public void a(o.a.a.c_2 builder) {
        TextView textView = (TextView) builder.h(R.id.tvContent);
        textView.setText(text);
    }
}
