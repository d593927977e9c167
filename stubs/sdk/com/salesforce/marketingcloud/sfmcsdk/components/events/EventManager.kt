// Stand-in for the Salesforce Marketing Cloud SDK's event factory, which no registry serves.
package com.salesforce.marketingcloud.sfmcsdk.components.events

class Event(val name: String, val attributes: Map<String, Any?>) {
    override fun toString() = "Event($name, $attributes)"
}

object EventManager {
    @JvmStatic
    fun customEvent(name: String, attributes: Map<String, Any?>) = Event(name, attributes.toMap())
}
