/*
 * A single-method callback, so a lambda can act as the retry hook.
 */
package com.application.tamilstatusdp.utils;

/**
 * Asks a paged list's owner to load the failed page again.
 */
public interface PaginationAdapterCallback {
    void retryPageLoad();
}
