// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served here.
package com.tonyodev.fetch2;

import java.util.Map;

/** One download's request and its state. */
public interface Download {
    int getId();
    String getNamespace();
    String getUrl();
    String getFile();
    int getGroup();
    Priority getPriority();
    Map<String, String> getHeaders();
    long getDownloaded();
    long getTotal();
    Status getStatus();
    NetworkType getNetworkType();
    Error getError();
    int getAutoRetryMaxAttempts();
    String getTag();
    long getCreated();
    long getIdentifier();
    boolean getDownloadOnEnqueue();
    Map<String, String> getExtras();
    EnqueueAction getEnqueueAction();
    int getAutoRetryAttempts();
}
