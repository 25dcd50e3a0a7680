package app.dialog;

/* 记录删除回调 */
public interface RecordDeleteCallback {
}
