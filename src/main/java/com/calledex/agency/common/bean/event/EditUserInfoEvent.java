package com.calledex.agency.common.bean.event;

/**
 * EventBus event (sticky): which profile field the editor opens (editType) and its current
 * value (content).
 */
public class EditUserInfoEvent {

    public int editType;
    public String content;

    public EditUserInfoEvent(int editType, String content) {
        this.editType = editType;
        this.content = content;
    }
}
