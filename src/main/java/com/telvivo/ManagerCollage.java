/*
 * Lays out and drives a square photo collage or photo frame. init sizes the view, asks
 * DefineCollage for cell geometry for a cell count and layout index, builds one
 * CollageItemContainer per cell, and clips each cell with an outline from DefinePath. In collage
 * mode a ViewBorder is kept in step. Space, corner, size and background changes fan out to every
 * container and the border, while photo, flip, rotate and zoom actions reach only the container
 * last reported as selected. Bitmaps are decoded on the calling thread and handed to the UI
 * thread, and zoom and rotate repeat on a Handler until stopped.
 */
package com.telvivo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvivo.collageinterface.InsideListenerManagerCollage;
import com.telvivo.collageinterface.ListenerManagerCollageForActivity;
import com.telvivo.customview.CollageItemContainer;
import com.telvivo.customview.ViewBorder;
import com.telvivo.define.DefineCollage;
import com.telvivo.define.DefinePath;
import com.telvivo.define.OneShape;
import com.telvivo.enums.TYPE_BORDER_DRAW;
import com.telvivo.enums.TYPE_PATH;
import com.telvivo.enums.TYPE_PHOTO_EDITOR;
import com.telvivo.enums.TYPE_ROTATE;
import com.telvivo.enums.TYPE_ZOOM;
import com.telvivo.model.ItemCollage;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

/**
 * A FrameLayout whose children must include a group tagged for the cell containers and, in collage
 * mode, a ViewBorder. Both are looked up by tag in init, so the layout placed inside this view
 * decides whether containers and border can be found.
 */
public class ManagerCollage extends FrameLayout {

    private final String TAG = "ManagerCollage";

    /**
     * Side length of the square the single-shape outlines are defined in. Dividing the layout
     * width by it gives their scale, e.g. 1080 / 10000 = 0.108, so a point at 10000 lands on the
     * layout's right edge.
     */
    public static final float RATIO_SCALE_ONE_SHAPE = 10000;

    private Activity activity;

    /**
     * Parent that receives every inflated cell container. It is null when the tag lookup in init
     * finds nothing, and then the builders add no containers.
     */
    private FrameLayout layoutListViewItemCollage;
    /**
     * Cell geometry from the last getListItemCollage call. Entry i describes the cell of container
     * i in collageItemContainerArrayList, and the resize loops read the two lists by the same
     * index.
     */
    private ArrayList<ItemCollage> listItemCollage;
    /**
     * Target of every per-photo action. It is set by the selection callback, by
     * setCollageItemContainerIsSelected, and forced to the first container by setBitmapOrigin and
     * the drag variants of changePhoto. Those actions do nothing while it is null.
     */
    private CollageItemContainer collageItemContainerIsSelected;
    /**
     * Border overlay, found by tag only in collage mode. Most calls check it for null, but
     * changePathOneShape and init's UI runnable use it directly.
     */
    private ViewBorder viewBorder;
    /**
     * Rebuilt by layoutManagerCollageChangeSize because the geometry it returns depends on the
     * width and height it was constructed with.
     */
    private DefineCollage defineCollage;
    private ListenerManagerCollageForActivity listenerManagerCollageForActivity;

    /**
     * size is the last percentage passed to sizeChange. corner and space are in pixels, and in
     * collage mode init starts them at 0 and a tenth of maxProgressSpace.
     */
    private int size = 0;
    private int corner = 0;
    private int space = 0;
    /**
     * Upper bounds for the space and corner controls. init derives them from the screen width in
     * collage mode, and they are left at 0 in frame mode.
     */
    private int maxProgressSpace = 0;
    private int maxProgressCorner = 0;
    /**
     * Containers in cell order. Index 0 is the one used for single-shape collages, setBitmapOrigin
     * and forced selection, so several methods need the list to be non-empty.
     */
    private ArrayList<CollageItemContainer> collageItemContainerArrayList = new ArrayList<>();

    /**
     * Background values kept for the getters. The setters below also push them to the border when
     * one exists.
     */
    private int backgroundColorCollage = Color.WHITE;
    private Bitmap backgroundBitmapCollage = null;

    /**
     * Must be set through setFreeOnTouch before init, because init reads it to choose between
     * building empty cells and loading the given photos. It is also handed to each container as it
     * is inflated.
     */
    private boolean isFreeOnTouch = false;
    /**
     * Public step constants. The zoom and rotate loops in this class only repeat calls on the
     * container every timeDelay milliseconds and do not read these values.
     */
    public static final float SPEED_ZOOM = 0.02f;
    public static final int SPEED_ROTATE = 2;

    /**
     * Passed to OnChangeAlphaLayoutFrame when a finger goes down on a photo and when it is lifted.
     */
    private final float ALPHA_DOWN = 0.75f;
    private final float ALPHA_UP = 1.0f;

    /**
     * Cell count and layout index. The index is read as 1-based for single-shape collages, where
     * changePathOneShape uses index - 1, and is forwarded unchanged to DefineCollage otherwise.
     */
    private int totalCollageItemContainer = 2;
    private int indexDefineCollage = 0;

    /**
     * Single-shape outlines, scaled in place to the layout width when a one-cell collage is
     * initialised. It stays null until then, and changePathOneShape needs it set.
     */
    private ArrayList<Path> listPathOneShape = null;

    /**
     * Current layout size in pixels. pointInsideLayoutRootPhotoCollage and getBitmapFromPath
     * measure against it, and onLayoutChange compares against it to skip unchanged sizes.
     */
    private float widthLayoutCollage = 0;
    private float heightLayoutCollage = 0;

    /**
     * The constructors only pass through to FrameLayout; no field that depends on the activity or
     * layout is set until init runs.
     */
    public ManagerCollage(Context context) {
        super(context);
    }

    public ManagerCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManagerCollage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs existing layout params, because it writes the square size straight into them. The
     * static editor type is set before the listener is installed, and collage mode computes space
     * and corner before building containers, so the first layout already uses them. Container
     * building waits on a latch for tasks posted to the group's queue, so init is expected to run
     * off the thread that processes those posts.
     */
    public void init(Activity activity, int widthScreen, ArrayList<String> listPath, int totalCollageItemContainer, int indexDefineCollage, TYPE_PHOTO_EDITOR type_photo_editor, ListenerManagerCollageForActivity listenerManagerCollageForActivity) {
        this.activity = activity;
        this.listenerManagerCollageForActivity = listenerManagerCollageForActivity;
        this.totalCollageItemContainer = totalCollageItemContainer;
        this.indexDefineCollage = indexDefineCollage;
        // Width and height both take widthScreen, so the collage is always square at init;
        // onLayoutChange is the only path to a non-square size.
        getLayoutParams().width = widthScreen;
        getLayoutParams().height = widthScreen;
        widthLayoutCollage = getLayoutParams().width;
        heightLayoutCollage = getLayoutParams().height;

        // Searches this view and its descendants for the tag. A null result is tolerated by the
        // builders, which then add nothing.
        layoutListViewItemCollage = (FrameLayout) findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        defineCollage = new DefineCollage(getLayoutParams().width, getLayoutParams().height);
        // Stored in a static field, so all instances share one mode. The most recent init decides
        // what showHideLayoutMaskBlack and resizeAllViewItemCollage read.
        ConfigCollage.typePhotoEditor = type_photo_editor;
        setOnTouchViewItemCollage();

        // Integer division: a width of 1080 gives maxProgressSpace 90, maxProgressCorner 270,
        // corner 0 and space 9.
        if (type_photo_editor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            maxProgressSpace = widthScreen / 12;
            maxProgressCorner = widthScreen / 4;
            corner = 0;
            space = maxProgressSpace / 10;


            L.e(TAG, "totalCollageItemContainer = " + totalCollageItemContainer);
            L.e(TAG, "maxProgressSpace = " + maxProgressSpace);
            L.e(TAG, "maxProgressCorner = " + maxProgressCorner);
            L.e(TAG, "corner = " + corner);
            L.e(TAG, "space = " + space);
            L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>");

            // The border is sized to the same square and given the starting corner and space
            // inside a runnable on the UI thread, because Android views may only be changed there.
            viewBorder = (ViewBorder) findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_BORDER");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewBorder.getLayoutParams().width = widthScreen;
                    viewBorder.getLayoutParams().height = widthScreen;
                    viewBorder.init(widthScreen, widthScreen);
                    viewBorder.setCorner(corner);
                    viewBorder.setSpace(space);
                }
            });

            L.e("TAG", "ABC" + widthScreen + " " + widthScreen);
            // Free-touch collages use the count passed to init and load no photos. Otherwise the
            // cell count follows the number of paths.
            if (isFreeOnTouch) {
                initPhotoCollage();
            } else {
                initPhotoCollage(listPath);
            }

        } else if (type_photo_editor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
            // Frame mode leaves space and corner at whatever the fields already hold, 0 unless
            // setSpace or setCorner ran earlier.
            initPhotoFrame(totalCollageItemContainer, indexDefineCollage);
        }
    }

    /**
     * Only read by init and when containers are inflated, so a change after init affects only
     * containers created later by totalCollageItemContainerChange.
     */
    public void setFreeOnTouch(boolean freeOnTouch) {
        isFreeOnTouch = freeOnTouch;
    }

    /**
     * Replaces the listener held in the static ConfigCollage field, so only the most recently
     * initialised manager receives container events. Photo touches report alpha changes, selection
     * updates collageItemContainerIsSelected, and add-icon touches and photo-change requests are
     * forwarded to the activity listener when one was given.
     */
    public void setOnTouchViewItemCollage() {
        ConfigCollage.insideListenerManagerCollage = new InsideListenerManagerCollage() {
            @Override
            public void OnTouchImageViewCollage(View v, MotionEvent event) { // TOUCH VÀO ẢNH
                // ACTION_DOWN sends the dim value and ACTION_UP the full value. Other actions,
                // such as MOVE or CANCEL, send nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (listenerManagerCollageForActivity != null) {
                        listenerManagerCollageForActivity.OnChangeAlphaLayoutFrame(ALPHA_DOWN);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (listenerManagerCollageForActivity != null) {
                        listenerManagerCollageForActivity.OnChangeAlphaLayoutFrame(ALPHA_UP);

                    }
                }
            }

            @Override
            public void OnViewItemCollageIsSelected(CollageItemContainer viewItemCollage) {
                // The bottom tools are refreshed only when the selection moves from one container
                // to a different one. The first selection and a repeat tap on the same container
                // skip it.
                if (collageItemContainerIsSelected != null && collageItemContainerIsSelected != viewItemCollage) {
                    listenerManagerCollageForActivity.OnRefreshToolsBottom();
                }

                // Unlike the other callbacks, this path calls the activity listener without a null
                // check, so init must receive a listener before any container can be selected. The
                // index is computed before the field changes.
                listenerManagerCollageForActivity.onItemImageSelect(viewItemCollage,checkItem(viewItemCollage));
                L.d("ManagerCollage", "COLLAGE TOUCHED!="+checkItem(viewItemCollage)+"\npathDefault="+viewItemCollage.getPathDefine());
                collageItemContainerIsSelected = viewItemCollage;
                // Runs after the field is updated so the mask pass compares against the newly
                // selected container.
                showHideLayoutMaskBlack(true);
            }


            @Override
            public void OnTouchDownWithIconAdd(boolean istouch) {
                if (listenerManagerCollageForActivity != null) {
                    listenerManagerCollageForActivity.OnItemImageViewCollageTouch(istouch);
                }
            }

            @Override
            public void OnChangePhotoForImageViewCollage() {
                if (listenerManagerCollageForActivity != null) {
                    listenerManagerCollageForActivity.OnChangePhotoForImageViewCollage();
                }
            }
        };
    }

    /**
     * Linear search by identity that returns the container's list position. It returns 0 both for
     * the first container and for a container no longer in the list, e.g. one removed by
     * totalCollageItemContainerChange.
     */
    private int checkItem(CollageItemContainer dataContainer)
    {
        for (int i = 0; i < collageItemContainerArrayList.size(); i++) {
            if(dataContainer==collageItemContainerArrayList.get(i)) return i;
        }
        return 0;
    }

    /**
     * Acts only in collage mode with a selection. With three containers and the second selected,
     * passing true masks the first and third and clears the second. The selected container is
     * always set to no mask, whatever show is.
     */
    public void showHideLayoutMaskBlack(boolean show) {
        if (collageItemContainerIsSelected != null && ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            for (CollageItemContainer viewItemCollage : collageItemContainerArrayList) {
                if (viewItemCollage != collageItemContainerIsSelected) {
                    viewItemCollage.showHideLayoutMaskBlack(show, true);
                }
            }
            collageItemContainerIsSelected.showHideLayoutMaskBlack(false, false);
        }
    }


    // ==========================================================
    // PHOTO FRAME
    // ==========================================================

    private void initPhotoFrame(int totalCollageItemContainer, int indexDefineCollage) {
        L.e(TAG,"\n");
        L.e(TAG,"PhotoFrame");
        L.e(TAG,"totalCollageItemContainer = "+totalCollageItemContainer);
        L.e(TAG,"indexDefineCollage = "+indexDefineCollage);
        L.e(TAG,"\n");
        // The two setters restate values init already stored. Containers are built before space
        // and corner are applied because those two methods only iterate containers that already
        // exist.
        setTotalCollageItemContainer(totalCollageItemContainer);
        setIndexDefineCollage(indexDefineCollage);
        addItemCollage_To_LayoutListViewItemCollage();

        setSpaceAllViewItemCollage(space);
        setCornerAllViewItemCollage(corner);
    }

    // ==========================================================
    // PHOTO COLLAGE
    // ==========================================================

    private void initPhotoCollage() {
        // Free-touch variant: uses the cell count given to init rather than a list of photos, and
        // decodes nothing.
        setTotalCollageItemContainer(totalCollageItemContainer);
        addItemCollage_To_LayoutListViewItemCollage();

        // A single cell takes one of the predefined outlines instead of padded geometry, so space
        // and corner are not applied to its container.
        if (totalCollageItemContainer == 1) {
            listPathOneShape = OneShape.getListPath();

            // With width 1080 the factor is 0.108, so a point at 5000 moves to 540. Path.transform
            // with one argument rewrites each path's own points, so the Path objects in
            // listPathOneShape are changed in place.
            final float ratioScale = getLayoutParams().width / RATIO_SCALE_ONE_SHAPE;// dang trong 10000 * 10000
            final Matrix matrix = new Matrix();
            matrix.setScale(ratioScale, ratioScale);

            for (Path path : listPathOneShape) {
                path.transform(matrix);
            }
            // Needs the containers built above and a non-null viewBorder; in collage mode init
            // looked the border up before calling this.
            changePathOneShape();
        } else {
            // For several cells, space and corner go to every container and again to the border,
            // independent of when init's posted border runnable runs.
            setSpaceAllViewItemCollage(space);
            setCornerAllViewItemCollage(corner);
            if (viewBorder != null) {
                viewBorder.setSpace(space);
                viewBorder.setCorner(corner);
            }
        }
    }


    /**
     * Builds one cell per path, overriding the count passed to init. A null list returns before
     * anything is built, leaving the view empty.
     */
    private void initPhotoCollage(ArrayList<String> listPath) {
        if (listPath == null) {
            return;
        }
        setTotalCollageItemContainer(listPath.size());
        addItemCollage_To_LayoutListViewItemCollage();

        if (totalCollageItemContainer == 1) {
            // Same in-place scaling of the shared outlines as in the free-touch builder.
            listPathOneShape = OneShape.getListPath();

            final float ratioScale = getLayoutParams().width / RATIO_SCALE_ONE_SHAPE;// dang trong 10000 * 10000
            final Matrix matrix = new Matrix();
            matrix.setScale(ratioScale, ratioScale);

            for (Path path : listPathOneShape) {
                path.transform(matrix);
            }
            changePathOneShape();
        } else {
            setSpaceAllViewItemCollage(space);
            setCornerAllViewItemCollage(corner);
            if (viewBorder != null) {
                viewBorder.setSpace(space);
                viewBorder.setCorner(corner);
            }
        }

        // Photos load only after the containers exist, because loadPhotoFromList pairs container i
        // with path i.
        loadPhotoFromList(listPath);
    }

    /**
     * Float fields are compared with the new int sizes. An unchanged size returns early; otherwise
     * the params, DefineCollage and every container's geometry are recomputed.
     */
    public void onLayoutChange(int newWidth, int newHeight) {
        if (widthLayoutCollage != newWidth || heightLayoutCollage != newHeight) {
            widthLayoutCollage = newWidth;
            heightLayoutCollage = newHeight;

            getLayoutParams().width = newWidth;
            getLayoutParams().height = newHeight;
            layoutManagerCollageChangeSize(newWidth, newHeight);
        }
    }

    /**
     * Scales the whole collage view, treating size as a percentage. 100 keeps 1.0 and 50 gives
     * 0.5, while anything below 10, including 0 and negatives, is raised to 0.1. The raw size, not
     * the clamped scale, is stored and passed to the border.
     */
    public void sizeChange(int size) {
        this.size = size;

        float scale = size / 100f;
        if (scale < 0.1f) {
            scale = 0.1f;
        }
        setScaleX(scale);
        setScaleY(scale);

        if (viewBorder != null) {
            viewBorder.setSize(size);
            viewBorder.postRequestLayoutAndInvalidate();
        }

        // Logs the scaled width, using getWidth at the time of the call.
        L.e(TAG, "sizeChange size = " + getWidth() * scale);
    }

    /**
     * For a single-cell collage the value is only stored. Otherwise each container's radius and
     * path and the border's corner are updated, and the border is asked to lay out and redraw.
     */
    public void cornerChange(int corner) {
        this.corner = corner;
        if (totalCollageItemContainer != 1) {
            setCornerAllViewItemCollage(corner);
            if (viewBorder != null) {
                viewBorder.setCorner(this.corner);
                viewBorder.postRequestLayoutAndInvalidate();
            }
        }
    }

    /**
     * Containers are re-padded only when there is more than one cell, but unlike cornerChange the
     * border takes the new space even for a single cell.
     */
    public void spaceChange(int space) {
        this.space = space;
        if (totalCollageItemContainer != 1) {
            setSpaceAllViewItemCollage(space);
        }
        if (viewBorder != null) {
            viewBorder.setSpace(this.space);
            viewBorder.postRequestLayoutAndInvalidate();
        }
    }


    /**
     * Besides returning geometry, overwrites totalCollageItemContainer and indexDefineCollage, so
     * callers reading those fields afterwards see the requested values. Counts outside 1 to 9 fall
     * through to the empty list, which makes the builders create no containers.
     */
    private ArrayList<ItemCollage> getListItemCollage(int choice, int indexDefineCollage) {
        ArrayList<ItemCollage> listItemCollage = new ArrayList<>();

        this.totalCollageItemContainer = choice;
        this.indexDefineCollage = indexDefineCollage;

        if (choice == 1) {
            // One cell has a single layout, so the index is not passed on.
            listItemCollage = defineCollage.onePhoto();

        } else if (choice == 2) {
            listItemCollage = defineCollage.towPhoto(indexDefineCollage);

        } else if (choice == 3) {
            listItemCollage = defineCollage.threePhoto(indexDefineCollage);

        } else if (choice == 4) {
            listItemCollage = defineCollage.fourPhoto(indexDefineCollage);

        } else if (choice == 5) {
            listItemCollage = defineCollage.fivePhoto(indexDefineCollage);

        } else if (choice == 6) {
            listItemCollage = defineCollage.sixPhoto(indexDefineCollage);

        } else if (choice == 7) {
            listItemCollage = defineCollage.sevenPhoto(indexDefineCollage);

        } else if (choice == 8) {
            listItemCollage = defineCollage.eightPhoto(indexDefineCollage);

        } else if (choice == 9) {
            listItemCollage = defineCollage.ninePhoto(indexDefineCollage);
        }
        return listItemCollage;
    }

    /**
     * Builds one container per cell by posting a task for each cell to the group's queue, then
     * blocking on a latch until every task has run. Each task inflates a container, places it at
     * its cell's start point and size, computes edge padding and the clip path, and stores the
     * processed ItemCollage as the view tag. Later space and corner changes read that tag back.
     */
    public void addItemCollage_To_LayoutListViewItemCollage() {

        L.e(TAG, "addItemCollage_To_LayoutListViewItemCollage is call " + "totalCollageItemContainer = " + totalCollageItemContainer + " indexDefineCollage = " + indexDefineCollage);
        // Also resets totalCollageItemContainer and indexDefineCollage through
        // getListItemCollage's side effect.
        listItemCollage = getListItemCollage(totalCollageItemContainer, indexDefineCollage);

        final int size = listItemCollage.size();

        final LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Counted down once per cell, in the posted task or immediately when there is no group, so
        // await returns even when nothing is added.
        CountDownLatch countDownLatch = new CountDownLatch(size);
        for (int i = 0; i < size; i++) {
            final int index = i;
            if (layoutListViewItemCollage != null) {
                layoutListViewItemCollage.post(new Runnable() {
                    @Override
                    public void run() {

                        // Inflated without a parent. getLayoutParams is read only after addView,
                        // which supplies default layout params when a child has none.
                        final CollageItemContainer viewItemCollage = (CollageItemContainer) layoutInflater.inflate(R.layout.lib_collage_collage_item_container, null);
                        viewItemCollage.setFreeTouch(isFreeOnTouch);
                        viewItemCollage.findItem();
                        layoutListViewItemCollage.addView(viewItemCollage);

                        // listItemCollage is read when the task runs, not when it is posted, so it
                        // must not be replaced before the latch releases.
                        final ItemCollage itemCollage = listItemCollage.get(index);
                        viewItemCollage.getLayoutParams().width = (int) itemCollage.getWidth();
                        viewItemCollage.getLayoutParams().height = (int) itemCollage.getHeight();
                        viewItemCollage.setX(itemCollage.getStartX());
                        viewItemCollage.setY(itemCollage.getStartY());

                        // Padding factors come from the unpadded cell rectangle, and the path is
                        // computed at full cell size. Shrinking by space happens later in
                        // setSpaceViewItemCollage.
                        ItemCollage itemCollageProcessed = calculatePadding(itemCollage);
                        calculatePath(viewItemCollage, itemCollageProcessed);
                        // Every container built here carries an ItemCollage tag, which
                        // setCornerAllViewItemCollage and setSpaceViewItemCollage need.
                        viewItemCollage.setTag(itemCollageProcessed);

                        // Tasks posted to one queue with no delay run in posting order, so list
                        // positions match cell indices.
                        collageItemContainerArrayList.add(viewItemCollage);
                        countDownLatch.countDown();
                    }
                });
            } else {
                countDownLatch.countDown();
            }
        }

        // An interrupt only prints the trace, and the method then continues with however many
        // containers have been added.
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Runs after the wait, so the border receives the list with every cell built above.
        if (viewBorder != null) {
            viewBorder.setListItemCollage(collageItemContainerArrayList);
        }
    }

    /**
     * Chooses the clip outline for one container from its cell's path type and the container's
     * current layout size, so calling it after a resize redraws the outline at the new size. Most
     * types only set the path, passing the container to DefinePath. Some also switch the border
     * drawing and its scale and rotation, and types that do not touch the border leave whatever an
     * earlier call set.
     */
    private void calculatePath(CollageItemContainer viewItemCollage, ItemCollage itemCollage) {

        TYPE_PATH type_path = itemCollage.getTypePath();

        // Read from the layout params rather than the measured size, so values just written by the
        // caller are used before any layout pass.
        float width = viewItemCollage.getLayoutParams().width;
        float height = viewItemCollage.getLayoutParams().height;

        // Cleared before choosing a shape, so a point list from an earlier layout does not survive
        // unless the chosen case sets one.
        viewItemCollage.getImageViewCollage().setListPointOfPath(null);
        switch (type_path) {
            // The three simple shapes inset by twice the space and build a second, smaller
            // outline; a 400 x 400 cell with space 9 gets a 382 x 382 inner outline. These cases
            // turn the border drawing off.
            case CIRCLE:
                viewItemCollage.setSpace(space * 2);
                viewItemCollage.setPathDefine(DefinePath.getCircle(width, height, Path.Direction.CW));
                viewItemCollage.setPathDefineWithCorner(DefinePath.getCircle(width - space * 2, height - space * 2, Path.Direction.CW));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                }
                break;
            case HEART:
                viewItemCollage.setSpace(space * 2);
                viewItemCollage.setPathDefine(DefinePath.getHeart(width, height));
                viewItemCollage.setPathDefineWithCorner(DefinePath.getHeart(width - space * 2, height - space * 2));

                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                }
                break;
            // Only RECT takes the corner radius. CIRCLE and HEART ignore it, so cornerChange does
            // not alter their outlines.
            case RECT:
                viewItemCollage.setSpace(space * 2);
                viewItemCollage.setPathDefine(DefinePath.getRect(width, height, corner, Path.Direction.CW));
                viewItemCollage.setPathDefineWithCorner(DefinePath.getRect(width - space * 2, height - space * 2, corner, Path.Direction.CW));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                }
                break;
            // From here on the container itself goes to DefinePath. The border calls pass an x
            // scale, a y scale and a rotation, with 1, 1, 0 as the identity.
            case PATH_RECT:
                viewItemCollage.setPathDefine(DefinePath.getPathRect(width, height, viewItemCollage));
                break;
            case PATH_2_1:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_1(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_2_2:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_2(width, height, viewItemCollage));
                break;
            case PATH_2_3:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_3(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_3);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_2_4:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_4(width, height, viewItemCollage));
                break;
            // Reuses the PATH_2_3 border drawing with an x scale of -1, mirroring it left to
            // right. 2_9, 3_10, 3_45 and 3_51 mirror their base drawings the same way, while 3_4
            // and 3_57 flip theirs with a y scale of -1.
            case PATH_2_5:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_5(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_3);
                    viewBorder.updateScaleAndRotation(-1, 1, 0);
                }
                break;
            case PATH_2_6:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_6(width, height, viewItemCollage));
                break;

            case PATH_2_7:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_7(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_7);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_2_8:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_8(width, height, viewItemCollage));
                break;
            case PATH_2_9:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_9(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_7);
                    viewBorder.updateScaleAndRotation(-1, 1, 0);
                }
                break;
            case PATH_2_10:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_10(width, height, viewItemCollage));
                break;
            case PATH_2_11:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_11(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_11);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_2_12:
                viewItemCollage.setPathDefine(DefinePath.getPath_2_12(width, height, viewItemCollage));
                break;
            case HEXAGON_SHAPE_2:
                viewItemCollage.setPathDefine(DefinePath.getHexagon_SHAPE_2(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.HEXAGON_SHAPE_2);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;

            case HEXAGON_SHAPE_7:
                viewItemCollage.setPathDefine(DefinePath.getHexagon_SHAPE_7(width, height, viewItemCollage));
                break;

            case PATH_3_1:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_1(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_2:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_2(width, height, viewItemCollage));
                break;
            case PATH_3_3:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_3(width, height, viewItemCollage));
                break;
            case PATH_3_4:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_4(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_1);
                    viewBorder.updateScaleAndRotation(1, -1, 0);
                }
                break;
            case PATH_3_5:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_5(width, height, viewItemCollage));
                break;
            case PATH_3_6:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_6(width, height, viewItemCollage));
                break;
            case PATH_3_7:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_7(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_7);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_8:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_8(width, height, viewItemCollage));
                break;
            case PATH_3_9:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_9(width, height, viewItemCollage));
                break;
            case PATH_3_10:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_10(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_7);
                    viewBorder.updateScaleAndRotation(-1, 1, 0);
                }
                break;
            case PATH_3_11:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_11(width, height, viewItemCollage));
                break;
            case PATH_3_12:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_12(width, height, viewItemCollage));
                break;
            case PATH_3_13:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_13(width, height, viewItemCollage));
                break;
            case PATH_3_14:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_14(width, height, viewItemCollage));
                break;
            case PATH_3_15:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_15(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_15);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_16:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_16(width, height, viewItemCollage));
                break;
            case PATH_3_17:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_17(width, height, viewItemCollage));
                break;
            case PATH_3_18:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_18(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_18);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_19:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_19(width, height, viewItemCollage));
                break;
            case PATH_3_20:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_20(width, height, viewItemCollage));
                break;
            case PATH_3_21:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_21(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_21);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_22:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_22(width, height, viewItemCollage));
                break;
            case PATH_3_23:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_23(width, height, viewItemCollage));
                break;
            case PATH_3_24:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_24(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_24);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_25:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_25(width, height, viewItemCollage));
                break;
            case PATH_3_26:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_26(width, height, viewItemCollage));
                break;
            case PATH_3_27:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_27(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_27);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_28:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_28(width, height, viewItemCollage));
                break;
            case PATH_3_29:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_29(width, height, viewItemCollage));
                break;
            case PATH_3_30:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_30(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_30);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_31:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_31(width, height, viewItemCollage));
                break;
            case PATH_3_32:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_32(width, height, viewItemCollage));
                break;
            case PATH_3_33:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_33(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_33);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_34:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_34(width, height, viewItemCollage));
                break;
            case PATH_3_35:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_35(width, height, viewItemCollage));
                break;
            case PATH_3_36:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_36(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_36);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_37:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_37(width, height, viewItemCollage));
                break;
            case PATH_3_38:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_38(width, height, viewItemCollage));
                break;
            case PATH_3_39:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_39(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_39);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_40:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_40(width, height, viewItemCollage));
                break;
            case PATH_3_41:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_41(width, height, viewItemCollage));
                break;
            case PATH_3_42:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_42(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_42);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_43:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_43(width, height, viewItemCollage));
                break;
            case PATH_3_44:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_44(width, height, viewItemCollage));
                break;
            case PATH_3_45:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_45(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_42);
                    viewBorder.updateScaleAndRotation(-1, 1, 0);
                }
                break;
            case PATH_3_46:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_46(width, height, viewItemCollage));
                break;
            case PATH_3_47:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_47(width, height, viewItemCollage));
                break;
            case PATH_3_48:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_48(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_48);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_49:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_49(width, height, viewItemCollage));
                break;
            case PATH_3_50:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_50(width, height, viewItemCollage));
                break;
            case PATH_3_51:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_51(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_48);
                    viewBorder.updateScaleAndRotation(-1, 1, 0);
                }
                break;
            case PATH_3_52:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_52(width, height, viewItemCollage));
                break;
            case PATH_3_53:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_53(width, height, viewItemCollage));
                break;
            case PATH_3_54:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_54(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_54);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_55:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_55(width, height, viewItemCollage));
                break;
            case PATH_3_56:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_56(width, height, viewItemCollage));
                break;
            case PATH_3_57:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_57(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_54);
                    viewBorder.updateScaleAndRotation(1, -1, 0);
                }
                break;
            case PATH_3_58:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_58(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_58);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_59:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_59(width, height, viewItemCollage));
                break;
            case PATH_3_60:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_60(width, height, viewItemCollage));
                break;
            case PATH_3_61:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_61(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_61);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_3_62:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_62(width, height, viewItemCollage));
                break;
            case PATH_3_63:
                viewItemCollage.setPathDefine(DefinePath.getPath_3_63(width, height, viewItemCollage));
                break;
            case PATH_4_1:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_1(width, height, viewItemCollage));
                break;
            case PATH_4_2:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_2(width, height, viewItemCollage));
                break;
            case PATH_4_3:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_3(width, height, viewItemCollage));
                break;
            case PATH_4_4:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_4(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_4);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_5:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_5(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_5);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_6:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_6(width, height, viewItemCollage));
                break;
            case PATH_4_7:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_7(width, height, viewItemCollage));
                break;
            case PATH_4_8:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_8(width, height, viewItemCollage));
                break;
            case PATH_4_9:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_9(width, height, viewItemCollage));
                break;
            case PATH_4_11:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_11(width, height, viewItemCollage));
                break;
            case PATH_4_14:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_14(width, height, viewItemCollage));
                break;
            case PATH_4_16:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_16(width, height, viewItemCollage));
                break;
            case PATH_4_17:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_17(width, height, viewItemCollage));
                break;
            case PATH_4_18:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_18(width, height, viewItemCollage));
                break;
            case PATH_4_19:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_19(width, height, viewItemCollage));
                break;
            case PATH_4_20:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_20(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_20);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_21:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_21(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_21);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_22:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_22(width, height, viewItemCollage));
                break;
            case PATH_4_23:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_23(width, height, viewItemCollage));
                break;
            case PATH_4_24:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_24(width, height, viewItemCollage));
                break;
            case PATH_4_25:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_25(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_25);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_26:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_26(width, height, viewItemCollage));
                break;
            case PATH_4_27:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_27(width, height, viewItemCollage));
                break;
            case PATH_4_28:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_28(width, height, viewItemCollage));
                break;
            case PATH_4_29:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_29(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_29);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_30:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_30(width, height, viewItemCollage));
                break;
            case PATH_4_31:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_31(width, height, viewItemCollage));
                break;
            case PATH_4_32:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_32(width, height, viewItemCollage));
                break;
            case PATH_4_33:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_33(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_33);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_34:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_34(width, height, viewItemCollage));
                break;
            case PATH_4_35:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_35(width, height, viewItemCollage));
                break;
            case PATH_4_36:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_36(width, height, viewItemCollage));
                break;
            case PATH_4_37:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_37(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_37);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_4_38:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_38(width, height, viewItemCollage));
                break;
            case PATH_4_39:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_39(width, height, viewItemCollage));
                break;
            case PATH_4_40:
                viewItemCollage.setPathDefine(DefinePath.getPath_4_40(width, height, viewItemCollage));
                break;
            case PATH_5_1:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_1(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_2:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_2(width, height, viewItemCollage));
                break;
            case PATH_5_3:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_3(width, height, viewItemCollage));
                break;
            case PATH_5_4:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_4(width, height, viewItemCollage));
                break;
            case PATH_5_5:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_5(width, height, viewItemCollage));
                break;
            case PATH_5_6:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_6(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_6);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_7:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_6(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_7);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_8:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_8(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_8);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_9:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_9(width, height, viewItemCollage));
                break;
            case PATH_5_10:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_10(width, height, viewItemCollage));
                break;
            case PATH_5_11:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_11(width, height, viewItemCollage));
                break;
            case PATH_5_12:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_6(width, height, viewItemCollage));
                break;
            case PATH_5_13:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_13(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_13);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_14:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_14(width, height, viewItemCollage));
                break;
            case PATH_5_15:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_15(width, height, viewItemCollage));
                break;
            case PATH_5_16:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_16(width, height, viewItemCollage));
                break;
            case PATH_5_17:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_17(width, height, viewItemCollage));
                break;
            case PATH_5_18:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_18(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_18);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_19:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_19(width, height, viewItemCollage));
                break;
            case PATH_5_20:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_20(width, height, viewItemCollage));
                break;
            case PATH_5_21:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_21(width, height, viewItemCollage));
                break;
            case PATH_5_22:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_22(width, height, viewItemCollage));
                break;
            case PATH_5_23:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_23(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_23);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_55:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_55(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_55);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_5_66:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_66(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_66);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_6_1:
                viewItemCollage.setPathDefine(DefinePath.getPath_6_1(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_6_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_6_2:
                viewItemCollage.setPathDefine(DefinePath.getPath_6_2(width, height, viewItemCollage));
                break;
            case PATH_6_3:
                viewItemCollage.setPathDefine(DefinePath.getPath_6_3(width, height, viewItemCollage));
                break;
            case PATH_6_4:
                viewItemCollage.setPathDefine(DefinePath.getPath_6_4(width, height, viewItemCollage));
                break;
            case PATH_6_5:
                viewItemCollage.setPathDefine(DefinePath.getPath_6_5(width, height, viewItemCollage));
                break;
            case PATH_6_6:
                viewItemCollage.setPathDefine(DefinePath.getPath_6_6(width, height, viewItemCollage));
                break;
            case PATH_6_7:
                viewItemCollage.setPathDefine(DefinePath.getPath_6_7(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_6_7);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_6_8:
                viewItemCollage.setPathDefine(DefinePath.getPath_6_8(width, height, viewItemCollage));
                break;
            case PATH_6_9:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_20(width, height, viewItemCollage));
                break;
            case PATH_6_10:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_20(width, height, viewItemCollage));
                break;
            case PATH_6_11:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_20(width, height, viewItemCollage));
                break;
            case PATH_6_12:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_20(width, height, viewItemCollage));
                break;
            case PATH_6_13:
                viewItemCollage.setPathDefine(DefinePath.getPath_6_13(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_6_13);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_6_14:
                viewItemCollage.setPathDefine(DefinePath.getPath_6_14(width, height, viewItemCollage));
                break;
            case PATH_6_15:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_20(width, height, viewItemCollage));
                break;
            case PATH_6_16:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_20(width, height, viewItemCollage));
                break;
            case PATH_6_17:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_20(width, height, viewItemCollage));
                break;
            case PATH_6_18:
                viewItemCollage.setPathDefine(DefinePath.getPath_5_20(width, height, viewItemCollage));
                break;
            case PATH_8_1:
                viewItemCollage.setPathDefine(DefinePath.getPath_8_1(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_8_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_8_2:
                viewItemCollage.setPathDefine(DefinePath.getPath_8_2(width, height, viewItemCollage));
                break;
            case PATH_8_3:
                viewItemCollage.setPathDefine(DefinePath.getPath_8_3(width, height, viewItemCollage));
                break;
            case PATH_8_4:
                viewItemCollage.setPathDefine(DefinePath.getPath_8_4(width, height, viewItemCollage));
                break;
            case PATH_8_5:
                viewItemCollage.setPathDefine(DefinePath.getPath_8_5(width, height, viewItemCollage));
                break;
            case PATH_8_6:
                viewItemCollage.setPathDefine(DefinePath.getPath_8_6(width, height, viewItemCollage));
                break;
            case PATH_8_7:
                viewItemCollage.setPathDefine(DefinePath.getPath_8_7(width, height, viewItemCollage));
                break;
            case PATH_8_8:
                viewItemCollage.setPathDefine(DefinePath.getPath_8_8(width, height, viewItemCollage));
                break;
            case PATH_9_1:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_1(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_1);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_9_2:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_2(width, height, viewItemCollage));
                break;
            case PATH_9_3:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_3(width, height, viewItemCollage));
                break;
            case PATH_9_4:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_4(width, height, viewItemCollage));
                break;
            case PATH_9_5:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_5(width, height, viewItemCollage));
                break;
            case PATH_9_6:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_6(width, height, viewItemCollage));
                break;
            case PATH_9_7:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_7(width, height, viewItemCollage));
                break;
            case PATH_9_8:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_8(width, height, viewItemCollage));
                break;
            case PATH_9_9:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_9(width, height, viewItemCollage));
                break;
            case PATH_9_10:
                viewItemCollage.setPathDefine(DefinePath.getPath_8_1(width, height, viewItemCollage));
                break;
            case PATH_9_11:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_11(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_10);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_9_22:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_22(width, height, viewItemCollage));
                break;
            case PATH_9_24:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_24(width, height, viewItemCollage));
                break;
            case PATH_9_26:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_26(width, height, viewItemCollage));
                break;
            case PATH_9_28:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_28(width, height, viewItemCollage));
                break;
            case PATH_9_29:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_29(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_29);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            case PATH_9_34:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_34(width, height, viewItemCollage));
                break;
            case PATH_9_38:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_38(width, height, viewItemCollage));
                break;
            case PATH_9_39:
                viewItemCollage.setPathDefine(DefinePath.getPath_9_39(width, height, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_39);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
            // Unlisted types clear the clip path and reset the border to no drawing with the
            // identity transform.
            default:
                viewItemCollage.setPathDefine(null);
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                    viewBorder.updateScaleAndRotation(1, 1, 0);
                }
                break;
        }
    }

    /**
     * Applies one space value to every container, re-padding and re-pathing each one and then
     * requesting a layout. calculatePath reads the space field for the circle, heart and rectangle
     * insets, so callers store the field first, as spaceChange does.
     */
    public void setSpaceAllViewItemCollage(int space) {
        L.d(TAG, "setSpaceAllViewItemCollage is call");

        for (CollageItemContainer viewItemCollage : collageItemContainerArrayList) {
            setSpaceViewItemCollage(space, viewItemCollage);
            viewItemCollage.postRequestLayoutAndInvalidate();
        }
    }

    /**
     * Stores the radius on each container and rebuilds its path from the ItemCollage in its tag;
     * only the RECT case reads corner. Every container must carry that tag, because calculatePath
     * reads its path type directly.
     */
    public void setCornerAllViewItemCollage(int corner) {
        L.d(TAG, "setCornerAllViewItemCollage is call");

        for (CollageItemContainer viewItemCollage : collageItemContainerArrayList) {
            viewItemCollage.setRadius(corner);
            calculatePath(viewItemCollage, (ItemCollage) viewItemCollage.getTag());
        }
    }

    /**
     * Shrinks one container by its share of the gap, then rebuilds its path. Cells marked for
     * padding lose space multiplied by their edge factors, while the others keep their size and
     * are scaled slightly instead.
     */
    private void setSpaceViewItemCollage(final int space, final CollageItemContainer viewItemCollage) {
        L.d(TAG, "setManagerViewItemCollage is call");

        ItemCollage itemCollage = (ItemCollage) viewItemCollage.getTag();


        if (!itemCollage.isCalculatePadding()) {
            // Cells without padding keep their layout size and are scaled to 0.995 whenever any
            // space is set, so a small visual gap appears without moving them.
            if (space != 0) {
                // posted so the scale is applied after the pending layout pass
                viewItemCollage.post(new Runnable() {
                    @Override
                    public void run() {
                        viewItemCollage.setScaleX(0.995f);
                        viewItemCollage.setScaleY(0.995f);
                    }
                });
            }
        } else {
            // Example in a 1000 x 1000 collage: a cell at (0, 0) sized 500 x 1000 has factors left
            // 1, right 0.5, top 1 and bottom 1. With space 8 it starts at (8, 8) and becomes 488 x
            // 984, and its neighbour also gives up 4 on the shared edge, so inner and outer gaps
            // are both 8.
            float paddingLeft = itemCollage.getPaddingLeft() * space;
            float paddingRight = itemCollage.getPaddingRight() * space;
            float paddingTop = itemCollage.getPaddingTop() * space;
            float paddingBottom = itemCollage.getPaddingBottom() * space;

            float paddingW = paddingLeft + paddingRight;
            float paddingH = paddingTop + paddingBottom;

            L.e(TAG, "paddingLeft = " + paddingLeft);
            L.e(TAG, "paddingRight = " + paddingRight);
            L.e(TAG, "paddingTop = " + paddingTop);
            L.e(TAG, "paddingBottom = " + paddingBottom);

            L.e(TAG, "paddingW = " + paddingW);
            L.e(TAG, "paddingH = " + paddingH);

            // Only left and top padding move the start point; right and bottom padding come off
            // the width and height below.
            viewItemCollage.setRealPx(itemCollage.getStartX() + paddingLeft);
            viewItemCollage.setRealPy(itemCollage.getStartY() + paddingTop);

            // The width and height are recomputed from the unpadded cell each time, so repeated
            // calls do not shrink the container further.
            viewItemCollage.getLayoutParams().width = (int) (itemCollage.getWidth() - paddingW);
            viewItemCollage.getLayoutParams().height = (int) (itemCollage.getHeight() - paddingH);

            L.e(TAG, "viewItemCollage.getLayoutParams().width = " + viewItemCollage.getLayoutParams().width);
            L.e(TAG, "viewItemCollage.getLayoutParams().height = " + viewItemCollage.getLayoutParams().height);

            L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        }


        // Zero space resets the scale for every container, padded or not, undoing any earlier
        // 0.995.
        if (space == 0) {
            viewItemCollage.post(new Runnable() {
                @Override
                public void run() {
                    viewItemCollage.setScaleX(1f);
                    viewItemCollage.setScaleY(1f);
                }
            });
        }

        // Rebuilt after the size change so the outline matches the reduced layout params.
        calculatePath(viewItemCollage, itemCollage);
    }

    /**
     * Marks each edge of a cell as shared or outer by testing its midpoint against the collage
     * bounds. A midpoint strictly inside gets factor 0.5, because the neighbour across that edge
     * takes the other half of the gap; one on or beyond the edge gets 1. The factors are written
     * into the passed ItemCollage, which is then returned, and cells with padding turned off come
     * back untouched.
     */
    public ItemCollage calculatePadding(ItemCollage itemCollage) {

        if (!itemCollage.isCalculatePadding()) {
            return itemCollage;
        }

        // Truncated toward zero, so fractional cell edges are tested at their whole-pixel values.
        int left = (int) itemCollage.getStartX();
        int top = (int) itemCollage.getStartY();
        int width = (int) itemCollage.getWidth();
        int height = (int) itemCollage.getHeight();

        // In a 1000 x 1000 collage, a cell at (0, 0) sized 500 x 1000 has midpoints top (250, 0),
        // left (0, 500), bottom (250, 1000) and right (500, 500). Only the right one is strictly
        // inside, so right gets 0.5 and the others 1.
        Point point1 = new Point(left + width / 2, top);//TOP
        Point point2 = new Point(left, top + height / 2);//LEFT
        Point point3 = new Point(left + width / 2, top + height);//BOTTOM
        Point point4 = new Point(left + width, top + height / 2);//RIGHT

        if (pointInsideLayoutRootPhotoCollage(point1)) {
            itemCollage.setPaddingTop(0.5f);
        } else {
            itemCollage.setPaddingTop(1f);
        }

        if (pointInsideLayoutRootPhotoCollage(point2)) {
            itemCollage.setPaddingLeft(0.5f);
        } else {
            itemCollage.setPaddingLeft(1f);
        }

        if (pointInsideLayoutRootPhotoCollage(point3)) {
            itemCollage.setPaddingBottom(0.5f);
        } else {
            itemCollage.setPaddingBottom(1f);
        }

        if (pointInsideLayoutRootPhotoCollage(point4)) {
            itemCollage.setPaddingRight(0.5f);
        } else {
            itemCollage.setPaddingRight(1f);
        }


        return itemCollage;
    }

    /**
     * Uses strict comparisons, so a point exactly on any collage edge counts as outside; a
     * zero-sized layout puts every point outside.
     */
    public boolean pointInsideLayoutRootPhotoCollage(Point point) {
        return point.x > 0 && point.x < widthLayoutCollage && point.y > 0 && point.y < heightLayoutCollage;
    }

    /**
     * A new DefineCollage is built because cell geometry depends on the dimensions it was
     * constructed with. All containers are then re-laid out for the current index.
     */
    public void layoutManagerCollageChangeSize(int newWidth, int newHeight) {
        widthLayoutCollage = newWidth;
        heightLayoutCollage = newHeight;

        defineCollage = new DefineCollage(widthLayoutCollage, heightLayoutCollage);
        resizeAllViewItemCollage(indexDefineCollage);
    }

    /**
     * Requests a fresh layout for each container and, when there is a border, reapplies its
     * corner, background crop and space.
     */
    public void postRequestLayoutAndInvalidateListCollage() {
        if (collageItemContainerArrayList != null) {

            int size = collageItemContainerArrayList.size();

            for (int i = 0; i < size; i++) {
                CollageItemContainer viewItemCollage = collageItemContainerArrayList.get(i);
                viewItemCollage.postRequestLayoutAndInvalidate();
            }

            if (viewBorder != null) {
                resizeViewBorder();
            }
        }
    }

    /**
     * Rebuilds geometry for the current count and the given index. A single-cell collage only
     * reselects its outline. Otherwise every container takes its cell's size and position, new
     * padding factors and path, and then the stored space. The loop reads both lists at the same
     * index, so the geometry list must have at least as many entries as there are containers.
     */
    public void resizeAllViewItemCollage(int indexDefineCollage) {
        this.indexDefineCollage = indexDefineCollage;
        listItemCollage = getListItemCollage(totalCollageItemContainer, indexDefineCollage);
        if (listItemCollage == null) {
            L.e(TAG, "resizeAllViewItemCollage listItemCollage = null");
            return;
        }

        // The single-cell branch reselects an outline from listPathOneShape, whose paths were
        // scaled to the width used at init.
        if (totalCollageItemContainer == 1 && ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            changePathOneShape();
        } else {
            int size = collageItemContainerArrayList.size();
            for (int i = 0; i < size; i++) {
                CollageItemContainer viewItemCollage = collageItemContainerArrayList.get(i);
                ItemCollage itemCollage = listItemCollage.get(i);

                viewItemCollage.getLayoutParams().width = (int) itemCollage.getWidth();
                viewItemCollage.getLayoutParams().height = (int) itemCollage.getHeight();
                // Position goes through setRealPx and setRealPy here, while the builders use setX
                // and setY.
                viewItemCollage.setRealPx(itemCollage.getStartX());
                viewItemCollage.setRealPy(itemCollage.getStartY());

                // The path is computed at full cell size here and again inside
                // setSpaceViewItemCollage once padding has shrunk the container.
                ItemCollage itemCollageProcessed = calculatePadding(itemCollage);
                calculatePath(viewItemCollage, itemCollageProcessed);

                viewItemCollage.setTag(itemCollageProcessed);
                setSpaceViewItemCollage(space, viewItemCollage);
                viewItemCollage.onLayoutChange();

            }
        }
    }

    /**
     * Order: corner first, then the background crop, then space, then one layout-and-redraw
     * request.
     */
    public void resizeViewBorder() {
        if (viewBorder != null) {
            viewBorder.setCornerNotCallSetSpace(corner);
            viewBorder.cropBitmapBackground();
            viewBorder.setSpace(space);
            viewBorder.postRequestLayoutAndInvalidate();
        }
    }

    /**
     * Picks outline indexDefineCollage - 1, so the index is 1-based here: 1 picks the first path,
     * and 0 or an index past the list throws. The same Path object goes to the border and to the
     * first container.
     */
    private void changePathOneShape() {
        Path path = listPathOneShape.get(indexDefineCollage - 1);
        viewBorder.setPathOneShape(path);
        collageItemContainerArrayList.get(0).setPathOneShape(path);
    }


    /**
     * Decodes every photo on the calling thread and posts only the view updates to the UI thread.
     * Container i gets path i, so listPath needs at least as many entries as there are containers.
     * A photo that fails to decode, or an activity that is finishing, leaves that cell unchanged.
     */
    public void loadPhotoFromList(ArrayList<String> listPath) {
        int size = collageItemContainerArrayList.size();
        for (int i = 0; i < size; i++) {
            final CollageItemContainer collageItemContainer = collageItemContainerArrayList.get(i);
            final String path = listPath.get(i);
            Log.d("loadPhotoFromList", "path="+path);
            final Bitmap bitmap = getBitmapFromPath(path);
            if (bitmap != null && activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        collageItemContainer.setPathFile(path);
                        collageItemContainer.setImageBitmap(bitmap);
                    }
                });
            }
        }
    }

    /**
     * Makes the first container the selection and gives it the bitmap, so at least one container
     * must exist.
     */
    public void setBitmapOrigin(Bitmap bitmapOrigin) {
        collageItemContainerIsSelected = collageItemContainerArrayList.get(0);
        collageItemContainerIsSelected.setImageBitmap(bitmapOrigin);
    }

    /**
     * Returns a bitmap sized against the collage, or null when opening or decoding fails or memory
     * runs out. It reads the image bounds without decoding pixels, decodes with a sample size of 2
     * when either side exceeds 1.5 times the layout, rescales toward the layout size, and finally
     * passes the result and the path to ExtraUtils.autoRotateBitmap.
     */
    private Bitmap getBitmapFromPath(String path) {

        try {

            Uri uri = Uri.fromFile(new File(path));

            float upToWidthLayoutRootPhotoCollage = 0;
            float upToHeightLayoutRootPhotoCollage = 0;

            // The bounds pass fills only outWidth and outHeight. A second stream is opened for the
            // pixels because the first one has been read.
            BitmapFactory.Options bo = new BitmapFactory.Options();
            bo.inJustDecodeBounds = true;
            InputStream inputStreamBounds = activity.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(inputStreamBounds, null, bo);
            } finally {
                if (inputStreamBounds != null) {
                    inputStreamBounds.close();
                }
            }
            final int heightBitmap = bo.outHeight;
            final int widthBitmap = bo.outWidth;
            bo.inJustDecodeBounds = false;

            Bitmap bitmap;
            InputStream inputStreamPixels = activity.getContentResolver().openInputStream(uri);
            try {
            // inSampleSize 2 halves both sides. With a 1080 layout, a 4000 x 3000 photo exceeds
            // 1620 and decodes at 2000 x 1500, while a 1500 x 1500 photo decodes at full size.
            if (widthBitmap > (widthLayoutCollage * 1.5f) || heightBitmap > (heightLayoutCollage * 1.5f)) {
                bo.inSampleSize = 2;
                bitmap = BitmapFactory.decodeStream(inputStreamPixels, null, bo);
                L.e(TAG, "Giảm chất lượng xuống 1 nửa");
            } else {
                // The full-size branch decodes without the options object, so none of its settings
                // apply.
                bitmap = BitmapFactory.decodeStream(inputStreamPixels);
            }
            } finally {
                if (inputStreamPixels != null) {
                    inputStreamPixels.close();
                }
            }

            // decodeStream returns null for data it cannot decode, which ends here without
            // resizing.
            if (bitmap == null) {
                return null;
            }

            //lấy kích thước phù hợp với layoutParent để không bị rộng ra
            if (bitmap.getWidth() > widthLayoutCollage) {
                // When the bitmap is wider than the layout, the width is matched first. If the
                // height then falls short, the height is matched instead, so the bitmap covers the
                // layout: 2000 x 1500 into 1080 x 1080 gives height 810, which is short, so the
                // target becomes 1440 x 1080.
                upToHeightLayoutRootPhotoCollage = (bitmap.getHeight() * widthLayoutCollage) / bitmap.getWidth();
                upToWidthLayoutRootPhotoCollage = widthLayoutCollage;
                if (upToHeightLayoutRootPhotoCollage < heightLayoutCollage) {
                    upToWidthLayoutRootPhotoCollage = (heightLayoutCollage * bitmap.getWidth()) / bitmap.getHeight();
                    upToHeightLayoutRootPhotoCollage = heightLayoutCollage;
                }
            } else if (bitmap.getHeight() > heightLayoutCollage) {
                // When only the height exceeds the layout, the height is matched and the aspect
                // ratio kept: 800 x 1600 into 1080 x 1080 becomes 540 x 1080. The check below caps
                // the width at the layout width.
                upToHeightLayoutRootPhotoCollage = heightLayoutCollage;
                upToWidthLayoutRootPhotoCollage = (bitmap.getWidth() * heightLayoutCollage) / bitmap.getHeight();
                if (upToWidthLayoutRootPhotoCollage > widthLayoutCollage) {
                    upToWidthLayoutRootPhotoCollage = widthLayoutCollage;
                    upToHeightLayoutRootPhotoCollage = (bitmap.getHeight() * widthLayoutCollage) / bitmap.getWidth();
                }
            }
            // Both targets stay 0 when the bitmap already fits within the layout, so no resize
            // happens. The helper is given the height before the width.
            if (upToHeightLayoutRootPhotoCollage != 0 && upToWidthLayoutRootPhotoCollage != 0) {
                bitmap = UtilLib.getInstance().getResizedBitmap(bitmap, (int) upToHeightLayoutRootPhotoCollage, (int) upToWidthLayoutRootPhotoCollage);
            }

            if (bitmap != null) {
                bitmap = ExtraUtils.autoRotateBitmap(bitmap, path);
            }
            return bitmap;
        } catch (OutOfMemoryError e) {
            L.e("getBitmapFromUri = " + e.toString());
        } catch (Exception e) {
            L.e("getBitmapFromUri = " + e.toString());
        }
        return null;
    }

    /**
     * Replaces the selected container's photo. Without a selection, or when decoding fails,
     * nothing changes.
     */
    public void changePhoto(String path) {
        L.d("GIOI","2");
        if (collageItemContainerIsSelected != null) {
            L.d("GIOI","3");
            Bitmap bitmapTMP = getBitmapFromPath(path);
            if (bitmapTMP != null) {
                L.d("GIOI","4");
                collageItemContainerIsSelected.setImageBitmap(bitmapTMP);
            }
        }
    }

    /**
     * With isDrag, the first container becomes the selection before loading, replacing any earlier
     * selection. Returns the decoded bitmap that was set, or null when nothing was set.
     */
    public Bitmap changePhoto(String path, boolean isDrag) {
        L.d("GIOI","2");
        if(isDrag)
            collageItemContainerIsSelected = collageItemContainerArrayList.get(0);
        if (collageItemContainerIsSelected != null) {
            L.d("GIOI","3");
            Bitmap bitmapTMP = getBitmapFromPath(path);
            if (bitmapTMP != null) {
                L.d("GIOI","4");
                collageItemContainerIsSelected.setImageBitmap(bitmapTMP);
                return bitmapTMP;
            }
        }
        return null;
    }
    /**
     * Same as the path variant but takes an already decoded bitmap, which is set and returned as
     * is. Null is returned for a null bitmap or when there is no selection.
     */
    public Bitmap changePhoto(Bitmap bitmapTmp, boolean isDrag) {
        L.d("GIOI","2");
        if(isDrag)
            collageItemContainerIsSelected = collageItemContainerArrayList.get(0);
        if (collageItemContainerIsSelected != null) {
            L.d("GIOI","3");
            if (bitmapTmp != null) {
                L.d("GIOI","4");
                collageItemContainerIsSelected.setImageBitmap(bitmapTmp);
                return bitmapTmp;
            }
        }
        return null;
    }
    /**
     * Flip and rotate act only on the selection and are ignored while nothing is selected.
     */
    public void flipV() {
        if (collageItemContainerIsSelected != null)
            collageItemContainerIsSelected.flipV();
    }

    public void flipH() {
        if (collageItemContainerIsSelected != null)
            collageItemContainerIsSelected.flipH();
    }

    public void rotateL() {
        if (collageItemContainerIsSelected != null)
            collageItemContainerIsSelected.rotateL();
    }

    public void rotateR() {
        if (collageItemContainerIsSelected != null)
            collageItemContainerIsSelected.rotateR();
    }

    /**
     * Starts a zoom step that repeats every timeDelay milliseconds until zoomStop. Stopping first
     * removes any pending zoom task, so repeated starts do not stack loops.
     */
    public void zoomStart(TYPE_ZOOM type_zoom) {
        this.type_zoom = type_zoom;

        zoomStop();
        zoomLoop();
    }

    /**
     * Removes the pending zoom task and, when a container is selected, has its image view update
     * its matrix once after the steps end.
     */
    public void zoomStop() {
        mHandler.removeCallbacks(mRunnableZoom);
        if (collageItemContainerIsSelected != null) {
            collageItemContainerIsSelected.getImageViewCollage().updateMatrix();
        }
    }

    private TYPE_ZOOM type_zoom;
    /**
     * One Handler serves both the zoom and the rotate loops. The no-argument constructor binds it
     * to the looper of the thread that constructs this view.
     */
    private Handler mHandler = new Handler();
    /**
     * Applies one step to whichever container is selected when it runs, then reschedules itself,
     * even while nothing is selected, until removed. Any type other than ZOOM_IN, including null,
     * zooms out.
     */
    private Runnable mRunnableZoom = new Runnable() {

        @Override
        public void run() {
            if (collageItemContainerIsSelected != null) {
                if (type_zoom == TYPE_ZOOM.ZOOM_IN) {
                    collageItemContainerIsSelected.zoomIn();
                } else {
                    collageItemContainerIsSelected.zoomOut();
                }
            }

            zoomLoop();
        }

    };

    private void zoomLoop() {
        mHandler.postDelayed(mRunnableZoom, timeDelay);
    }

    /**
     * Repeat interval in milliseconds for both loops; 10 ms allows up to about 100 steps a second.
     */
    private int timeDelay = 10;

    /**
     * Starts a repeating rotate. Unlike zoomStop, rotateStop only removes the pending task and
     * makes no final update call.
     */
    public void rotateStart(TYPE_ROTATE typeRotate) {
        this.typeRotate = typeRotate;
        rotateStop();
        rotateLoop();
    }

    public void rotateStop() {
        mHandler.removeCallbacks(mRunnableRotate);
    }

    private TYPE_ROTATE typeRotate;
    /**
     * Any value other than ROTATE_L, including null, rotates right on each run.
     */
    private Runnable mRunnableRotate = new Runnable() {

        @Override
        public void run() {
            if (collageItemContainerIsSelected != null) {
                if (typeRotate == TYPE_ROTATE.ROTATE_L) {
                    collageItemContainerIsSelected.rotateL();
                } else {
                    collageItemContainerIsSelected.rotateR();
                }
            }
            rotateLoop();
        }

    };

    private void rotateLoop() {
        mHandler.postDelayed(mRunnableRotate, timeDelay);
    }

    /**
     * Changes the number of cells while keeping existing containers and their photos. Growing
     * reuses the first containers and inflates the rest, and shrinking removes containers from the
     * end. Either way each remaining container takes its new cell's size, position and raw
     * ItemCollage as tag, without the padding pass the other builders use, and has its image
     * position reset.
     */
    public void totalCollageItemContainerChange(int newTotalCollageItemContainer, int newIndexDefineCollage) {

        if (newTotalCollageItemContainer > totalCollageItemContainer) {
            // them view collage
            listItemCollage = getListItemCollage(newTotalCollageItemContainer, newIndexDefineCollage);

            int size = listItemCollage.size();

            LayoutInflater layoutInflater = LayoutInflater.from(activity);

            // Going from 2 to 4 cells, positions 0 and 1 reuse their containers and positions 2
            // and 3 are inflated and appended. Unlike the initial builder, this runs synchronously
            // on the calling thread.
            int sizeOld = collageItemContainerArrayList.size();
            for (int i = 0; i < size; i++) {

                CollageItemContainer viewItemCollage;

                if (i < sizeOld) { // OLD
                    viewItemCollage = collageItemContainerArrayList.get(i);
                } else { // NEW (-_-") --- cần thêm vào
                    viewItemCollage = (CollageItemContainer) layoutInflater.inflate(R.layout.lib_collage_collage_item_container, null);
                    viewItemCollage.setFreeTouch(isFreeOnTouch);
                    viewItemCollage.findItem();
                    if (layoutListViewItemCollage != null) {
                        layoutListViewItemCollage.addView(viewItemCollage);
                    }
                    collageItemContainerArrayList.add(viewItemCollage);
                }

                ItemCollage itemCollage = listItemCollage.get(i);
                viewItemCollage.getLayoutParams().width = (int) itemCollage.getWidth();
                viewItemCollage.getLayoutParams().height = (int) itemCollage.getHeight();
                viewItemCollage.setX(itemCollage.getStartX());
                viewItemCollage.setY(itemCollage.getStartY());
                viewItemCollage.setTag(itemCollage);

                viewItemCollage.resetPositionImageViewCollageForFrame();
            }

            postRequestLayoutAndInvalidateListCollage();

        } else if (newTotalCollageItemContainer < totalCollageItemContainer) {
            // xoa view collage
            int removeCount = totalCollageItemContainer - newTotalCollageItemContainer;
            // If fewer containers exist than must be removed, the method returns early, and the
            // totals at the bottom are not written.
            int size = collageItemContainerArrayList.size();

            if (size < removeCount) { // tong sua < sua mun xoa
                return;
            }

            // Removes from the end, always at least once: going from 5 to 3 cells removes position
            // 4 and then position 3, and each view is also detached from its parent.
            do {
                CollageItemContainer viewItemCollage = collageItemContainerArrayList.get(--size);
                collageItemContainerArrayList.remove(viewItemCollage);
                ViewGroup viewGroup = (ViewGroup) viewItemCollage.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(viewItemCollage);
                }
            } while (--removeCount > 0);

            // Geometry is fetched after removal, so the loop pairs the surviving containers with
            // the new cells by index.
            listItemCollage = getListItemCollage(newTotalCollageItemContainer, newIndexDefineCollage);
            size = listItemCollage.size();
            for (int i = 0; i < size; i++) {

                CollageItemContainer viewItemCollage = collageItemContainerArrayList.get(i);
                ItemCollage itemCollage = listItemCollage.get(i);
                viewItemCollage.getLayoutParams().width = (int) itemCollage.getWidth();
                viewItemCollage.getLayoutParams().height = (int) itemCollage.getHeight();
                viewItemCollage.setX(itemCollage.getStartX());
                viewItemCollage.setY(itemCollage.getStartY());
                viewItemCollage.setTag(itemCollage);

                viewItemCollage.resetPositionImageViewCollageForFrame();
            }

            postRequestLayoutAndInvalidateListCollage();

        }

        // With equal counts both branches are skipped, so only the fields change and no container
        // moves.
        totalCollageItemContainer = newTotalCollageItemContainer;
        indexDefineCollage = newIndexDefineCollage;
    }

    /**
     * Moves the existing containers to the cells of another layout with the same count. Padding
     * and paths are not recomputed here, and a layout pass is requested at the end. The loop
     * indexes containers by the geometry list, so there must be at least as many containers as
     * cells.
     */
    public void indexDefineCollageChange(int newIndexDefineCollage) {
        listItemCollage = getListItemCollage(totalCollageItemContainer, newIndexDefineCollage);

        size = listItemCollage.size();
        for (int i = 0; i < size; i++) {

            CollageItemContainer viewItemCollage = collageItemContainerArrayList.get(i);
            ItemCollage itemCollage = listItemCollage.get(i);
            viewItemCollage.getLayoutParams().width = (int) itemCollage.getWidth();
            viewItemCollage.getLayoutParams().height = (int) itemCollage.getHeight();
            viewItemCollage.setX(itemCollage.getStartX());
            viewItemCollage.setY(itemCollage.getStartY());
            viewItemCollage.setTag(itemCollage);
            viewItemCollage.resetPositionImageViewCollageForFrame();

            L.e("TAG_FRAME", "");
            L.e("TAG_FRAME", "newIndexDefineCollage = " + newIndexDefineCollage);
        }

        postRequestLayoutAndInvalidateListCollage();

        indexDefineCollage = newIndexDefineCollage;
    }

    /**
     * Even-odd ray test. It walks each edge from vertex j to vertex i, and for every edge that
     * straddles the point's y and is not wholly to its right, flips the result when the edge
     * crosses that y left of the point. A null polygon counts as containing every point. For the
     * square (0,0), (10,0), (10,10), (0,10) and point (5,5), only the left edge crosses left of x
     * 5, so the result is true.
     */
    public static boolean isPointInPath(PointF[] path, PointF point) {

        if (path == null) {
            return true;
        }

        int j = path.length - 1;
        boolean oddNodes = false;

        for (int i = 0; i < path.length; i++) {
            // The half-open y tests count a vertex exactly at the point's y for only one of its
            // two edges. They also exclude horizontal edges, so the division below never divides
            // by zero.
            if ((path[i].y < point.y && path[j].y >= point.y ||
                    path[j].y < point.y && path[i].y >= point.y)
                    && (path[i].x <= point.x ||
                    path[j].x <= point.x)) {
                oddNodes ^= (path[i].x + (point.y - path[i].y) /
                        (path[j].y - path[i].y) * (path[j].x - path[i].x) <
                        point.x);
            }
            // j trails i, so the first edge joins the last vertex to the first and the polygon is
            // closed.
            j = i;
        }
        return oddNodes;
    }


    public int getMaxProgressSpace() {
        return maxProgressSpace;
    }

    /**
     * Only changes the value the getter reports; the current space is not clamped to it.
     */
    public void setMaxProgressSpace(int maxProgressSpace) {
        this.maxProgressSpace = maxProgressSpace;
    }

    public int getMaxProgressCorner() {
        return maxProgressCorner;
    }

    public void setMaxProgressCorner(int maxProgressCorner) {
        this.maxProgressCorner = maxProgressCorner;
    }

    public int getSize() {
        return size;
    }

    /**
     * Stores the value without rescaling the view, unlike sizeChange.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public int getCorner() {
        return corner;
    }

    /**
     * setCorner and setSpace only store the value. cornerChange and spaceChange are the calls that
     * update the containers and the border.
     */
    public void setCorner(int corner) {
        this.corner = corner;
    }

    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public CollageItemContainer getCollageItemContainerIsSelected() {
        return collageItemContainerIsSelected;
    }

    /**
     * Sets the target of the per-photo actions without running the selection callback, the tools
     * refresh or the mask update.
     */
    public void setCollageItemContainerIsSelected(CollageItemContainer collageItemContainerIsSelected) {
        this.collageItemContainerIsSelected = collageItemContainerIsSelected;
    }

    public int getIndexDefineCollage() {
        return indexDefineCollage;
    }

    /**
     * Stores the index only. resizeAllViewItemCollage or indexDefineCollageChange is needed to
     * move the containers.
     */
    public void setIndexDefineCollage(int indexDefineCollage) {
        this.indexDefineCollage = indexDefineCollage;
    }

    public int getTotalCollageItemContainer() {
        return totalCollageItemContainer;
    }

    /**
     * Stores the count only. totalCollageItemContainerChange is the call that adds or removes
     * containers.
     */
    public void setTotalCollageItemContainer(int totalCollageItemContainer) {
        this.totalCollageItemContainer = totalCollageItemContainer;
    }

    public int getBackgroundColorCollage() {
        return backgroundColorCollage;
    }

    /**
     * The colour reaches the border whenever one exists, including single-cell collages, while the
     * background bitmap below is skipped for a single cell.
     */
    public void setBackgroundColorCollage(int backgroundColorCollage) {
        this.backgroundColorCollage = backgroundColorCollage;

        if (viewBorder != null) {
            viewBorder.changeBackgroundColor(backgroundColorCollage);
        }
    }

    public Bitmap getBackgroundBitmapCollage() {
        return backgroundBitmapCollage;
    }

    public void setBackgroundBitmapCollage(Bitmap backgroundBitmapCollage) {
        this.backgroundBitmapCollage = backgroundBitmapCollage;

        // With a single cell the bitmap is only stored for the getter and never reaches the
        // border.
        if (viewBorder != null && totalCollageItemContainer != 1) {
            viewBorder.changeBackground(backgroundBitmapCollage);
        }
    }

    public ViewBorder getViewBorder() {
        return viewBorder;
    }

    /**
     * Replaces the border used by every later call. In collage mode init looks the border up by
     * tag again, so a value set before init does not last.
     */
    public void setViewBorder(ViewBorder viewBorder) {
        this.viewBorder = viewBorder;
    }
}
