// Stand-in for OkGo's Progress: download progress, fraction from 0 to 1.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
}
