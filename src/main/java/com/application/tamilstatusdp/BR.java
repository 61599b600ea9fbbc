/*
 * Holds only the _all id, value zero, and no per-variable ids.
 */
package com.application.tamilstatusdp;

/**
 * The data-binding variable ids of the app's layouts; they bind no variables.
 */
public class BR {
  public static final int _all = 0;
}
