// Stand-in for the Android-PickerView wheel (com.contrarywind.view.WheelView): a wheel that shows
// its items, five rows with the selected one in the middle; dragging turns it row by row and letting
// go reports the row it stopped on. setItems, get/setCurrentItem and setOnItemSelectedListener are the
// wheel's own way in and out; the app's subclass uses the constructor and onTouchEvent.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub's wheel turns only while the finger drags: unlike the library's wheel it has no fling
 * or easing, and it reports the row as soon as the finger lifts.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int current;
    private float offset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The library's wheel takes its items through an adapter; this list setter is the stub's own.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        current = Math.max(0, Math.min(current, this.items.size() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float center = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - row / 2, getWidth(), center - row / 2, paint);
        canvas.drawLine(0, center + row / 2, getWidth(), center + row / 2, paint);
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = current + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = center + i * row - offset;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(index), x, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                while (offset > row / 2 && current < items.size() - 1) {
                    current++;
                    offset -= row;
                }
                while (offset < -row / 2 && current > 0) {
                    current--;
                    offset += row;
                }
                offset = Math.max(-row / 2, Math.min(row / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(current);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
