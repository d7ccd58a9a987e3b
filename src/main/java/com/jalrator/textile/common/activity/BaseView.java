package com.jalrator.textile.common.activity;

/**
 * The view side of a view/presenter pair: the presenter hands itself over here.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
