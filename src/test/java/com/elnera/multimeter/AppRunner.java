/*
 * The server starts in the constructor, so it is up before any test class in the run builds its
 * sandbox; beforeTest then repeats the Bugly redirect for each test, because each sandbox holds
 * its own copy of the library.
 */
package com.elnera.multimeter;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

import server.StandInServer;

/**
 * Robolectric runner for the start and the tests: before the app's Application is made, it starts
 * the server stand-in on a free loopback port (once per JVM) and points the app at it through the
 * setting the app reads ({@code multimeter.baseUrl}); the code's own address stays the default.
 * Bugly's crash reports go to that loopback server too, so that no run reaches outside the machine.
 */
public class AppRunner extends RobolectricTestRunner {
    /**
     * Null until the first startServer call; shared by every runner instance in the JVM.
     */
    private static String baseUrl;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Loaded through the sandbox's class loader because the app under test runs Robolectric's
        // instrumented copy of the class; a plain reference would set a different copy. A trailing
        // slash is stripped first, so a base URL ending in "/" still gets a single slash before
        // "bugly".
        sandbox.getRobolectricClassLoader().loadClass("com.tencent.bugly.crashreport.CrashReport")
                .getMethod("setServerUrl", String.class).invoke(null, baseUrl.replaceAll("/$", "") + "/bugly");
    }

    static synchronized void startServer() {
        // Together with synchronized, this check lets runners built in parallel start only one
        // server.
        if (baseUrl != null) {
            return;
        }
        baseUrl = StandInServer.start(0).baseUrl();
        System.setProperty("multimeter.baseUrl", baseUrl);
    }
}
