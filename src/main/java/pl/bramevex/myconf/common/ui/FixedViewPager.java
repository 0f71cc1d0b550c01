package pl.bramevex.myconf.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import util.Logger;

/**
 * ViewPager that swallows IllegalArgumentException thrown during touch handling.
 */
public class FixedViewPager extends ViewPager {

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While a fake drag runs the pager never intercepts, so child views keep every touch.
		if(isFakeDragging()) {
			return false;
		}
		try {
			return super.onInterceptTouchEvent(event);
		} catch(IllegalArgumentException e) {
			Logger.error("FixedViewPager", 
					 (e.getMessage() != null ? e.getMessage() : "Something wrong happend in onInterceptTouchEvent"));
		}
		return false;
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		try {
			return super.onTouchEvent(event);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return false;
	}

	public FixedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
