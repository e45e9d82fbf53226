/*
 * Holds permission name strings as constants, grouped in a nested class, so code can refer to them
 * without retyping literals.
 */
package com.briberio.im;

public final class Manifest {
    /**
     * Every field is a static final String compile-time constant, so uses are inlined.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.briberio.im.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.briberio.im.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.briberio.im.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.briberio.im.permission.PROCESS_PUSH_MSG";
    }
}
