package com.application.tamilstatusdp.newpackages.downloader

import com.application.tamilstatusdp.newpackages.instawithlogin.ModelInstaWithLogin
import com.google.gson.reflect.TypeToken

/**
 * Subclasses TypeToken with ModelInstaWithLogin as the type argument, so that argument is kept at
 * runtime.
 */
class ModelInstaWithLoginListType : TypeToken<ModelInstaWithLogin>()
