// Stand-in for the GDT ad SDK (com.qq.e): marker that the app's activities carry.
package com.qq.e.base;

public interface IBase {
}
