/*
 * An empty model that adds no members to BaseModel and EmptyModel.
 */
package com.calledex.agency.cert.mvp.model;

import com.calledex.agency.common.mvp.model.BaseModel;

import app.contract.EmptyModel;

public class OrgMemberCertDetailModel extends BaseModel implements EmptyModel {

}
