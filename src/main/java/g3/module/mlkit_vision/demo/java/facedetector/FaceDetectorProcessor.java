/*
 * Runs ML Kit face detection and attaches a sticker-drawing FaceGraphic to the overlay for each
 * detected face. setDataImage takes a list of DataIcon and starts one asynchronous Glide bitmap
 * load per icon. Each loaded bitmap is combined with its icon's mask and point data into a
 * DataDrawSticker in listDataDraw, and the CallbackFace is told once that list reaches the icon
 * count. onSuccess passes listDataDraw, along with the facing and ratio flags set by
 * setFacingMlkit, to every new FaceGraphic. setCallBack must run before loads finish, because the
 * callback is invoked without a null check.
 */
package g3.module.mlkit_vision.demo.java.facedetector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.FaceLandmark;

import g3.module.mlkit_vision.demo.GraphicOverlay;
import g3.module.mlkit_vision.demo.java.VisionProcessorBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Face Detector Demo.
 */
public class FaceDetectorProcessor extends VisionProcessorBase<List<Face>> {

    private static final String TAG = "FaceDetectorProcessor";
    /**
     * Created once in the constructor and closed in stop; it is never recreated, so this processor
     * cannot be reused after stop.
     */
    private final FaceDetector detector;
    /**
     * Input icons; its size is the number of loaded stickers that must arrive before the callback
     * fires.
     */
    private ArrayList<DataIcon> dataIconArrayList;
    /**
     * setDataImage replaces this with a new list, so Glide callbacks that captured an older list
     * can tell they are stale.
     */
    private ArrayList<DataDrawSticker> listDataDraw;
    private Context context;
    /**
     * Set by setFacingMlkit and copied into each FaceGraphic at creation, so a change only affects
     * faces from later frames.
     */
    private int mFacing;
    private Boolean isClickRatio = false;

    private CallbackFace callbackFace;
    public interface CallbackFace{
        void downloadImageSuccess();
    }

    /**
     * Uses default options with tracking enabled, which lets each face carry the tracking id
     * printed by logExtrasForTesting.
     */
    public FaceDetectorProcessor(Context context) {
        this(
                context,
                new FaceDetectorOptions.Builder()
                        .setClassificationMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                        .enableTracking()
                        .build());
    }

    public FaceDetectorProcessor(Context context, FaceDetectorOptions faceDetectorOptions) {
        super(context);
        this.context = context;
        dataIconArrayList = new ArrayList<>();
        listDataDraw = new ArrayList<>();
        detector = FaceDetection.getClient(faceDetectorOptions);
    }

    /**
     * A new list is assigned before loading, so results from loads started by an earlier call fail
     * the identity check and are dropped. Graphics that already hold the old list keep it. A null
     * list yields zero icons and no loads, so the callback never fires.
     */
    public void setDataImage(ArrayList<DataIcon> list) {
        listDataDraw = new ArrayList<>();
        dataIconArrayList.clear();
        if (list != null) {
            dataIconArrayList.addAll(list);
        }
        getBitmap();
    }

    public void setFacingMlkit(int mFacing,Boolean isClickRatio) {
        this.mFacing = mFacing;
        this.isClickRatio = isClickRatio;

    }

    /**
     * Loads finish in completion order, so listDataDraw may not follow icon order. With 3 icons
     * the callback fires on the third successful load. If a load fails, onResourceReady never runs
     * for it, the size stays at 2, and no callback follows.
     */
    private void getBitmap() {
        listDataDraw.clear();
        final ArrayList<DataDrawSticker> drawList = listDataDraw;
        for (int i = 0; i < dataIconArrayList.size(); i++) {
            DataIcon dataIcon = dataIconArrayList.get(i);
            Glide.with(context)
                    .asBitmap()
                    .load(dataIcon.getLinkImage())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Reference comparison: a newer setDataImage call has swapped the
                            // list, so this bitmap belongs to a superseded request.
                            if (drawList != listDataDraw) {
                                return;
                            }
                            addList(dataIcon, resource);
                            if (listDataDraw.size() == dataIconArrayList.size()){
                                callbackFace.downloadImageSuccess();
                            }
                        }

                        // Nothing is removed from listDataDraw when Glide clears the target.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Besides the icon's own fields, it records the loaded bitmap's actual pixel width and height.
     */
    private void addList(DataIcon dataIcon, Bitmap bitmap) {
        listDataDraw.add(new DataDrawSticker(bitmap, dataIcon.getWidthMask(), dataIcon.getHeightMask(),
                dataIcon.getRatioWidth(), dataIcon.getRatioHeight(), dataIcon.getPointMask(),
                dataIcon.getPointFace(), dataIcon.getPointDraw(),dataIcon.getTypeFace(),bitmap.getWidth(), bitmap.getHeight()));
    }

    @Override
    public void stop() {
        super.stop();
        detector.close();
    }

    @Override
    protected Task<List<Face>> detectInImage(InputImage image) {
        return detector.process(image);
    }

    /**
     * Each face gets its own FaceGraphic, but all of them share the same listDataDraw reference.
     * An empty face list adds nothing to the overlay.
     */
    @Override
    protected void onSuccess(
            @NonNull List<Face> faces,
            @NonNull GraphicOverlay graphicOverlay) {
        for (Face face : faces) {
            FaceGraphic faceGraphic = new FaceGraphic(graphicOverlay, face, mFacing,isClickRatio, context);
            graphicOverlay.add(faceGraphic);
            faceGraphic.setDataList(listDataDraw);
            logExtrasForTesting(face);
        }
    }

    /**
     * Writes verbose logs of the face's box, head angles, landmarks, probabilities and tracking
     * id; a null face is skipped.
     */
    private static void logExtrasForTesting(Face face) {
        if (face != null) {
            Log.v("LogTagForTest", "face bounding box: " + face.getBoundingBox().flattenToString());
            Log.v("LogTagForTest", "face Euler Angle X: " + face.getHeadEulerAngleX());
            Log.v("LogTagForTest", "face Euler Angle Y: " + face.getHeadEulerAngleY());
            Log.v("LogTagForTest", "face Euler Angle Z: " + face.getHeadEulerAngleZ());

            // All landmarks
            int[] landMarkTypes =
                    new int[]{
                            FaceLandmark.MOUTH_BOTTOM,
                            FaceLandmark.MOUTH_RIGHT,
                            FaceLandmark.MOUTH_LEFT,
                            FaceLandmark.RIGHT_EYE,
                            FaceLandmark.LEFT_EYE,
                            FaceLandmark.RIGHT_EAR,
                            FaceLandmark.LEFT_EAR,
                            FaceLandmark.RIGHT_CHEEK,
                            FaceLandmark.LEFT_CHEEK,
                            FaceLandmark.NOSE_BASE
                    };
            // Parallel to landMarkTypes by index, with 10 entries each; both arrays must keep the
            // same order for the labels to match.
            String[] landMarkTypesStrings =
                    new String[]{
                            "MOUTH_BOTTOM",
                            "MOUTH_RIGHT",
                            "MOUTH_LEFT",
                            "RIGHT_EYE",
                            "LEFT_EYE",
                            "RIGHT_EAR",
                            "LEFT_EAR",
                            "RIGHT_CHEEK",
                            "LEFT_CHEEK",
                            "NOSE_BASE"
                    };
            for (int i = 0; i < landMarkTypes.length; i++) {
                FaceLandmark landmark = face.getLandmark(landMarkTypes[i]);
                // A landmark the detector did not find comes back null and is logged as missing
                // instead of being dereferenced.
                if (landmark == null) {
                    Log.v(
                            "LogTagForTest",
                            "No landmark of type: " + landMarkTypesStrings[i] + " has been detected");
                } else {
                    PointF landmarkPosition = landmark.getPosition();
                    // Locale.US keeps the decimal separator a dot whatever the device locale is.
                    String landmarkPositionStr =
                            String.format(Locale.US, "x: %f , y: %f", landmarkPosition.x, landmarkPosition.y);
                    Log.v(
                            "LogTagForTest",
                            "Position for face landmark: " + landMarkTypesStrings[i] + " is :" + landmarkPositionStr);
                }
            }
            Log.v("LogTagForTest", "face left eye open probability: " + face.getLeftEyeOpenProbability());
            Log.v("LogTagForTest", "face right eye open probability: " + face.getRightEyeOpenProbability());
            Log.v("LogTagForTest", "face smiling probability: " + face.getSmilingProbability());
            Log.v("LogTagForTest", "face tracking id: " + face.getTrackingId());
        }
    }

    /**
     * A failed frame is only logged; no graphic is added and the sticker list is left unchanged.
     */
    @Override
    protected void onFailure(@NonNull Exception e) {
        Log.e(TAG, "Face detection failed " + e);
    }

    public void setCallBack(CallbackFace callBack) {
        this.callbackFace = callBack;
    }
}
