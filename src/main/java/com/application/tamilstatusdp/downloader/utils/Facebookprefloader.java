package com.application.tamilstatusdp.downloader.utils;

/**
 * The Facebook login's stored values, read through SharePrefs ("isFbLogin", "fbCookies", "fbKey").
 */
public class Facebookprefloader {
}
