/*
 * Renders the edited photo and saves it as a JPEG, as a background step that reads and writes
 * PhotoEditorActivity's fields directly. For a collage it scales the border bitmap, centers it on
 * bitmapRootCollage and draws the sticker layer over it; otherwise it snapshots layoutZoom. From
 * Android Q on, FileUtilsEditor writes to shared storage under a timestamp name and reports the
 * path by callback; earlier versions write to finalPath. onCompleted hides the loader and adds
 * pathAddGallery to the gallery.
 */
package g3.magic.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;

import g3.magic.AppConst;
import g3.magic.AppUtils;
import g3.magic.enums.TypePhotoEditor;
import g3.magic.utils.photoeditor.FileUtilsEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

class PhotoEditorSaveTask implements IDoBackGround {
    final PhotoEditorActivity editor;
    final String finalPath;
    String pathAddGallery;

    PhotoEditorSaveTask(PhotoEditorActivity editor, String finalPath) {
        this.editor = editor;
        this.finalPath = finalPath;
        this.pathAddGallery = finalPath;
    }

    @Override
    public void onDoBackGround(boolean isRunning) {
        if (editor.typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {
            Matrix matrix = new Matrix();
            // Two scaling steps: the matrix applies saveScaleX and saveScaleY, then
            // getResizedBitmap multiplies both sides by the collage's scaleX; for example,
            // 1000x800 at 0.5 and then 1.2 becomes 500x400 and then 600x480.
            matrix.postScale(editor.saveScaleX, editor.saveScaleY);

            float newScale = editor.managerCollage.getScaleX();
            editor.bitmapViewBorder = Bitmap.createBitmap(editor.bitmapViewBorder, 0, 0, editor.bitmapViewBorder.getWidth(), editor.bitmapViewBorder.getHeight(), matrix, true);
            editor.bitmapViewBorder = UtilLib.getInstance().getResizedBitmap(editor.bitmapViewBorder, (int) (editor.bitmapViewBorder.getHeight() * newScale), (int) (editor.bitmapViewBorder.getWidth() * newScale));

            Bitmap bitmapStickerView = PhotoEditorActivity.getViewBitmap(editor.stickerView);
            // This is the editor's own bitmap, not a copy, so the drawing below changes the bitmap
            // that gets saved.
            Bitmap resultBitmap = editor.bitmapRootCollage;
            Canvas canvas = new Canvas(resultBitmap);

            Paint paint = new Paint();
            // Integer halves centre the border: a 1080-wide root and a 600-wide border give left =
            // 540 - 300 = 240.
            float left = editor.bitmapRootCollage.getWidth() / 2 - editor.bitmapViewBorder.getWidth() / 2;
            float top = editor.bitmapRootCollage.getHeight() / 2 - editor.bitmapViewBorder.getHeight() / 2;
            canvas.drawBitmap(editor.bitmapViewBorder, left, top, paint);
            // The sticker layer is drawn last at the origin, so it sits above the border.
            canvas.drawBitmap(bitmapStickerView, 0, 0, paint);
        } else {
            editor.bitmapRootCollage = AppUtils.saveViewToBitmap(editor.layoutZoom);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new FileUtilsEditor(editor, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String state) {
                    return null;
                }
            }).saveExternal(editor.bitmapRootCollage, System.currentTimeMillis() + "", ".jpg",
                    "image/jpeg", AppConst.FOLDER_SAVE_PHOTO, new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String path) {
                            // Replaces finalPath with the path that was really written, so
                            // onCompleted adds that file to the gallery.
                            pathAddGallery = path;
                            editor.showSaveWithAdsDialog(pathAddGallery);
                            return null;
                        }
                    });
        } else {
            // The dialog opens only if the write succeeds, but onCompleted still adds finalPath to
            // the gallery.
            if (ExtraUtils.saveBitmapToJPG(editor.bitmapRootCollage, finalPath)) {
                editor.showSaveWithAdsDialog(finalPath);
            }
        }
    }

    @Override
    public void onCompleted() {
        UtilLib.getInstance().hideLoading();
        AppUtils.addPhotoToGallery(editor, pathAddGallery);
    }
}
