/*
 * Gson type token that describes a nullable ModelInstaWithLogin for deserializing it.
 */
package com.application.tamilstatusdp.newpackages.downloader

import com.application.tamilstatusdp.newpackages.instawithlogin.ModelInstaWithLogin
import com.google.gson.reflect.TypeToken

class InstaWithLoginListType : TypeToken<ModelInstaWithLogin?>()
