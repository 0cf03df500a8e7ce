package naming

/** Names of numbered copies: "name (N).ext" and, without an extension, "name (N)". */
object CopyNamePatterns {
    val standard = Regex("""^.+ \(\d+\)\.[^.]+$""")
    val alternate = Regex("""^.+ \(\d+\)$""")
}
