/*
 * Builds the crop screen from one child and one overlay. The constructor adds a full-size
 * ZoomImageView that shares this layout's horizontal padding, dispatchDraw paints the frame over
 * it after the children are drawn, and clip() asks the zoom view for its visible bitmap.
 */
package com.taldatec.mars24.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * The avatar crop screen's view: a ZoomImageView to pan and zoom the picture, under a square
 * frame with the outside darkened; clip() returns the part of the picture inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {
    private final ZoomImageView zoomImageView;
    private final int horizontalPadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 20 dp in pixels: at xhdpi (density 2) it is 40 px. The same value sets both the
        // zoom view's padding and the frame's side margins.
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        zoomImageView = new ZoomImageView(context);
        zoomImageView.setHorizontalPadding(horizontalPadding);
        addView(zoomImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setImageBitmap(Bitmap bitmap) {
        zoomImageView.setImageBitmap(bitmap);
    }

    public Bitmap clip() {
        return zoomImageView.getVisibleBitmap();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The frame is a square as wide as the view minus both margins, centred vertically. A 720
        // x 1280 px view with 40 px margins gives side 640 and top (1280 - 640) / 2 = 320.
        int side = getWidth() - 2 * horizontalPadding;
        int top = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        // Four rectangles cover the areas above, below, left and right of the square, leaving its
        // inside undimmed. The alpha byte 0xAA (170 of 255) makes them about two-thirds opaque.
        canvas.drawRect(0, 0, getWidth(), top, paint);
        canvas.drawRect(0, top + side, getWidth(), getHeight(), paint);
        canvas.drawRect(0, top, horizontalPadding, top + side, paint);
        canvas.drawRect(getWidth() - horizontalPadding, top, getWidth(), top + side, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        // The white outline is drawn last, after the style switches to STROKE, so it lies on top
        // of the dimmed edges.
        canvas.drawRect(horizontalPadding, top, horizontalPadding + side, top + side, paint);
    }
}
