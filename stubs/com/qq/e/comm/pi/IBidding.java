// Stand-in for the GDT ad SDK (com.qq.e): the bid results that the app reports to an ad.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);
}
