/*
 * Tests three custom views under Robolectric using hand-made touch events and attribute sets.
 * PullToRefreshListView refreshes only when released while still pulled down. MyRadioGroup keeps a
 * single RadioButton checked even when the buttons sit in different nested layouts.
 * AdjustRatingStar builds one ImageView per star, and each star's clip level follows the rating.
 */
package com.brametra.logistics.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import com.brametra.logistics.base.view.AdjustRatingStar;
import com.brametra.logistics.base.view.MyRadioGroup;
import com.brametra.logistics.base.view.PullToRefreshListView;
import com.duoduo.app.shipper.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Down time and event time are equal, x is fixed at 10, and only y varies between events.
     */
    private static MotionEvent touch(int action, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
    }

    @Test
    public void pullingDownAndReleasingRefreshes() {
        PullToRefreshListView list = new PullToRefreshListView(activity, null);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        final int[] refreshed = new int[1];
        list.setOnRefreshListener(() -> refreshed[0]++);
        // Pressing at y 0, dragging to 600 and lifting there counts as one completed pull.
        list.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        list.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 600));
        list.onTouchEvent(touch(MotionEvent.ACTION_UP, 600));
        assertEquals(1, refreshed[0]);
        // onRefreshComplete returns the list to its idle state so the next gesture is judged
        // afresh.
        list.onRefreshComplete();
        // a pull that is taken back does not refresh
        list.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        list.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 600));
        // Dragging back to 0 before lifting cancels the pull, so the count stays at 1.
        list.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0));
        list.onTouchEvent(touch(MotionEvent.ACTION_UP, 0));
        assertEquals(1, refreshed[0]);
    }

    @Test
    public void radioGroupKeepsOneNestedButtonChecked() {
        LinearLayout row1 = new LinearLayout(activity), row2 = new LinearLayout(activity);
        RadioButton a = new RadioButton(activity), b = new RadioButton(activity);
        row1.addView(a);
        row2.addView(b);
        MyRadioGroup group = new MyRadioGroup(activity, null);
        group.addView(row1);
        group.addView(row2);
        a.setChecked(true);
        // Checking b unchecks a even though each button sits inside its own LinearLayout under the
        // group.
        b.setChecked(true);
        assertFalse(a.isChecked());
        // Clicking a moves the check back and clears b.
        a.performClick();
        assertTrue(a.isChecked());
        assertFalse(b.isChecked());
    }

    @Test
    public void ratingStarsFillFromTheProgressDrawable() {
        AdjustRatingStar stars = new AdjustRatingStar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.starNum, "5").addAttribute(R.attr.progressDrawable, "@drawable/rating_star_progress").build());
        // 2.5 out of 5 leaves stars 0 and 1 full and star 2 half filled. ClipDrawable levels run
        // from 0 to 10000, so half is 5000.
        stars.setRating(2.5f);
        assertEquals(5, stars.getChildCount());
        // Layer 1 of each star's LayerDrawable is the clip layer whose level shows the fill.
        ClipDrawable third = (ClipDrawable) ((LayerDrawable) ((ImageView) stars.getChildAt(2)).getDrawable()).getDrawable(1);
        assertEquals(5000, third.getLevel());
    }
}
