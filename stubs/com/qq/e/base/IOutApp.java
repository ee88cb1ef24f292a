// Stand-in for the GDT ad SDK (com.qq.e): marker of an out-of-app activity.
package com.qq.e.base;

public interface IOutApp {
}
