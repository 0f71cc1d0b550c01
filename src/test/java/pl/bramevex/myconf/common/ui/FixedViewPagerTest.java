/*
 * Exercises FixedViewPager's touch interception on top of the ViewPager class. It checks that a
 * clear sideways drag is intercepted except during a fake drag, and that a move event whose
 * pointer id was never seen is logged and refused instead of throwing.
 */
package pl.bramevex.myconf.common.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FixedViewPagerTest {

	/**
	 * JUnit creates a new instance for each test, so each test starts with an unused pager.
	 */
	private final FixedViewPager pager = new FixedViewPager(RuntimeEnvironment.getApplication(),
			Robolectric.buildAttributeSet().build());

	/**
	 * The down at (10, 10) records pointer 0, and the move to (200, 12) gives dx 190 and dy 2.
	 * That exceeds the touch slop and is mostly horizontal, so the drag counts as sideways.
	 */
	private boolean dragSideways() {
		pager.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		return pager.onInterceptTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 200, 12, 0));
	}

	@Test
	public void interceptsASidewaysDragButNotDuringAFakeDrag() {
		assertTrue(dragSideways());
		pager.beginFakeDrag();
		// The ViewPager stub's onInterceptTouchEvent never reads the fake-drag flag, so this false
		// comes from FixedViewPager itself.
		assertFalse(dragSideways());
	}

	@Test
	public void lostPointerIsLoggedNotThrown() {
		pager.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		PointerProperties other = new PointerProperties();
		other.id = 1;
		PointerCoords coords = new PointerCoords();
		coords.x = 200;
		// The move carries only pointer id 1, while the down recorded id 0. findPointerIndex
		// therefore returns -1, which makes the ViewPager stub throw IllegalArgumentException.
		MotionEvent lost = MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 1, new PointerProperties[] {other},
				new PointerCoords[] {coords}, 0, 0, 1, 1, 0, 0, 0, 0);

		assertFalse(pager.onInterceptTouchEvent(lost));
		assertFalse(pager.onTouchEvent(lost));
		assertFalse(ShadowLog.getLogsForTag("FixedViewPager").isEmpty());
	}
}
