// Stand-in for work-runtime's PreferenceDao_Impl$1 (generated, private): inserts or replaces one Preference row; Kotlin so bind matches Room 2.5.0's nullable statement parameter.
package app.model

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** kind is the merged-class selector of the original (1 here); it does not change behaviour. */
class EntityInsertAdapter(database: RoomDatabase, @Suppress("UNUSED_PARAMETER") kind: Int) :
    EntityInsertionAdapter<Preference>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    /** Room 2.5.0 declares the statement nullable; it always passes its own. */
    override fun bind(statement: SupportSQLiteStatement?, entity: Preference) {
        val row = statement!!
        row.bindString(1, entity.key)
        val value = entity.value
        if (value == null) row.bindNull(2) else row.bindLong(2, value)
    }
}
