// Stand-in for the GDT ad SDK (com.qq.e): the size asked for an express ad, in dp.
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
