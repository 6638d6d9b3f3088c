/*
 * Holds one stored key and its long value, which may be null.
 */
package app.model

data class Preference(

    val key: String,

    val value: Long?
)
