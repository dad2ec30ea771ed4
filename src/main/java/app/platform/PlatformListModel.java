package app.platform;

import com.calledex.agency.connection.bean.PlatformBean;

import app.mvp.BaseModel;

import java.util.List;

/**
 * Single query with no arguments that returns the whole platform list.
 */
public interface PlatformListModel extends BaseModel {

    ld.c_2<List<PlatformBean>> queryPlatforms();
}
