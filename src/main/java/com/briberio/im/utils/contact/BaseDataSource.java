/*
 * Callback contract for loads that deliver either data or no data.
 */
package com.briberio.im.utils.contact;

/**
 * Asynchronous data sources.
 */
public interface BaseDataSource {

    interface GetDataSourceCallback<T> {
        void onLoaded(T data);

        void onDataNotAvailable();
    }
}
