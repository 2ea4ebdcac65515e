/*
 * Holds version strings, an update URL, a base URL and a nullable training_mode flag, the only
 * field that can change after construction.
 */
package com.wellalor.emisgh.model

data class AppConfig(val app_version:String = "", val app_update_url:String = "https://downloads.example/app.apk",
      val questionnaire_version:String="0.0.1",
          val tags_version:String = "0.0.1",
          var training_mode:Boolean? = false,
                     val baseUrl:String = ""
)
