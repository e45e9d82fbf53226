package com.briberio.im;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's listener (pom.xml): after each test, waits until the app's worker threads (Glide's
 * image loads, Rx background calls) are idle. An answer of the test that ended then reaches the
 * main looper before the next test's set-up empties it, instead of running inside that set-up,
 * before the next application exists (a layout pass of an old screen then fails on it).
 */
public class QuietBetweenTests extends RunListener {

    private static boolean workersBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if ((name.startsWith("glide-") || name.startsWith("Rx")) && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    @Override
    public void testFinished(Description description) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            quiet = workersBusy() ? 0 : quiet + 1;
        }
    }
}
