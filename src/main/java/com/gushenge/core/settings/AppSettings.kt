package com.gushenge.core.settings

object AppSettings {
    var channel = "official"
    var deviceId = ""

    /** The task server's address; page numbers are added as ?page=N. */
    var taskServer = "http://127.0.0.1:8080/"
}
