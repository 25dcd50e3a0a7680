/*
 * Commits a cut style change. A tag that differs from the adapter's mSelected is stored and posted
 * as a type 0 MessageEvent. A full redraw follows, so both the newly tapped label and the
 * previously selected one rebind.
 */
package app.adapter;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.event.MessageEvent;

public final class StyleClickListener implements View.OnClickListener {
    public final StyleAdapter adapter;

    public StyleClickListener(StyleAdapter styleAdapter) {
        this.adapter = styleAdapter;
    }

    @Override
    public final void onClick(View view) {
        StyleAdapter styleAdapter = this.adapter;
        if (styleAdapter.mSelected != ((Integer) view.getTag()).intValue()) {
            styleAdapter.mSelected = (Integer) view.getTag();
            EventBus.getDefault().post(new MessageEvent(0, styleAdapter.mSelected));
            styleAdapter.notifyDataSetChanged();
        }
    }
}
