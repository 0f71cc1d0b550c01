/*
 * Stand-in for androidx's ViewPager, which no registry reachable here serves: pages side by side,
 * each the pager's full size, and a sideways drag past the touch slop that scrolls between them.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

    private final int touchSlop;
    private int activePointerId;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private boolean fakeDragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int index = pointerIndex(event);
                float dx = Math.abs(event.getX(index) - lastX);
                if (dx > touchSlop && dx > Math.abs(event.getY(index) - lastY)) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            // A down remembers the pointer, an up or cancel ends the drag.
            onInterceptTouchEvent(event);
            return true;
        }
        float x = event.getX(pointerIndex(event));
        if (!dragging && Math.abs(x - lastX) > touchSlop) {
            dragging = true;
        }
        if (dragging) {
            scrollBy((int) (lastX - x), 0);
            lastX = x;
        }
        return true;
    }

    /** A device's MotionEvent throws IllegalArgumentException for a lost pointer; do the same. */
    private int pointerIndex(MotionEvent event) {
        int index = event.findPointerIndex(activePointerId);
        if (index < 0) {
            throw new IllegalArgumentException("pointerIndex out of range");
        }
        return index;
    }

    /**
     * Only sets a flag and always returns true. androidx's ViewPager returns false while a real
     * drag is under way and also sets up fake-drag motion; here, as well, touch handling never
     * reads the flag.
     */
    public boolean beginFakeDrag() {
        fakeDragging = true;
        return true;
    }

    /**
     * androidx's ViewPager throws IllegalStateException when no fake drag is in progress. This
     * stub just clears the flag.
     */
    public void endFakeDrag() {
        fakeDragging = false;
    }

    public boolean isFakeDragging() {
        return fakeDragging;
    }
}
