// Plain stand-in for Aliyun's face verification SDK (com.aliyun.aliyunface.api.ZIMCallback):
// hears how a verification ended.
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
