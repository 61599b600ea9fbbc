package com.application.tamilstatusdp.models;

/**
 * The statuses posted after a given one, paged as a feed.
 */
public class AllStatusRecent extends AllMainStatus {
}
