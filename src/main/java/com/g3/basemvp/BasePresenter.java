/*
 * Holds a single view reference: attachView replaces any view already held and detachView drops
 * it, so the presenter keeps no screen alive after detach.
 */
package com.g3.basemvp;

/**
 * Presenter base holding the attached view between attachView and detachView; subclasses write
 * subscribe and unSubscribe. Java, so Kotlin callers can read the view both as getMvpView() and
 * as mvpView.
 */
public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {
    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    /** Null while no view is attached. */
    public V getMvpView() {
        return mvpView;
    }
}
