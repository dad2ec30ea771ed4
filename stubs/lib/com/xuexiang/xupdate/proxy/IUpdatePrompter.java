// Stand-in for XUpdate (com.xuexiang.xupdate.proxy.IUpdatePrompter), which no registry serves:
// shows a newer version to the user, who may start its download through updateProxy.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdatePrompter {
    void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity);
}
