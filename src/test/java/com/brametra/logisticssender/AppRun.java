package com.brametra.logisticssender;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import stub.server.StubServer;

/**
 * The host's part of a run here, not the app's: the replacement server on this machine, the SDK
 * flag that embedded (LocalActivityManager) activities need off under Robolectric, and waiting on
 * the main looper while the server answers over real loopback sockets.
 */
public final class AppRun {

    /** Test runs on one machine share the server's fixed ports: a run waits for the one before it. */
    private static FileLock ports;

    private AppRun() {
    }

    /** Starts the replacement server (once per JVM) and readies the host; call from each test's setup. */
    public static StubServer host() {
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl();
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        // each test is a new start of the app's process: no singleton outlives its Application
        ReflectionHelpers.setStaticField(com.brametra.logisticssender.comm.UserManager.class, "INSTANCE", null);
        // this host has no phone maker's device-id service, which Baidu's statistics library binds to
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
        try {
            if (ports == null) {
                ports = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "shipper-server.lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return StubServer.start();
    }

    /** Runs the main looper until the condition holds, failing after 15 s. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
