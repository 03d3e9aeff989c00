/*
 * Checks CacheUtils under the Robolectric application. An object written through an activity's
 * cache reads back through the application context with its nested list and millisecond date
 * intact. The global cache and a named cache are separate from the default store. String values
 * can be overwritten and deleted.
 */
package com.brametra.logistics.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayData;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayOrderEntity;
import java.util.Arrays;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheUtilsTest {

    @Test
    public void entitiesRoundTripAcrossContextsAndInstances() {
        UnderWayOrderEntity order = new UnderWayOrderEntity();
        order.setOrderId("o1");
        order.setUpdatetime(new Date(1500000000123L));
        UnderWayData data = new UnderWayData();
        data.setHistoryNum(3);
        data.setOrderList(Arrays.asList(order));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The object is written through an Activity and read below through the Application, so
        // both contexts must reach the same store.
        CacheUtils.get(activity).put("recordList", data);

        UnderWayData back = CacheUtils.get(RuntimeEnvironment.getApplication()).getAsObject("recordList", UnderWayData.class);
        assertEquals(3, back.getHistoryNum());
        assertEquals("o1", back.getOrderList().get(0).getOrderId());
        // The date is compared to the millisecond, so storage must keep the trailing 123 ms.
        assertEquals(new Date(1500000000123L), back.getOrderList().get(0).getUpdatetime());
        // the kinds are separate stores
        assertNull(CacheUtils.getGlobalCache(activity).getAsObject("recordList", UnderWayData.class));
        assertNull(CacheUtils.get(activity, "UsedAddrListtrue").getAsString("recordList"));
    }

    @Test
    public void stringsReplaceAndDelete() {
        CacheUtils cache = CacheUtils.getGlobalCache(RuntimeEnvironment.getApplication());
        assertNull(cache.getAsString("PIC_PRE_URL"));
        cache.put("PIC_PRE_URL", "http://127.0.0.1/a/");
        // The second put replaces the first. The read goes through another getGlobalCache call
        // rather than reusing this reference.
        cache.put("PIC_PRE_URL", "http://127.0.0.1/b/");
        assertEquals("http://127.0.0.1/b/", CacheUtils.getGlobalCache(RuntimeEnvironment.getApplication()).getAsString("PIC_PRE_URL"));
        cache.delete("PIC_PRE_URL");
        // After delete, the key reads back as null again.
        assertNull(cache.getAsString("PIC_PRE_URL"));
    }
}
