/*
 * Puts the string given at construction into the dialog's tvContent view when the dialog builder
 * calls bind.
 */
package app.permission.dialog;

import android.widget.TextView;

import com.raldator.jigsawpuzzleassistant.R;
import widget.layer.dialog.DialogBuilder;

public final class ContentTextBinder implements DialogBuilder.DataBinder {
    public final String text;

    public ContentTextBinder(String text) {
        this.text = text;
    }

    @Override
    public void bind(DialogBuilder builder) {
        // The cast assumes tvContent is a TextView in whatever layout the builder inflated.
        TextView textView = (TextView) builder.getView(R.id.tvContent);
        textView.setText(text);
    }
}
