// Stand-in for the analytics SDK's reporter (com.yandex.metrica, not served by any registry):
// the members the library calls, reporting to the log.
package com.yandex.metrica

import android.util.Log

public interface IReporter {
    public fun reportEvent(eventName: String, attributes: Map<String, Any>)
}

public class LogReporter(private val tag: String) : IReporter {
    override fun reportEvent(eventName: String, attributes: Map<String, Any>) {
        Log.i(tag, "$eventName $attributes")
    }
}
