/*
 * Stand-in for Baidu mobile statistics (com.baidu.mobstat), which no reachable registry serves:
 * the send strategy ZnsbApp passes to StatService.setSendLogStrategy.
 */
package com.baidu.mobstat;

public enum SendStrategyEnum {
    APP_START
}
