/*
 * Empty final class with no members, state or behavior.
 */
package com.application.tamilstatusdp.notification;

public final class NotificationPlaceholder {

}
