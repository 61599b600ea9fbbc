/*
 * A single public, mutable image field, with no accessors.
 */
package com.application.tamilstatusdp.fact;

/**
 * One magazine page: its picture.
 */
public class MagPojo {
    public String image;
}
