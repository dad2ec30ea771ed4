/*
 * Base presenter holding a model and a view. It collects RxJava subscriptions in one lazily
 * created CompositeDisposable and, in onDestroy, releases them, the model and both references.
 * Both constructors register the presenter as an observer of the view's lifecycle when the view is
 * a LifecycleOwner, and register the model too when it is present.
 */
package com.calledex.agency.common.mvp.presenter;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import mvp.BaseModel2;
import mvp.BaseView;
import mvp.HostPresenter;

public class BasePresenter<M extends BaseModel2,V extends BaseView> implements HostPresenter,LifecycleObserver {
    protected M model;
    protected V view;

    private CompositeDisposable disposables;

    public BasePresenter(V view) {
        this.view = view;
        bindLifecycle();
    }

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
        bindLifecycle();
    }

    private void disposeAll(){
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * After onDestroy the composite stays disposed, so RxJava disposes anything added later at
     * once.
     */
    protected void addDisposable(Disposable disposable){
        if(disposables==null){
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


    public void bindLifecycle(){
        if (view != null && view instanceof LifecycleOwner) {
            ((LifecycleOwner)view).getLifecycle().addObserver(this);
            // With the one-argument constructor model is still null at this point, so the model is
            // not registered.
            if (model != null && model instanceof LifecycleObserver) {
                ((LifecycleOwner)view).getLifecycle().addObserver((LifecycleObserver) model);
            }
        }
    }

    @Override
    public void onDestroy() {
        disposeAll();

        if (model != null) {
            model.onDestroy();
        }

        model = null;
        view=null;
    }
}
