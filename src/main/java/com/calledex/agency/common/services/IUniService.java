package com.calledex.agency.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

/**
 * Router-provided service for sending a uni event with a JSON payload and a path.
 */
public interface IUniService extends IProvider {
  /**
   * uni跳转事件
   * @param jsonObject 携带的数据
   * @param path 跳转路径
   */
  void sendUniEvent(JSONObject jsonObject,String path);
}
