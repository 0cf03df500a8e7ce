package paths

/** A relative path without slashes at its start or end, e.g. "/Download/" becomes "Download". */
fun cleanPath(path: String): String = path.trim('/')
