/*
 * Applies crop-screen setting events to the activity by switching on event.what. A value of 0
 * picks the grid shape and round mode, 1 sets the border width, 2 sets the border color, and 3
 * resizes the output from a "width,height" string. Any other value is ignored. Shape, width and
 * color changes all end in setCropParams so the crop is rebuilt.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.CutPicActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;

import app.util.BitmapUtils;
import app.event.MessageEvent;

/**
 * 裁剪图片界面对图片的各种设置结果的监听。
 */
public final class CutPicSettingsListener implements BaseActivity.EventCallback {
    public final CutPicActivity activity;

    public CutPicSettingsListener(CutPicActivity activity) {
        this.activity = activity;
    }

    /**
     * 当用户在裁剪图片界面对图片进行各种设置时回调此方法。
     *
     * @param event 用户的选择信息。
     */
    @Override
    public void onEvent(MessageEvent event) {
        //首先获取发生事件的类型
        int eventWhat = event.what;
        if (eventWhat == 0) {
            //获取用户的图片裁剪方式、是否圆形裁剪的方式。
            switch ((Integer) event.payload) {
                case 0:
                    activity.round = false;
                    //设置用户选择方形的拼图块数。
                    activity.setCropParams(3, 3, false);
                    break;
                case 1:
                    activity.round = false;
                    //设置用户选择1:3方形的拼图块数。
                    activity.setCropParams(1, 3, false);
                    break;
                case 2:
                    activity.round = false;
                    //设置用户选择2:3方形的拼图块数。
                    activity.setCropParams(2, 3, false);
                    break;
                case 3:
                    activity.round = false;
                    //设置用户选择1:2方形的拼图块数。
                    activity.setCropParams(1, 2, false);
                    break;
                case 4:
                    activity.round = false;
                    //设置用户选择2:2方形的拼图块数。
                    activity.setCropParams(2, 2, false);
                    break;
                case 5:
                    activity.round = true;
                    //设置用户选择圆形的拼图块数。
                    activity.setCropParams(3, 3, true);
                    break;
                case 6:
                    activity.round = true;
                    //设置用户选择1:3圆形的拼图块数。
                    activity.setCropParams(1, 3, true);
                    break;
                case 7:
                    activity.round = true;
                    //设置用户选择2:3圆形的拼图块数。
                    activity.setCropParams(2, 3, true);
                    break;
                case 8:
                    activity.round = true;
                    //设置用户选择1:2圆形的拼图块数。
                    activity.setCropParams(1, 2, true);
                    break;
                case 9:
                    activity.round = true;
                    //设置用户选择2:2圆形的拼图块数。
                    activity.setCropParams(2, 2, true);
                    break;
                default:
                    break;
            }
        } else if (eventWhat == 3) {
            //参数格式为"宽,高"
            String[] size = event.payload.toString().split(",");
            // For example, the payload "1080,1080" calls updateImage(1080, 1080). A payload
            // without a comma, or with non-digits, throws.
            int activityWidth = Integer.parseInt(size[0]);
            int activityHeight = Integer.parseInt(size[1]);
            //合成图片的宽/高
            activity.updateImage(activityWidth, activityHeight);
        } else {
            //获取用户的图片裁剪后生成图片边框大小的选择
            if (eventWhat == 1) {
                // The payload is cast straight to the width. Only the color choice goes through a
                // lookup.
                activity.borderWidth = (int) event.payload;
            } else if (eventWhat == 2) {
                //获取用户的图片裁剪后生成图片边框颜色的选择
                activity.borderColor = BitmapUtils.getBorderColor((int) event.payload);
            } else {
                // Unknown event types return before the crop is rebuilt.
                return;
            }
            //按当前的裁剪参数重新生成
            activity.setCropParams(activity.cropWidth, activity.cropHeight, activity.round);
        }
    }
}
