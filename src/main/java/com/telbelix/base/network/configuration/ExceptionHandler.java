/*
 * Strategy that maps a failed request's Throwable onto listener callbacks; it is set through
 * ClientConfiguration.
 */
package com.telbelix.base.network.configuration;

import com.telbelix.base.network.OnDataLoadListener;

/**
 * 异常处理接口
 */

public interface ExceptionHandler {
    void onError(OnDataLoadListener listener, Throwable e);
}
