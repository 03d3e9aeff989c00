/*
 * Checks DialogBuilder's dialog. With no title set, the title view is gone and the confirm button
 * shows its label. Clicking confirm runs its listener once and dismisses the dialog. A cancel
 * button with a null listener only dismisses.
 */
package com.brametra.logistics.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.brametra.logistics.R;
import com.brametra.logistics.base.utils.DialogUtil.DialogBuilder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogUtilTest {

    @Test
    public void buttonRunsItsListenerThenClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicked = new ArrayList<String>();
        new DialogBuilder(activity).setMessage("确定注销本帐号？").setPositiveButton("确定", v -> clicked.add("ok")).setNegativeButton("取消", null).show();
        // show() creates the dialog inside the builder, so the test finds it through Robolectric's
        // record of the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView confirm = (TextView) dialog.findViewById(R.id.confirm);
        assertEquals("确定", confirm.getText().toString());
        // No title was set, so the title view must be GONE rather than shown empty.
        assertEquals(View.GONE, dialog.findViewById(R.id.title).getVisibility());
        confirm.performClick();
        assertEquals(1, clicked.size());
        // The listener ran exactly once and the dialog closed on the same click.
        assertFalse(dialog.isShowing());

        // a null listener only closes
        new DialogBuilder(activity).setMessage("m").setNegativeButton("取消", null).show();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
