/*
 * Shows an image through a single Matrix so it can be panned, pinch-zoomed and double-tap-zoomed.
 * The crop window is a square whose side is the width less two horizontalPadding, centred
 * vertically. On the first global layout with a drawable, the image is scaled so its shorter side
 * fills that square, and minScale, doubleTapScale and maxScale are set from it. Touch events go to
 * the double-tap detector first, then to the scale detector and the drag code. Every change to the
 * matrix goes through constrainMatrix so the image keeps covering the square, and getVisibleBitmap
 * returns the pixels inside it.
 */
package com.taldatec.mars24.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ZoomImageView extends AppCompatImageView
        implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Each instance's first layout sets it to its own minScale * 4.
     */
    public float maxScale = 4.0F;
    /**
     * The first layout replaces this with minScale * 2.
     */
    private float doubleTapScale = 2.0F;
    /**
     * This inset is read in the first layout to pick minScale, so changing it later does not
     * recompute the scales.
     */
    private int horizontalPadding;
    private float minScale = 1.0F;
    /**
     * The flag stays true while there is no drawable, so a later layout can still set things up.
     */
    private boolean isFirstLayout = true;
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleDetector = null;
    private final Matrix matrix = new Matrix();
    private float lastFocusX;
    private float lastFocusY;
    private boolean isDragging;
    private int mTouchSlop;
    private GestureDetector mGestureDetector;
    /**
     * The pointer count of the last event; a change resets the drag anchor.
     */
    private int lastPointerCount;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ImageView.ScaleType.MATRIX);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Taps are ignored while a zoom runs, so two runnables never step the same matrix
                // at once.
                if (isAnimating) return true;
                float x = e.getX();
                float y = e.getY();
                // Example with minScale 1.5 and doubleTapScale 3: at scale 2 the image zooms to 3,
                // and at scale 3.2 it zooms back to 1.5.
                if (getScale() < doubleTapScale) {
                    postDelayed(new ZoomRunnable(doubleTapScale, x, y), 16);
                    isAnimating = true;
                } else {
                    postDelayed(new ZoomRunnable(minScale, x, y), 16);
                    isAnimating = true;
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();
        if (getDrawable() == null) {
            return true;
        }
        // A pinch only acts when it moves away from the bound it is at, and the factor is clipped
        // so the scale lands on the bound. Example with maxScale 6, scale 5.5 and factor 1.2: 6.6
        // is too big, so the factor becomes 6/5.5 ≈ 1.09.
        if ((scale < maxScale && scaleFactor > 1.0f) || (scale > minScale && scaleFactor < 1.0f)) {
            if (scaleFactor * scale < minScale) {
                scaleFactor = minScale / scale;
            }
            if (scaleFactor * scale > maxScale) {
                scaleFactor = maxScale / scale;
            }
            matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            constrainMatrix();
            setImageMatrix(matrix);
        }
        return true;
    }

    /**
     * Returns the drawable's bounds as mapped by the matrix, or an empty rectangle when there is
     * no drawable.
     */
    private RectF getMatrixRectF() {
        Matrix matrix = this.matrix;
        RectF rectF = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rectF.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a handled double tap makes this true, and then scaling and dragging skip that
        // event.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        scaleDetector.onTouchEvent(event);

        // The focus point is the average of all pointers, so a pinch also pans.
        int pointerCount = event.getPointerCount();
        float x = 0.0f;
        float y = 0.0f;
        for (int i = 0; i < pointerCount; ++i) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x = (x / pointerCount);
        y = (y / pointerCount);

        // When a finger is added or lifted, the anchor moves to the new average so the image does
        // not jump.
        if (pointerCount != this.lastPointerCount) {
            this.isDragging = false;
            this.lastFocusX = x;
            this.lastFocusY = y;
        }
        lastPointerCount = pointerCount;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dX = x - lastFocusX;
                float dY = y - lastFocusY;

                // Dragging starts once the move from the anchor reaches the touch slop, and then
                // stays on until the pointer count changes.
                if (!isDragging) {
                    isDragging = exceedsTouchSlop(dX, dY);
                }
                if (isDragging && getDrawable() != null) {
                    RectF rect = getMatrixRectF();
                    // An axis where the image is no bigger than the square is not panned.
                    if (rect.width() <= (getWidth() - 2*horizontalPadding)) {
                        dX = 0f;
                    }
                    if (rect.height() <= (getHeight() - 2*getHVerticalPadding())) {
                        dY = 0f;
                    }
                    matrix.postTranslate(dX, dY);
                    constrainMatrix();
                    setImageMatrix(matrix);
                }

                lastFocusX = x;
                lastFocusY = y;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resetting the count makes the next gesture start a fresh anchor.
                lastPointerCount = 0;
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Scaling is always uniform, so the X scale stands for both axes.
     */
    public final float getScale() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is removed again in onDetachedFromWindow.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (isFirstLayout) {
            Drawable drawable = getDrawable();
            if (drawable == null) return;
            int width = getWidth();
            int height = getHeight();
            int imageWidth = drawable.getIntrinsicWidth();
            int imageHeight = drawable.getIntrinsicHeight();
            // x is the side of the square crop window.
            int x = getWidth() - 2 * horizontalPadding;

            // Each branch scales the shorter side to x. Example with x = 1000 and a 2000x1500
            // image: max(0.5, 0.667) = 0.667, giving 1333x1000. A 400x800 image gets 1000/400 =
            // 2.5. If a side equals x exactly and no branch matches, the scale stays 1.
            float scale = 1.f;
            if (imageWidth > x && imageHeight < x) {
                scale = x * 1.0f / imageHeight;
            } else if (imageHeight > x && imageWidth < x) {
                scale = x * 1.0f / imageWidth;
            } else if (imageWidth > x && imageHeight > x) {
                scale = Math.max(x * 1.0f / imageWidth, x * 1.0f / imageHeight);
            }
            // 放大
            if (imageWidth < x && imageHeight > x) {
                scale = x * 1.0f / imageWidth;
            } else if (imageHeight < x && imageWidth > x) {
                scale = x * 1.0f / imageHeight;
            } else if (imageWidth < x && imageHeight < x) {
                scale = Math.max(x * 1.0f / imageWidth, x * 1.0f / imageHeight);
            }

            minScale = scale;
            doubleTapScale = minScale * 2;
            maxScale = minScale * 4;

            // The image is centred first, using integer division, and then scaled about the view
            // centre so it stays centred.
            matrix.postTranslate((width - imageWidth) / 2, (height - imageHeight) / 2);
            matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);

            setImageMatrix(matrix);

            isFirstLayout = false;
        }
    }
    /**
     * Steps the scale by a fixed factor every 16 ms until it passes the target, then corrects it
     * exactly. Example from 1.5 to 3: 1.5*1.07^10 ≈ 2.95 keeps going, 1.5*1.07^11 ≈ 3.16 stops,
     * and the last step multiplies by 3/3.16.
     */
    private class ZoomRunnable implements Runnable {

        private float x;
        private float y;
        private float scaleStep;
        private float targetScale;

        public ZoomRunnable(float targetScale, float x, float y) {
            this.targetScale = targetScale;
            this.x = x;
            this.y = y;
            // The direction is fixed when the runnable is built, from the scale at that moment.
            if (getScale() < this.targetScale) {
                scaleStep = 1.07F;
            } else {
                scaleStep = 0.93f;
            }
        }

        @Override
        public void run() {
            matrix.postScale(scaleStep, scaleStep, x, y);
            constrainMatrix();
            setImageMatrix(matrix);
            float scale = getScale();

            if ((scaleStep > 1f && scale < targetScale) || (scaleStep < 1f && targetScale < scale)) {
                postDelayed(this, 16);
            } else {
                float deltaScale = targetScale / scale;
                matrix.postScale(deltaScale, deltaScale, x, y);
                constrainMatrix();
                setImageMatrix(matrix);
                // Clearing the flag lets the next double tap start a new zoom.
                isAnimating = false;
            }
        }
    }
    private boolean isAnimating;
    /**
     * Renders the whole view, then crops the square window. Example with a 1080x1920 view and
     * padding 40: the side is 1000 and the top is (1920-1000)/2 = 460.
     */
    public Bitmap getVisibleBitmap() {
        Bitmap bm = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas imgCanvas = new Canvas(bm);
        draw(imgCanvas);
        bm = Bitmap.createBitmap(bm, horizontalPadding, getHVerticalPadding(), getWidth() - 2 * horizontalPadding, getWidth() - 2 * horizontalPadding);
        return bm;
    }

    private void constrainMatrix() {
        float addedX = 0f;
        float addedY = 0f;
        RectF mRect = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();

        // Edges are only pulled in along an axis where the image covers the window, with 0.01
        // allowed for float error. Then a gap on either side is closed by moving that edge to the
        // window edge.
        if (mRect.width() + 0.01 >= width - 2 * horizontalPadding) {
            if (mRect.left > horizontalPadding) {
                addedX = -mRect.left + horizontalPadding;
            }
            if (mRect.right < width - horizontalPadding) {
                addedX = width - horizontalPadding - mRect.right;
            }
        }
        if (mRect.height() + 0.01 >= height - 2 * getHVerticalPadding()) {
            if (mRect.top > getHVerticalPadding()) {
                addedY = -mRect.top + getHVerticalPadding();
            }
            if (mRect.bottom < height - getHVerticalPadding()) {
                addedY = height - getHVerticalPadding() - mRect.bottom;
            }
        }
        matrix.postTranslate(addedX, addedY);
    }

    private boolean exceedsTouchSlop(float dX, float dY) {
        // The Euclidean distance of the move is compared with the system touch slop.
        return Math.sqrt(dX * dX + dY * dY) >= mTouchSlop;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    private int getHVerticalPadding() {
        // This centres the square vertically: (height - side) / 2.
        return (getHeight() - (getWidth() - 2 * horizontalPadding)) / 2;
    }
}
