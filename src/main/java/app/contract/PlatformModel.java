package app.contract;

import com.calledex.agency.common.bean.SupportPlatformBean;

import java.util.List;

import base.BaseModel2;

public interface PlatformModel extends BaseModel2 {
    /**
     * Platforms are fetched per org_id.
     */
    ld.c_2<List<SupportPlatformBean>> fetchPlatforms(String org_id);
}
