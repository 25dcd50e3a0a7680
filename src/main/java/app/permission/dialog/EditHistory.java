/*
 * Keeps a per-item undo history for the template being edited, held in static state shared by
 * every caller. Each item's record list works as a stack whose last entry is the live state.
 * saveSnapshot pushes a copy of each item's newest record, and applyEdit and applyFilter change
 * that newest record in place while updating the view. undo pops it and puts the views back from
 * the record beneath. isEdited tracks whether anything changed since the last snapshot, and it
 * decides whether undo restores the views at all.
 */
package app.permission.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.raldator.jigsawpuzzleassistant.bean.ActivityRecordBean;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;
import com.raldator.jigsawpuzzleassistant.view.CustomTextView;
import com.xiaopo.flying.puzzle.PuzzleView;

public class EditHistory {
    /**
     * Must be set before any method runs, because every method reads its items with no null check.
     */
    public static TemBean currentTemplate;
    /**
     * Set true by a change to the top record; cleared by saveSnapshot and by a text edit that
     * leaves the text unchanged.
     */
    public static boolean isEdited;
    public static int lastIndex;

    /**
     * Clears every item's selection first. With keepEdit and a pending edit, it only records the
     * newest index of the first item's history and leaves records and views alone; otherwise it
     * pops one record per item.
     */
    public static void undo(Context context, boolean keepEdit) {
        for (int i = 0; i < currentTemplate.getItems().size(); i++) {
            currentTemplate.getItems().get(i).setSelect(false);

        }
        if (keepEdit && isEdited) {
            // For example, a first item holding 3 records gives lastIndex 2.
            lastIndex = currentTemplate.getItems().get(0).getActivityRecordBeans().size() - 1;
        } else {
            // drop the newest record of every item
            for (int i = 0; i < currentTemplate.getItems().size(); i++) {
                TemBean.ItemsBean item = currentTemplate.getItems().get(i);
                if (item.getActivityRecordBeans().size() == 0) {
                    // An item with an empty history ends the whole undo here: items before it have
                    // already lost their newest record, and no view is restored.
                    return;
                }
                item.getActivityRecordBeans().remove(item.getActivityRecordBeans().size() - 1);
            }
            // Views are rewound only when isEdited is set; otherwise the pops change only the
            // records.
            if (isEdited) {
                // restore every item from its now newest record
                for (int i = 0; i < currentTemplate.getItems().size(); i++) {
                    TemBean.ItemsBean item = currentTemplate.getItems().get(i);
                    if (item.getActivityRecordBeans().size() <= 0) {
                        // Items left with no record keep their current view.
                        continue;
                    }
                    ActivityRecordBean record = item.getActivityRecordBeans().get(item.getActivityRecordBeans().size() - 1);
                    String type = item.getType();
                    if (type.equals("text")) {
                        item.getCustomTextView().setText(record.getText());
                    } else if (type.equals("image")) {
                        // The bitmap goes into the view's first piece, found by its tag.
                        item.getPuzzleVie().replacePiece(record.getBitmap(context), item.getPuzzleVie().getPuzzlePieces().get(0).pieceTag);
                        // ItemRestoreTask applies the record's rotation, mirror and flip 200 ms
                        // later, after the replacement.
                        new Handler().postDelayed(new ItemRestoreTask(item, record), 200L);
                    }
                }
            }
        }
    }

    /**
     * Writes the filter style and intensity into the selected item's newest record. Only image
     * items are then redrawn, 10 ms later, by PuzzleRecordRestorer.
     */
    public static void applyFilter(Context context, int filterStyle, int intensity) {
        TemBean.ItemsBean selectItem = null;
        // Picks the first selected item. If none is selected, the loop ends on the last item,
        // whose unset flag makes the next check return; an empty item list leaves it null.
        for (int i = 0; i < currentTemplate.getItems().size(); i++) {
            selectItem = currentTemplate.getItems().get(i);
            if (selectItem.isSelect()) {
                break;
            }
        }
        if (selectItem == null || !selectItem.isSelect()) {
            return;
        }
        // Without a record there is nothing to write to, and isEdited stays as it was.
        if (selectItem.getActivityRecordBeans().size() == 0) {
            return;
        }
        isEdited = true;
        ActivityRecordBean record = selectItem.getActivityRecordBeans().get(selectItem.getActivityRecordBeans().size() - 1);
        record.setFilter_style(filterStyle);
        record.setIntensity(intensity);
        String type = selectItem.getType();
        if (type.equals("image")) {
            new Handler().postDelayed(new PuzzleRecordRestorer(selectItem, record, context), 10);
        }
    }

    /**
     * actionType selects the change: 0 sets text, 1 stores a new bitmap and turns a quarter
     * clockwise, 2 and 3 turn a quarter anticlockwise and clockwise, 4 mirrors, and 5 flips
     * vertically. Any other value, or an item of the wrong type, changes nothing but still marks
     * isEdited.
     */
    public static void applyEdit(Context context, int actionType, Bitmap bitmap, String text) {
        TemBean.ItemsBean selectItem = null;
        for (int i = 0; i < currentTemplate.getItems().size(); i++) {
            selectItem = currentTemplate.getItems().get(i);
            if (selectItem.isSelect()) {
                break;
            }
        }
        if (selectItem == null || !selectItem.isSelect()) {
            return;
        }
        // Set before the empty-history check, so a selected item with no records still marks the
        // template as edited.
        isEdited = true;
        if (selectItem.getActivityRecordBeans().size() == 0) {
            return;
        }
        ActivityRecordBean record = selectItem.getActivityRecordBeans().get(selectItem.getActivityRecordBeans().size() - 1);
        switch (actionType) {
            case 1:
                //裁切
                if (selectItem.getType().equals("image")) {
                    record.setBitmap(bitmap);
                    //修改一下旋转
                    record.setRotation(record.getRotation() + 90);
                    selectItem.getPuzzleVie().rotatePiece(90);
                    new Handler().postDelayed(new PuzzleRecordRestorer(selectItem, record, context), 10);
                }
                break;
            case 0:
                //文字
                if (selectItem.getType().equals("text")) {
                    // Typing the same text again clears isEdited and leaves the record and the
                    // view untouched.
                    if (selectItem.getCustomTextView().getText().toString().equals(text)) {
                        isEdited = false;
                        return;
                    }
                    selectItem.getCustomTextView().setText(text);
                    record.setText(text);
                }
                break;
            case 2:
                //逆时针旋转
                if (selectItem.getType().equals("image")) {
                    record.setRotation(record.getRotation() - 90);
                    selectItem.getPuzzleVie().rotatePiece(-90);
                }
                break;
            case 3:
                //顺时针旋转
                if (selectItem.getType().equals("image")) {
                    record.setRotation(record.getRotation() + 90);
                    selectItem.getPuzzleVie().rotatePiece(90);
                }
                break;
            case 4:
                //对称
                if (selectItem.getType().equals("image")) {
                    // Mirror and flip are toggles, so applying either one twice returns the record
                    // and the view to where they started.
                    record.setMirror(!record.isMirror());
                    selectItem.getPuzzleVie().mirrorPiece();
                }
                break;
            case 5:
                //上下反转
                if (selectItem.getType().equals("image")) {
                    record.setFlip(!record.isFlip());
                    selectItem.getPuzzleVie().flipPiece();
                }
                break;
        }
    }

    /**
     * 保存快照
     */
    public static void saveSnapshot(Context context, PuzzleView selectPuzzleView, CustomTextView selectTextView) {
        // Pushes one new record per item, copied from its newest, so later edits change the copy
        // and undo can drop it. It also selects the item whose view is the given PuzzleView or
        // CustomTextView.
        isEdited = false;
        for (int i = 0; i < currentTemplate.getItems().size(); i++) {
            TemBean.ItemsBean item = currentTemplate.getItems().get(i);
            if (item.getActivityRecordBeans().size() == 0) {
                // The first item with no history stops the loop: earlier items keep their new
                // snapshot and later ones get none.
                return;
            }
            ActivityRecordBean record = item.getActivityRecordBeans().get(item.getActivityRecordBeans().size() - 1);
            ActivityRecordBean activityRecordBean = new ActivityRecordBean();
            String type = item.getType();
            if (type.equals("image")) {
                item.setSelect(item.getPuzzleVie() == selectPuzzleView);
                // Image items copy the bitmap, rotation, mirror and flip; filter style and
                // intensity are not copied into the new record.
                activityRecordBean.setBitmap(record.getBitmap(context));
                activityRecordBean.setRotation(record.getRotation());
                activityRecordBean.setMirror(record.isMirror());
                activityRecordBean.setFlip(record.isFlip());
            } else {
                // Any type other than image is handled as text.
                item.setSelect(item.getCustomTextView() == selectTextView);
                activityRecordBean.setText(record.getText());
            }
            item.getActivityRecordBeans().add(activityRecordBean);
        }
    }
}
