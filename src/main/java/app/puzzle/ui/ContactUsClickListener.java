/*
 * Closes the contact screen when its close icon, pop_icon, is clicked. Clicks on any other view id
 * do nothing, and no fast-click debounce runs before finishing.
 */
package app.puzzle.ui;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.ContactUsActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

/**
 * 联系我们界面各种点击事件的监听。
 */
public final class ContactUsClickListener implements BaseActivity.ViewClickListener {
    /**
     * Screen that this listener finishes. It is held for the listener's whole lifetime.
     */
    public final ContactUsActivity activity;

    public ContactUsClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    /**
     * 联系我们界面的控件被点击时回调此方法。
     *
     * @param view 被点击的UI控件的实例。
     */
    @Override
    public void onClick(View view) {
        //通过当前点击的View控件的id来区别是哪个控件被点击
        if (view.getId() == R.id.pop_icon) {
            //如果点击是界面关闭按钮，则关闭当前界面。
            activity.finish();
        }
    }
}
