package app.user.contract;

import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;

public interface ActionModel extends BaseModel2 {
    /**
     * imageIds is a single String, not a list.
     */
    ld.c_2<Optional> sendFeedback(String content,String imageIds);
}
