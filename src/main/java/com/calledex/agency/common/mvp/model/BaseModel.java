/*
 * Base model with an onDestroy that does nothing, registered as a lifecycle observer when a
 * presenter binds it.
 */
package com.calledex.agency.common.mvp.model;

import androidx.lifecycle.LifecycleObserver;

import mvp.BaseModel2;

public class BaseModel implements BaseModel2, LifecycleObserver {

    @Override
    public void onDestroy() {

    }
}
