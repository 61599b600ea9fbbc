/*
 * An immutable tag-and-message pair; subscribers call isTagMatchWith to pick out their events, and
 * it compares exactly, case included.
 */
package com.application.tamilstatusdp.vidup;

/**
 * A message posted on EventBus under a tag, such as the upload server's reply under "response".
 */
public class EventModel {
    private final String tag;
    private final String message;

    public EventModel(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public boolean isTagMatchWith(String tag) {
        return this.tag.equals(tag);
    }

    public String getMessage() {
        return message;
    }
}
