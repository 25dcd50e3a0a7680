/*
 * Turns the bitmap uCrop produced into a grid of pieces with cropWidth columns and cropHeight
 * rows, all read from CutPicActivity. Each piece can get rounded corners and a border, and the
 * pieces are then laid out on one large image with spacing between them. Every piece and the large
 * image are saved as PNG files under external storage and refreshed into the gallery. The paths go
 * into a DataDB row stored through Realm, and CutPicDoneActivity is started. The activity's pieces
 * list is replaced here and then changed in place by the border step. The too-small exit, the
 * success path and onCropFailure all call dismissLoading.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.raldator.jigsawpuzzleassistant.CutPicActivity;
import com.raldator.jigsawpuzzleassistant.CutPicDoneActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.bean.ImagePieceBean;
import com.blankj.utilcode.util.ToastUtils;
import com.raldator.jigsawpuzzleassistant.R;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.BitmapUtils;
import com.blankj.utilcode.util.FileUtils;
import app.permission.dialog.InstanceHolder;
import app.db.datadb.DataDB;

/**
 * 实现剪裁结果的回调。主要目的是 切图.
 */
public class CutPicCropCallback implements BitmapCropCallback {
    public final CutPicActivity activity;

    public CutPicCropCallback(CutPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        Bitmap bitmap = BitmapUtils.getBitmap(activity, resultUri);
        // Images narrower or shorter than 3 pixels are rejected with a toast before any slicing.
        if (bitmap.getWidth() < 3 || bitmap.getHeight() < 3) {
            ToastUtils.showShort(R.string.cut_pic_image_small);
            activity.dismissLoading();
            return;
        }
        // 按行列切成小图，可选圆角
        InstanceHolder.getInstance();
        int columnCount = activity.cropWidth;
        int rowCount = activity.cropHeight;
        boolean round = activity.round;
        ArrayList<ImagePieceBean> pieces = new ArrayList<>();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division drops leftover pixels at the right and bottom edges. For example, a
        // width of 1000 with 3 columns gives pieceWidth 333, so the last pixel column is never
        // used. cropWidth and cropHeight must be at least 1 and no larger than the image size, so
        // each piece is at least one pixel.
        int pieceWidth = width / columnCount;
        int pieceHeight = height / rowCount;
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                ImagePieceBean bean = new ImagePieceBean();
                // Pieces are numbered in row-major order; with 3 columns, row 1 column 2 gets
                // index 5.
                bean.index = row * columnCount + column;
                Bitmap piece = Bitmap.createBitmap(bitmap, column * pieceWidth, row * pieceHeight, pieceWidth, pieceHeight);
                bean.bitmap = piece;
                if (round) {
                    // A rounded mask is drawn first, and SRC_IN then keeps the piece's pixels only
                    // where that mask is opaque, leaving transparent corners.
                    Bitmap rounded = Bitmap.createBitmap(piece.getWidth(), piece.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(rounded);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    Rect rect = new Rect(0, 0, piece.getWidth(), piece.getHeight());
                    RectF rectF = new RectF(rect);
                    canvas.drawARGB(0, 0, 0, 0);
                    // The radius depends on the whole image's width, not the piece's width, so
                    // every piece gets the same corner, e.g. a 900 px wide image gives 30 px.
                    float radius = width / 30.0f;
                    canvas.drawRoundRect(rectF, radius, radius, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(piece, rect, rect, paint);
                    bean.bitmap = rounded;
                }
                pieces.add(bean);
            }
        }
        ArrayList<ImagePieceBean> reversed = new ArrayList<>();
        for (int pieceIndex = pieces.size() - 1; pieceIndex >= 0; pieceIndex--) {
            reversed.add(pieces.get(pieceIndex));
        }
        // From here on, activity.pieces is the list that gets framed, drawn and saved.
        activity.pieces = pieces;
        // 给每张小图加边框
        for (ImagePieceBean bean : activity.pieces) {
            InstanceHolder.getInstance();
            Bitmap piece = bean.bitmap;
            int sourceWidth = bitmap.getWidth();
            int borderWidth = activity.borderWidth;
            boolean roundCorner = activity.round;
            int borderColor = activity.borderColor;
            if (borderWidth != 0) {
                if (roundCorner) {
                    // With rounded corners, the border setting is halved before use.
                    borderWidth /= 2;
                }
                int currentWidth = piece.getWidth();
                float borderPercent = borderWidth;
                float borderRatio = borderPercent / 100.0f;
                // borderWidth is used as a percentage of the piece width, and half of that becomes
                // the extra size. For example, a 300 px piece with borderWidth 10 gives ratio 0.1
                // and padding 15. Values below 2 are raised to 2.
                int padding = (int) (currentWidth * borderRatio / 2.0f);
                if (padding < 2) {
                    padding = 2;
                }
                int framedWidth = currentWidth + padding;
                // The framed bitmap is padding pixels larger in each dimension, and the piece is
                // drawn at padding/2, so it sits centered.
                Bitmap framed = Bitmap.createBitmap(framedWidth, piece.getHeight() + padding, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                Canvas canvas = new Canvas(framed);
                float offset = padding / 2.0f;
                canvas.drawBitmap(piece, offset, offset, paint);
                Rect clipBounds = canvas.getClipBounds();
                RectF borderRect = new RectF(clipBounds);
                float framedWidthF = framedWidth;
                // The inset is half the border percentage of the framed width. For example, a
                // framed width of 315 at 10% gives an inset of 15.75 and a stroke width of 31.5.
                float inset = borderPercent / 2.0f / 100.0f * framedWidthF;
                borderRect.left = clipBounds.left + inset;
                borderRect.top = clipBounds.top + inset;
                borderRect.right = clipBounds.right - inset;
                borderRect.bottom = clipBounds.bottom - inset;
                Paint borderPaint = new Paint();
                borderPaint.setColor(Color.GREEN);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setColor(borderColor);
                borderPaint.setAntiAlias(true);
                borderPaint.setStrokeWidth(borderRatio * framedWidthF);
                if (roundCorner) {
                    // This is integer division, so a 1000 px source gives a radius of 33, not
                    // 33.33 as in the rounding mask.
                    float radius = sourceWidth / 30;
                    canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
                } else {
                    // The square border strokes the canvas bounds themselves, so the stroke is
                    // centered on the bitmap edge and only its inner half shows.
                    canvas.drawRect(clipBounds, borderPaint);
                }
                piece = framed;
            }
            bean.bitmap = piece;
        }
        // 把所有小图拼成一张大图
        InstanceHolder.getInstance();
        List<ImagePieceBean> pieceList = activity.pieces;
        int gridRows = activity.cropHeight;
        int gridColumns = activity.cropWidth;
        // The spacing is 4dp taken as a fraction of screen width, then scaled to the grid's width.
        // For example, 12 px on a 1080 px screen with three 300 px columns gives 12/1080×900 = 10
        // px.
        int spacing = (int) ((float) BitmapUtils.dp2px(4.0f) / BitmapUtils.getScreenWidth()
                * (pieceList.get(0).bitmap.getWidth() * gridColumns));
        // The size assumes every piece matches the first. RGB_565 has no alpha, so transparent
        // corners come out white from drawColor(Color.WHITE).
        Bitmap big = Bitmap.createBitmap((gridColumns - 1) * spacing + pieceList.get(0).bitmap.getWidth() * gridColumns,
                (gridRows - 1) * spacing + pieceList.get(0).bitmap.getHeight() * gridRows, Bitmap.Config.RGB_565);
        Canvas bigCanvas = new Canvas(big);
        bigCanvas.drawColor(Color.WHITE);
        Paint bigPaint = new Paint();
        int drawIndex = 0;
        int left = 0;
        int top = 0;
        // Pieces are drawn left to right, and after every gridColumns pieces the next row starts
        // at left 0, moved down by the last drawn piece's height plus spacing.
        while (drawIndex < pieceList.size()) {
            Bitmap drawn = pieceList.get(drawIndex).bitmap;
            bigCanvas.drawBitmap(drawn, left, top, bigPaint);
            left += drawn.getWidth() + spacing;
            drawIndex++;
            if (drawIndex % gridColumns == 0) {
                top += drawn.getHeight() + spacing;
                left = 0;
            }
        }
        // 保存小图和大图
        File file = new File(Environment.getExternalStorageDirectory(), "pintuzhushou/pintuzhushou-jiugongge");
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        ArrayList<String> smallPaths = new ArrayList<>();
        for (int index = 0; index < activity.pieces.size(); index++) {
            ImagePieceBean bean = activity.pieces.get(index);
            // The index and the millisecond time are joined with no separator, e.g. index 1 gives
            // "small1" followed directly by the timestamp digits.
            String smallPath = absolutePath + "/small" + index + System.currentTimeMillis() + ".png";
            Bitmap smallBitmap = bean.bitmap;
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            BitmapUtils.saveBitmap(smallBitmap, FileUtils.getFileByPath(smallPath), format, 100, false);
            CutPicActivity.refreshGallery(activity, smallPath);
            smallPaths.add(smallPath);
        }
        String bigPath = new StringBuilder(absolutePath).append("/big-shijian\uff1a").append(System.currentTimeMillis())
                .append(".png").toString();
        BitmapUtils.saveBitmap(big, bigPath, Bitmap.CompressFormat.PNG, 100);
        CutPicActivity.refreshGallery(activity, bigPath);
        //切图完成以后进入下一页
        Intent intent = new Intent(activity, CutPicDoneActivity.class);
        BaseActivity baseActivity = activity;
        DataDB record = new DataDB();
        record.setCreate_date(new Date().getTime());
        record.setCut_pic_image(bigPath);
        StringBuilder builder = new StringBuilder();
        for (String smallPath : smallPaths) {
            builder.append(smallPath);
            builder.append(",");
        }
        // The substring drops the trailing comma and needs at least one saved path, which the grid
        // of at least one piece provides.
        record.setCut_pic_small_images(builder.substring(0, builder.length() - 1));
        // The insert is wrapped in a Realm write transaction that begins before it and commits
        // after it.
        baseActivity.realm.beginTransaction();
        baseActivity.realm.insert(record);
        baseActivity.realm.commitTransaction();
        baseActivity.postEvent(777, null);
        // The extra carries the same creation time that was stored in the new row.
        intent.putExtra("create_date", record.getCreate_date());
        activity.startActivity(intent);
        activity.dismissLoading();
    }

    @Override
    public void onCropFailure(@NonNull Throwable t) {
        // A failed crop shows the save-error toast and clears the loading state without creating
        // any files.
        ToastUtils.showShort(R.string.cut_pic_save_error);
        activity.dismissLoading();
    }
}
