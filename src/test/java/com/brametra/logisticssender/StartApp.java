/*
 * Drives the app from launch the way a device would, to show which screen ends up on top. It
 * starts the stub server through AppRun.host, builds SplashActivity from a launcher intent and
 * advances the main looper 3 s. It then follows at most five activity starts, each built from the
 * intent the previous screen started. Finally it prints the last screen, its current tab when it
 * is an ActivityGroup, and the texts found by walking its view tree.
 */
package com.brametra.logisticssender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brametra.logisticssender.widget.home.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (host side only): starts the replacement server, opens SplashActivity as the
 * launcher intent does, lets the splash time pass, follows the screens the app opens and prints the
 * one then shown. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppRun.host();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        Activity shown = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // The cap of five hops ends the walk even if screens keep starting one another.
        for (int step = 0; step < 5; step++) {
            final Activity from = shown;
            // Waits for the current screen either to finish or to queue a start; a screen that
            // finishes without starting anything gives a null intent below and ends the walk.
            AppRun.until("the next screen after " + from.getClass().getSimpleName(),
                    () -> from.isFinishing() || shadowOf(app).peekNextStartedActivity() != null);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) break;
            shown = start(next);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            // peekNextStartedActivity leaves the intent queued, so the next pass's
            // getNextStartedActivity still receives it.
            if (shadowOf(app).peekNextStartedActivity() == null) break;
        }
        System.out.println("=== screen shown: " + shown.getClass().getName());
        if (shown instanceof ActivityGroup) {
            Activity tab = ((ActivityGroup) shown).getLocalActivityManager().getCurrentActivity();
            System.out.println("=== current tab: " + (tab == null ? "none" : tab.getClass().getName()));
        }
        List<String> texts = new ArrayList<>();
        collect(shown.getWindow().getDecorView(), texts);
        System.out.println("=== visible texts: " + (texts.isEmpty() ? "(none)" : String.join(" | ", texts)));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The intent needs an explicit component, since the class to build is read from its
            // name.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks depth first, in child order, appending one entry per visible TextView or identified
     * ImageView.
     */
    private static void collect(View v, List<String> out) {
        // Returning before the child loop drops a hidden view's whole subtree, not just the view
        // itself.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            // Text wins over hint; a field with empty text and hint "手机号" adds "[手机号]", and one
            // with neither adds nothing.
            if (t != null && t.length() > 0) out.add(t.toString());
            else if (h != null && h.length() > 0) out.add("[" + h + "]");
        } else if (v instanceof ImageView && v.getId() != View.NO_ID) {
            // Images without an id are skipped because getResourceEntryName needs a real resource
            // id.
            out.add("(image " + v.getResources().getResourceEntryName(v.getId()) + ")");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
