/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.application.tamilstatusdp.Fragments;

public final class FeedPlaceholder {
}
