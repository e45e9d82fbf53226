/*
 * Declares one public integer constant, _all, fixed at zero, and nothing more.
 */
package com.briberio.im;

public class BR {
    public static final int _all = 0;

}
