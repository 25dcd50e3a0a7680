/*
 * Models a layout template: a background string, a background color string and a list of items,
 * each with position, size, image, text and style fields. ItemsBean mixes this plain data with
 * transient references to the live PuzzleView or CustomTextView built for it and to a list of
 * ActivityRecordBean edit records. Serializers that honor the transient modifier skip those
 * runtime parts.
 */
package com.raldator.jigsawpuzzleassistant.bean;

import com.raldator.jigsawpuzzleassistant.view.CustomTextView;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

public class TemBean {


    private String background;
    private String backgroundColor;
    /**
     * May be null until set. getItems returns the reference as is, so callers share and can change
     * the stored list.
     */
    private List<ItemsBean> items;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One element of the template. coorType, type and the other strings are stored exactly as
     * given; nothing here interprets them or checks their ranges.
     */
    public static class ItemsBean {
        private String coorType;
        private float height;
        private String img;
        private String text;
        private int textSize;
        private String font;
        private String color;
        private float width;
        private String type;
        private float x;
        private float y;
        private int text_num;
        /**
         * These references are runtime state tied to the screen. Being transient, they are left
         * out of the serialized template and come back null after Java deserialization.
         */
        private transient PuzzleView puzzleVie;
        private transient CustomTextView customTextView;
        /**
         * Not transient, so the selection flag is written out and read back along with the
         * template data.
         */
        private boolean isSelect;
        private transient ArrayList<ActivityRecordBean> activityRecordBeans;


        /**
         * Creates the list lazily on first access, so callers can add to the result without a null
         * check. After deserialization or setActivityRecordBeans(null), it starts empty again.
         */
        public ArrayList<ActivityRecordBean> getActivityRecordBeans() {
            if (activityRecordBeans==null) {
                activityRecordBeans = new ArrayList<>();
            }
            return activityRecordBeans;
        }

        /**
         * Replaces the list reference. Passing null is allowed because the getter recreates an
         * empty list.
         */
        public void setActivityRecordBeans(ArrayList<ActivityRecordBean> activityRecordBeans) {
            this.activityRecordBeans = activityRecordBeans;
        }

        public String getCoorType() {
            return coorType;
        }

        public void setCoorType(String coorType) {
            this.coorType = coorType;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }


        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public PuzzleView getPuzzleVie() {
            return puzzleVie;
        }

        public void setPuzzleVie(PuzzleView puzzleVie) {
            this.puzzleVie = puzzleVie;
        }

        public int getText_num() {
            return text_num;
        }

        public void setText_num(int text_num) {
            this.text_num = text_num;
        }

        public CustomTextView getCustomTextView() {
            return customTextView;
        }

        public void setCustomTextView(CustomTextView customTextView) {
            this.customTextView = customTextView;
        }


        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getTextSize() {
            return textSize;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
        }


        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

    }
}
