/*
 * Realm model for one stored puzzle record: several image values and a proportion, each held as a
 * single String, plus a creation time and an int type. The getters and setters only read and write
 * fields, with no checks. On a managed Realm instance, the setters need an open write transaction.
 */
package app.db.datadb;

import io.realm.RealmObject;

public class DataDB extends RealmObject {
    private String puzzle_image;
    private String tem_puzzle_image;
    private String puzzle_proportion; //比例
    private String cut_pic_image;
    private String cut_pic_small_images;

    /**
     * Boxed Long, so this can stay null; unboxing a null getCreate_date() result into a long
     * throws NullPointerException.
     */
    private Long create_date; //创建时间
    /**
     * Primitive int, so a record whose type was never set reads back as 0.
     */
    private int type;
    public String getPuzzle_image() {
        return puzzle_image;
    }

    public void setPuzzle_image(String puzzle_image) {
        this.puzzle_image = puzzle_image;
    }

    public String getCut_pic_image() {
        return cut_pic_image;
    }

    public void setCut_pic_image(String cut_pic_image) {
        this.cut_pic_image = cut_pic_image;
    }

    public String getCut_pic_small_images() {
        return cut_pic_small_images;
    }

    public void setCut_pic_small_images(String cut_pic_small_images) {
        this.cut_pic_small_images = cut_pic_small_images;
    }

    public Long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
    }

    public String getPuzzle_proportion() {
        return puzzle_proportion;
    }

    public void setPuzzle_proportion(String puzzle_proportion) {
        this.puzzle_proportion = puzzle_proportion;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTem_puzzle_image() {
        return tem_puzzle_image;
    }

    public void setTem_puzzle_image(String tem_puzzle_image) {
        this.tem_puzzle_image = tem_puzzle_image;
    }
}
