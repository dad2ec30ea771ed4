package com.calledex.agency.cert.mvp.model;

import com.calledex.agency.common.mvp.model.BaseModel;

/**
 * 证书
 */
public class CertHomeModel extends BaseModel  {

}
