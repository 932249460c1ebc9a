/*
 * Lazily creates one fixed pool of three threads and returns that same instance to every caller.
 */
package com.elnera.multimeter.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background threads for work that must not run on the main thread: meter notifications,
 * database saves and exports.
 */
public class ThreadPoolManager {
    private static final int NORMAL_POOL_SIZE = 3;
    private static ExecutorService normalThreadPoolProxy;

    /**
     * synchronized so that two first callers cannot each build a pool; with three threads, a
     * fourth task waits in the pool's queue until one finishes.
     */
    public static synchronized ExecutorService getNormalThreadPoolProxy() {
        if (normalThreadPoolProxy == null) {
            normalThreadPoolProxy = Executors.newFixedThreadPool(NORMAL_POOL_SIZE);
        }
        return normalThreadPoolProxy;
    }
}
