/*
 * Base for presenters: a view is attached, later detached.
 */
package com.seldania.pi.base;

public abstract class Presenter<T> {
    public abstract void attachView(T view);

    public abstract void detachView();
}
