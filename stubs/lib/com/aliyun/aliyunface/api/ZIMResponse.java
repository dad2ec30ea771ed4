// Plain stand-in for Aliyun's face verification SDK (com.aliyun.aliyunface.api.ZIMResponse): how a
// verification ended, by code.
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
}
