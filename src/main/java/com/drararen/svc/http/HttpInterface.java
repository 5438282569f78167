/*
 * Callback that receives a typed response on success or an Exception on failure.
 */
package com.drararen.svc.http;

public interface HttpInterface<T> {
    void onSuccess(T response);
    void onErro(Exception e);
}
