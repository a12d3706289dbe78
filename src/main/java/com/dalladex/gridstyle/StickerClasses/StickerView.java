/*
 * Provides an abstract draggable sticker: a FrameLayout that wraps a subclass-supplied main view
 * with a translucent border and four corner handles (edit top left, delete top right, rotate
 * bottom left, resize bottom right). One touch listener serves the body and the rotate and scale
 * handles, telling them apart by view tag. The body drags within clamped bounds, the rotate handle
 * turns the sticker to follow the finger's angle around its centre, and the scale handle edits
 * layout width and height. Gesture state is written on ACTION_DOWN into -1-initialised fields and
 * read on ACTION_MOVE through static get/set helpers; centerX and centerY are static and shared.
 */
package com.dalladex.gridstyle.StickerClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.dalladex.gridstyle.R;

public abstract class StickerView extends FrameLayout {
    /**
     * Side of the square sticker in dp before any resizing; init turns it into pixels, and the
     * scale handle uses 150 dp, halved, as its lower size bound.
     */
    private static final int SELF_SIZE_DP = 150;
    /**
     * Side in dp of each corner handle; a third of its pixel size becomes the margin around the
     * main view and border, so the handles overlap the content's corners.
     */
    private static final int BUTTON_SIZE_DP = 26;
    public static final String TAG = "com.example.instantquotes";
    /**
     * Set through setOperationListener; the drag branch checks it for null before each call.
     */
    public OperationListener operationListener;
    /**
     * Screen-space pivot for the gesture math, static and therefore shared by every StickerView: a
     * rotate MOVE writes a half-size centre, a scale DOWN a quarter-size point, and a scale MOVE
     * reads whichever was written last by any sticker.
     */
    public static double centerX;
    public static double centerY;
    /**
     * Starting inset in pixels for the BorderView rectangle; onDraw replaces all four sides before
     * drawing, so this value does not reach the drawn rectangle.
     */
    public int borderInset;
    private BorderView iv_border;
    private ImageView iv_scale;
    private ImageView iv_delete;
    private ImageView iv_edit;
    private ImageView iv_rotate;
    /**
     * Sticker position recorded when a scale gesture starts; -1 means nothing has been recorded
     * yet.
     */
    private float this_orgX;
    private float this_orgY;
    private float this_orgZ;
    /**
     * Raw screen coordinates of the previous pointer point seen by the scale or rotate handle;
     * each scale MOVE measures against them and then replaces them.
     */
    private float scale_orgX;
    private float scale_orgY;
    private float scale_orgZ;
    /**
     * Layout width and height captured when a scale gesture starts.
     */
    private double scale_orgWidth;
    private double scale_orgHeight;
    /**
     * The rotate MOVE copies the rotate_new values into these origin fields.
     */
    private float rotate_orgX;
    private float rotate_orgY;
    private float rotate_newX;
    private float rotate_newY;
    /**
     * Raw pointer position of the previous drag event; each drag MOVE shifts the sticker by the
     * difference and then stores the current point, so movement is incremental.
     */
    private float move_orgX;
    private float move_orgY;
    public StickerTextView textView;

    /**
     * Each constructor sets the gesture fields to the -1 sentinel and the border inset before
     * init, which builds the children and attaches the listeners that later read those fields.
     */
    public StickerView(Context context) {
        super(context);
        borderInset = 70;
        this.this_orgX = -1;
        this.this_orgY = -1;
        this.this_orgZ = -1;

        this.scale_orgX = -1;
        this.scale_orgY = -1;
        this.scale_orgZ = -1;
        this.scale_orgWidth = -1;
        this.scale_orgHeight = -1;

        this.rotate_orgX = -1;
        this.rotate_orgY = -1;
        this.rotate_newX = -1;
        this.rotate_newY = -1;

        this.move_orgX = -1;
        this.move_orgY = -1;
        // init calls the abstract getMainView while this superclass constructor is still running,
        // before the subclass's own field initialisers have run, so the main view must not depend
        // on them.
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderInset = 70;
        this.this_orgX = -1;
        this.this_orgY = -1;
        this.this_orgZ = -1;

        this.scale_orgX = -1;
        this.scale_orgY = -1;
        this.scale_orgZ = -1;
        this.scale_orgWidth = -1;
        this.scale_orgHeight = -1;

        this.rotate_orgX = -1;
        this.rotate_orgY = -1;
        this.rotate_newX = -1;
        this.rotate_newY = -1;

        this.move_orgX = -1;
        this.move_orgY = -1;
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderInset = 70;
        this.this_orgX = -1;
        this.this_orgY = -1;
        this.this_orgZ = -1;

        this.scale_orgX = -1;
        this.scale_orgY = -1;
        this.scale_orgZ = -1;
        this.scale_orgWidth = -1;
        this.scale_orgHeight = -1;

        this.rotate_orgX = -1;
        this.rotate_orgY = -1;
        this.rotate_newX = -1;
        this.rotate_newY = -1;

        this.move_orgX = -1;
        this.move_orgY = -1;
        init(context);
    }

    /**
     * These static accessors take the sticker explicitly so the anonymous listener can read and
     * write the enclosing instance's fields; each setter returns the value it stored.
     */
    public static float getMoveOrgX(StickerView mStickerView) {
        return mStickerView.move_orgX;

    }

    // Scales by densityDpi / 180
    private static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example at densityDpi 360, 26 dp gives 26 * 2 = 52 px and 150 dp gives 300 px; the
        // int cast drops any fraction.
        float px = dp * ((float) metrics.densityDpi / 180.0F);
        return (int) px;
    }

    public static float setThisOrgX(StickerView mStickerView, float x) {
        mStickerView.this_orgX = x;
        return x;
    }

    public static float setThisOrgY(StickerView mStickerView, float x) {
        mStickerView.this_orgY = x;
        return x;
    }

    public static float setMoveOrgX(StickerView mStickerView, float x) {
        mStickerView.move_orgX = x;
        return x;
    }


    public static float getMoveOrgY(StickerView mStickerView) {
        return mStickerView.move_orgY;
    }

    public static float setMoveOrgY(StickerView mStickerView, float y) {
        mStickerView.move_orgY = y;
        return y;
    }

    public static double setScaleOrgWidth(StickerView mStickerView, double width) {
        mStickerView.scale_orgWidth = width;
        return width;
    }

    public static double setScaleOrgHeight(StickerView mStickerView, double height) {
        mStickerView.scale_orgHeight = height;
        return height;
    }

    /**
     * Euclidean distance between the two points; for (0, 0) and (3, 4) it returns 5.
     */
    private double getLength(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow((y2 - y1), 2) + Math.pow((x2 - x1), 2));

    }



    /**
     * Converts raw coordinates into the parent's frame by subtracting the parent's X and Y,
     * logging both offsets; it requires a parent, since getParent() is cast and dereferenced.
     */
    private float[] getRelativePos(float x, float y) {
        Log.v("sam", "getRelativePos getX:" + ((View) getParent()).getX());
        Log.v("sam", "getRelativePos getY:" + ((View) getParent()).getY());
        return new float[]{x - ((View) getParent()).getX(), y - ((View) getParent()).getY()};
    }

    //Length
    public static double lengthBetween(StickerView mStickerView, double x1, double y1, double x2, double y2) {
        return mStickerView.getLength(x1, y1, x2, y2);
    }

    /**
     * Same Euclidean distance as getLength, so widthBetween and lengthBetween agree for equal
     * arguments and the scale MOVE grows or shrinks width and height on the same test.
     */
    private double getWidth1(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow((y2 - y1), 2) + Math.pow((x2 - x1), 2));
    }

    //Width
    public static double widthBetween(StickerView mStickerView, double x1, double y1, double x2, double y2) {
        return mStickerView.getWidth1(x1, y1, x2, y2);
    }

    public static int dpToPx(float dp, Context context) {
        return convertDpToPixel(dp, context);
    }

    private void init(Context context) {
        iv_border = new BorderView(context);
        iv_scale = new ImageView(context);
        iv_delete = new ImageView(context);
        iv_edit = new ImageView(context);
        iv_rotate = new ImageView(context);

        iv_scale.setImageResource(R.drawable.zoom_sticker);
        iv_delete.setImageResource(R.drawable.cancel_sticker);
        iv_edit.setImageResource(R.drawable.edit_sticker);
        iv_rotate.setImageResource(R.drawable.rotate_sticker);
        // The touch listener identifies the sticker body by this tag; each child gets its own tag
        // below.
        this.setTag("DraggableViewGroup");

        iv_border.setTag("iv_border");
        iv_scale.setTag("iv_scale");
        iv_delete.setTag("iv_delete");
        iv_edit.setTag("iv_edit");
        iv_rotate.setTag("iv_rotate");
        // The visible frame comes from this gray_back drawable shown at 30% opacity over the main
        // view.
        iv_border.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_back));
        iv_border.setAlpha(0.3f);

        // Example at densityDpi 360: size is 52 px, padding 17 px and selfSize 300 px.
        int size = convertDpToPixel(BUTTON_SIZE_DP, getContext());
        int padding = size / 3;
        int selfSize = convertDpToPixel(SELF_SIZE_DP, getContext());

        LayoutParams params = new LayoutParams(selfSize, selfSize);

        // The main view and the border both fill the sticker minus padding on each side, so with
        // the example numbers each is 266 by 266 px inside a 300 px sticker.
        LayoutParams mainPicParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainPicParams.setMargins(padding, padding, padding, padding);

        LayoutParams stickerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        stickerParams.setMargins(padding, padding, padding, padding);

        LayoutParams scaleParams = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        scaleParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        LayoutParams deleteParams = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        deleteParams.gravity = Gravity.TOP | Gravity.RIGHT;

        LayoutParams editParams = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        editParams.gravity = Gravity.TOP | Gravity.LEFT;

        LayoutParams rotateParams = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        rotateParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

        // Gives the sticker its initial square size; the scale handle later edits these same
        // params in place.
        this.setLayoutParams(params);

        // Order matters in a FrameLayout: later children draw on top, so the border overlays the
        // main view and the handles sit above both and are offered touches first.
        addView(getMainView(), stickerParams);
        addView(iv_border, mainPicParams);

        addView(iv_scale, scaleParams);
        addView(iv_delete, deleteParams);
        addView(iv_edit, editParams);
        addView(iv_rotate, rotateParams);

        // Only the body and the rotate and scale handles share mTouchListener; delete and edit
        // react through click listeners.
        setOnTouchListener(mTouchListener);
        iv_rotate.setOnTouchListener(mTouchListener);
        iv_scale.setOnTouchListener(mTouchListener);

        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the sticker detaches itself; the parent check
                // avoids casting null once the view is already detached.
                operationListener.onDelete();
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(StickerView.this);
                }
            }
        });

        iv_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands this sticker's text view to the img_effect object held statically on
                // My_Application and asks it to show the text for editing.
                My_Application.img_effect.textView = getCurrentTextView();
                My_Application.img_effect.showTextForEdit();
            }
        });

    }

    /**
     * Chooses a branch by the touched view's tag: body drag, rotate handle or scale handle.
     * Returning true consumes the event so later MOVE and UP events of the gesture keep arriving
     * here.
     */
    public OnTouchListener mTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getTag().equals("DraggableViewGroup")) {
                float nextX;
                float nextY;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://When the first finger touched the screen
                        setMoveOrgX(StickerView.this, event.getRawX());
                        setMoveOrgY(StickerView.this, event.getRawY());
                        if (operationListener != null) {
                            // Both callbacks receive this anonymous listener, not the sticker
                            // itself.
                            operationListener.onEdit(this);
                        }
                        if (operationListener != null) {
                            operationListener.onTop(this);
                        }
                        // Double-tap test: a DOWN more than 200 ms after the recorded time only
                        // records the new time; one within 200 ms fires onClick and leaves the
                        // recorded time alone. Taps at 1000 and 1150 ms fire onClick on the
                        // second; a third at 1300 ms is 300 ms past 1000 and starts a new window.
                        // preClicktime starts at 0, so the first tap always records.
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - getPreClicktime(StickerView.this) > doubleClickTimeLimit) {
                            setPreClicktime(StickerView.this, currentTime);
                        } else {
                            if (operationListener != null)
                                operationListener.onClick(event);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE://When the finger is moving on screen
                        // Delta from the previous event; with getX() at 200 and raw X moving from
                        // 500 to 530, nextX is 230.
                        float dx = event.getRawX() - getMoveOrgX(StickerView.this);
                        float dy = event.getRawY() - getMoveOrgY(StickerView.this);

                        nextX = getX() + dx;
                        nextY = getY() + dy;

                        // The clamp lets the sticker go up to 100 px past the left and top edges
                        // and keeps its left edge at most 150 px, and its top at most 50 px, short
                        // of the size stored in SlideApplication; with a width of 1080, nextX is
                        // capped at 930.
                        if (nextX < -100) {
                            nextX = -100;
                        }
                        int widthX = (int) SlideApplication.width;
                        widthX -= 150;
                        if (nextX > widthX) {
                            nextX = widthX;
                        }
                        if (nextY < -100) {
                            nextY = -100;
                        }
                        int heightY = (int) SlideApplication.height;
                        heightY -= 50;
                        if (nextY > heightY) {
                            nextY = heightY;
                        }

                        setX(nextX);
                        setY(nextY);

                        // Storing the current point makes the next delta relative to this event
                        // rather than to the gesture start.
                        setMoveOrgX(StickerView.this, event.getRawX());
                        setMoveOrgY(StickerView.this, event.getRawY());
                        break;
                    case MotionEvent.ACTION_UP://When some finger release screen()

                        break;
                    case MotionEvent.ACTION_OUTSIDE://When the finger out of the screen
                        break;
                }


            } else if (v.getTag().equals("iv_rotate")) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://When the first finger touched the screen
                        break;
                    case MotionEvent.ACTION_MOVE://When the finger is moving on screen
                        // The centre is rebuilt on every MOVE from the parent's offset, the
                        // sticker's position and half its size. Raw coordinates are
                        // screen-relative, so the status bar height is added to the Y centre; if
                        // that dimen is not found its id is 0 and no offset is added.
                        float viewX = getX();
                        float viewParentX = ((View) getParent()).getX();
                        float viewWidth = getWidth();
                        int heightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        double statusBarHeight = 0;
                        if (heightId > 0) {
                            statusBarHeight = getResources().getDimensionPixelSize(heightId);
                        }
                        float viewY = getY();
                        float viewParentY = ((View) getParent()).getY();
                        float viewHeight = getHeight();
                        centerX = viewParentX + viewX + viewWidth / 2;
                        centerY = viewParentY + viewY + statusBarHeight + viewHeight / 2;

                        // Angle of the finger around the centre in degrees, with screen Y growing
                        // downward.
                        double tmpAngle = Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX) * 180 / Math.PI;

                        String tmpTitle = TAG;

                        // The 135 degree offset gives rotation zero when the finger lies on the
                        // centre's lower-left diagonal, where the rotate handle sits on an
                        // unrotated square sticker: dx is negative and dy positive by equal
                        // amounts, atan2 gives 135, and 135 - 135 = 0. A finger straight to the
                        // right gives 0 - 135 = -135.
                        setRotation((float) tmpAngle - 135);

                        setScaleOrgX(StickerView.this, event.getRawX());
                        setScaleOrgY(StickerView.this, event.getRawY());

                        setRotateOrgX(StickerView.this, getRotateNewX(StickerView.this));
                        setRotateOrgY(StickerView.this, getRotateNewY(StickerView.this));

                        break;
                    case MotionEvent.ACTION_UP://When some finger release screen()

                        break;
                    case MotionEvent.ACTION_OUTSIDE://When the finger out of the screen...
                        break;
                }
            } else if (v.getTag().equals("iv_scale")) {


                float viewX = 0, viewY = 0, viewParentX = 0, viewParentY = 0;
                float viewWidth = 0, viewHeight = 0;
                double statusBarHeight = 0;
                int heightId = 0;
                double preLength = 0, curLength = 0, preWidth = 0, curWidth = 0;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://When the first finger touched the screen

                        // A scale gesture starts by recording the sticker position, the raw
                        // pointer as both scale and rotate origin, and the current layout width
                        // and height.
                        setThisOrgX(StickerView.this, getX());
                        setThisOrgY(StickerView.this, getY());

                        setScaleOrgX(StickerView.this, event.getRawX());
                        setScaleOrgY(StickerView.this, event.getRawY());

                        setScaleOrgWidth(StickerView.this, getLayoutParams().width);
                        setScaleOrgHeight(StickerView.this, getLayoutParams().height);

                        setRotateOrgX(StickerView.this, event.getRawX());
                        setRotateOrgY(StickerView.this, event.getRawY());

                        viewX = getX();
                        viewParentX = ((View) getParent()).getX();
                        viewWidth = getWidth();
                        heightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (heightId > 0) {
                            statusBarHeight = getResources().getDimensionPixelSize(heightId);
                        }
                        viewY = getY();
                        viewParentY = ((View) getParent()).getY();
                        viewHeight = getHeight();
                        // Unlike the rotate branch, the pivot here is the parent offset plus
                        // position plus a quarter of the width and height, plus the status bar on
                        // Y; it goes into the static centre that each following scale MOVE
                        // compares against.
                        centerX = viewParentX + viewX + viewWidth / 4;
                        centerY = viewParentY + viewY + statusBarHeight + viewHeight / 4;

                        break;
                    case MotionEvent.ACTION_MOVE://When the finger is moving on screen

                        viewX = getX();
                        viewParentX = ((View) getParent()).getX();
                        viewWidth = getWidth();
                        heightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (heightId > 0) {
                            statusBarHeight = getResources().getDimensionPixelSize(heightId);
                        }
                        viewY = getY();
                        viewParentY = ((View) getParent()).getY();
                        viewHeight = getHeight();

                        // preLength is the distance from the centre to the previous pointer point
                        // and curLength to the current one, so growth means the finger moved away
                        // from the centre.
                        preLength = lengthBetween(StickerView.this, centerX, centerY, getScaleOrgX(StickerView.this), getScaleOrgY(StickerView.this));
                        curLength = lengthBetween(StickerView.this, centerX, centerY, event.getRawX(), event.getRawY());
                        preWidth = widthBetween(StickerView.this, centerX, centerY, getScaleOrgX(StickerView.this)
                                , getScaleOrgY(StickerView.this));
                        curWidth = widthBetween(StickerView.this, centerX, centerY, event.getRawX(), event.getRawY());
                        // Minimum-size threshold: at densityDpi 360 this is 300 px, so width or
                        // height shrinks only while above 150 px; the test comes before the
                        // subtraction, so a single step can end somewhat below it.
                        int size = dpToPx(150, getContext());
                        // Only a pointer right of and below the centre resizes; anywhere else the
                        // branch returns false without moving the scale origin, so the next
                        // resizing step measures from the last point inside that quadrant.
                        if (event.getRawX() > centerX && event.getRawY() > centerY) {

                            if (curLength > preLength) {
                                //scale up
                                double addScaleY = Math.abs(event.getRawY() - getScaleOrgY(StickerView.this));

                                System.out.println("@@@@@@@@@@@");
                                ViewGroup.LayoutParams params = getLayoutParams();
                                // Height grows by the absolute vertical step since the previous
                                // event; from 300 with the pointer moving from Y 800 to 812 it
                                // becomes 312, and the compound assignment narrows the double back
                                // to int.
                                params.height += addScaleY;
                                // refreshLayout gets false after a height change and true after a
                                // width change.
                                refreshLayout(false);
                            } else if (curLength < preLength) {
                                if (getLayoutParams().height > size / 2) {
                                    //scale down
                                    System.out.println("!!!!!!!");
                                    double addScaleY = Math.abs(event.getRawY() - getScaleOrgY(StickerView.this));
                                    ViewGroup.LayoutParams params = getLayoutParams();
                                    params.height -= addScaleY;
                                    refreshLayout(false);
                                }
                            }


                            if (curWidth > preWidth) {
                                //scale up
                                System.out.println("^^^^^^^");
                                // Width changes by the absolute horizontal step under the same
                                // distance test as the height, since curWidth and preWidth equal
                                // curLength and preLength.
                                double addScaleX = Math.abs(event.getRawX() - getScaleOrgX(StickerView.this));
                                event.getRawX();

                                ViewGroup.LayoutParams params = getLayoutParams();
                                params.width += addScaleX;
                                refreshLayout(true);
                            }
                            if (curWidth < preWidth) {

                                if (getLayoutParams().width > size / 2) {
                                    //scale down
                                    System.out.println("%%%%%%");
                                    double addScaleX = Math.abs(event.getRawX() - getScaleOrgX(StickerView.this));
                                    event.getRawX();

                                    ViewGroup.LayoutParams params = getLayoutParams();
                                    params.width -= addScaleX;
                                    refreshLayout(true);

                                }
                            }

                        } else {
                            return false;
                        }

                        // Updating the origin makes each step relative to the previous event;
                        // requestLayout applies the edited layout params.
                        setScaleOrgX(StickerView.this, event.getRawX());
                        setScaleOrgY(StickerView.this, event.getRawY());
                        postInvalidate();
                        requestLayout();
                        break;
                    case MotionEvent.ACTION_UP://When some finger release screen()
                        System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                        break;
                    case MotionEvent.ACTION_OUTSIDE://When the finger out of the screen...
                        break;
                }
            }
            return true;
        }


    };
    /**
     * Returns false for every event, so a view given this listener falls back to its own touch
     * handling.
     */
    public OnTouchListener mTouchlistener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };
    /**
     * Double-tap window in milliseconds, checked on the body's ACTION_DOWN.
     */
    private final long doubleClickTimeLimit = 200;
    /**
     * Time of the last tap that opened a new window; it starts at 0.
     */
    private long preClicktime;

    public static long getPreClicktime(StickerView mStickerView) {
        return mStickerView.preClicktime;
    }

    public static long setPreClicktime(StickerView mStickerView, long time) {
        mStickerView.preClicktime = time;
        return time;
    }

    public static float getScaleOrgX(StickerView mStickerView) {
        return mStickerView.scale_orgX;
    }

    public static float setScaleOrgX(StickerView mStickerView, float x) {
        mStickerView.scale_orgX = x;
        return x;
    }

    public static float getScaleOrgY(StickerView mStickerView) {
        return mStickerView.scale_orgY;
    }

    public static float setScaleOrgY(StickerView mStickerView, float y) {
        mStickerView.scale_orgY = y;
        return y;
    }

    public static float setRotateOrgX(StickerView mStickerView, float x) {
        mStickerView.rotate_orgX = x;
        return x;
    }

    public static float getRotateNewX(StickerView mStickerView) {
        return mStickerView.rotate_newX;
    }

    public static float setRotateOrgY(StickerView mStickerView, float y) {
        mStickerView.rotate_orgY = y;
        return y;
    }

    public static float getRotateNewY(StickerView mStickerView) {
        return mStickerView.rotate_newY;
    }

    /**
     * INVISIBLE keeps each view's space in the layout, so the main view stays where it is, and
     * invisible handles are not sent touches.
     */
    public void setControlItemsHidden(boolean isHidden) {
        if (isHidden) {
            iv_border.setVisibility(View.INVISIBLE);
            iv_scale.setVisibility(View.INVISIBLE);
            iv_delete.setVisibility(View.INVISIBLE);
            iv_edit.setVisibility(View.INVISIBLE);
            iv_rotate.setVisibility(View.INVISIBLE);
        } else {
            iv_border.setVisibility(View.VISIBLE);
            iv_scale.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
            iv_edit.setVisibility(View.VISIBLE);
            iv_rotate.setVisibility(View.VISIBLE);
        }
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Supplies the sticker's content; init calls it once during construction and places it under
     * the border and handles.
     */
    public abstract View getMainView();

    /**
     * Empty hook called after each scale step, with true when the width changed and false when the
     * height changed; a subclass can override it to lay out its content again.
     */
    public void refreshLayout(boolean isX) {
    }


    /**
     * Callbacks for the sticker's host: onDelete before removal, onEdit and onTop on each body
     * DOWN with the shared touch listener as argument, and onClick on a second DOWN within the
     * double-tap window.
     */
    public interface OperationListener {
        void onDelete();

        void onEdit(View.OnTouchListener mTouchlistener);

        void onClick(MotionEvent event);

        void onTop(View.OnTouchListener mTouchlistener);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Inner class, so it can read the enclosing sticker's borderInset.
     */
    public class BorderView extends View {
        public BorderView(Context context) {
            super(context);
        }

        public BorderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BorderView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            LayoutParams params = (LayoutParams) getLayoutParams();
            // All four sides set here are replaced next; with padding 17 on a 300 px sticker,
            // getLeft() is 17 and leftMargin 17, so left becomes 0 and right becomes 283 - 17 =
            // 266, the border view's own width.
            Rect rect = new Rect(borderInset, borderInset, canvas.getWidth() - borderInset, canvas.getHeight() - borderInset);
            rect.left = getLeft() - params.leftMargin;
            rect.top = getTop() - params.topMargin;
            rect.right = getRight() - params.rightMargin;
            rect.bottom = getBottom() - params.bottomMargin;

            Paint paint = new Paint();
            paint.setStrokeWidth(7.0f);
            // With a transparent colour the stroke leaves the canvas unchanged under default
            // blending, so what shows is the translucent gray_back background set in init.
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);
        }
    }

    /**
     * Returns the text view that the edit handle hands over for editing.
     */
    public abstract StickerTextView getCurrentTextView();

    /**
     * Lets a subclass show or clear its own highlight.
     */
    public abstract void setHighlighted(boolean highlighted);
}
