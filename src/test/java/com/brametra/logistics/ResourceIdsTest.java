/*
 * Reads every pinned entry in public.xml and checks three values against each other: the hex id in
 * the file, the constant of the same name in the hand-kept R class, and the id the runtime
 * resource table gives that name under the app's package. It also checks that the return-bar
 * layout inflates with its FrameLayout container.
 */
package com.brametra.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The hand-kept R's values are the ones the resource table gives the same names at run time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void everyPinnedNameResolvesToTheHandKeptValue() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String xml = new String(Files.readAllBytes(new File("src/main/res/values/public.xml").toPath()), "UTF-8");
        // Each match yields a type, a name and a hex id. Dots in a name become underscores in the
        // R field, so a name a.b is looked up as field a_b.
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x(\\w+)\"").matcher(xml);
        int n = 0;
        while (m.find()) {
            String type = m.group(1), name = m.group(2);
            int kept = Class.forName("com.brametra.logistics.R$" + type)
                    .getField(name.replace('.', '_')).getInt(null);
            // The hex is parsed as a long and then cast, so ids above Integer.MAX_VALUE, which
            // Integer.parseInt would reject, still compare as their int bit pattern.
            assertEquals(name, (int) Long.parseLong(m.group(3), 16), kept);
            assertEquals(type + "/" + name, kept, res.getIdentifier(name, type, "com.duoduo.app.shipper"));
            n++;
        }
        // Requiring more than 30 matches stops the test from passing when the pattern silently
        // matches nothing.
        assertTrue(n > 30);
    }

    @Test
    public void returnBarLayoutInflatesWithItsContainer() {
        View v = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_return_bar, null);
        assertTrue(v.findViewById(R.id.return_bar_container) instanceof FrameLayout);
    }
}
