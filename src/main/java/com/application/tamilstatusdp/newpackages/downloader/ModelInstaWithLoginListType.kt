package com.application.tamilstatusdp.newpackages.downloader

import com.application.tamilstatusdp.newpackages.instawithlogin.ModelInstaWithLogin
import com.google.gson.reflect.a_2

/**
 * Subclasses a_2 with ModelInstaWithLogin as the type argument, so that argument is kept at
 * runtime.
 */
class ModelInstaWithLoginListType : a_2<ModelInstaWithLogin>()
