// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served here.
package com.tonyodev.fetch2core;

public interface FetchObserver<T> {
    void onChanged(T data);
}
