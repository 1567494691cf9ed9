// Stand-in for OkGo's Progress (com.lzy.okgo, not served): how much of a body was sent.
package com.lzy.okgo.model;

public class Progress {

    public long currentSize;
    public long totalSize;
    public float fraction;
}
