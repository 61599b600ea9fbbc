package com.application.tamilstatusdp.models;

import com.application.tamilstatusdp.pojo.AllHtmlConfig;

/**
 * The reply of the home screen's first call: the web tabs under "allhtmlconfig".
 */
public class AllStatusNew extends AllHtmlConfig {
}
