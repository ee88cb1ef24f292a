// Stand-in for the GDT ad SDK (com.qq.e): the start hook that the splash activity implements.
package com.qq.e.base;

public interface IStart {
    void onAdStart();
}
