// Stand-in for the GDT ad SDK (com.qq.e): marker of an in-app activity.
package com.qq.e.base;

public interface IInApp {
}
