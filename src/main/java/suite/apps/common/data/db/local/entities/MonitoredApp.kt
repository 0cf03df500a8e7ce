package suite.apps.common.data.db.local.entities

/** An app whose notifications are monitored. */
class MonitoredApp(@JvmField val packageName: String, @JvmField val appName: String?)
