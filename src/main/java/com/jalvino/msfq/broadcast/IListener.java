package com.jalvino.msfq.broadcast;

/**
 * Pos is the index passed along to every listener that receives the notification.
 */
public interface IListener {
    /**
     * 广播通知
     * @param pos 位置下标
     */
    void notifyAllActivity(int pos);
}
