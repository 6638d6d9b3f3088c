/*
 * Bundles many unrelated roles into one object whose behaviour depends on the constructor that
 * built it and on the kind code. It can guard a map of start/stop tokens keyed by generational
 * work id, read and write Preference rows, encode bitmaps to files, pick child views by their
 * bounds, check and delete emoji, build an event store, relay a flow, and handle HTTP results for
 * three screens. Each role keeps its state in the untyped payload and target fields, which most
 * methods cast to the type they expect, so calling a method meant for another role throws a
 * ClassCastException. The HTTP handlers branch on kind 8, 10 or anything else.
 */
package app.model

import adapter.GameListAdapter
import adapter.WinHistoryAdapter
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.emoji2.text.EmojiSpan
import androidx.emoji2.text.MetadataRepo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkGenerationalId

import bitmap.AnimatedDrawableHandle
import bitmap.BitmapFileEncoder
import bitmap.BitmapHandle
import buffers.MetadataTable
import androidx.collection.ArrayMap
import com.caldezo.market.shareprefclass.SharedPrefs
import com.caldezo.market.R
import com.caldezo.market.activityclass.DashboardActivity
import com.caldezo.market.activityclass.PlayingActivity
import com.caldezo.market.activityclass.SignInActivity
import com.caldezo.market.activityclass.TCoinActivity
import com.caldezo.market.activityclass.WonHistoryActivity
import com.caldezo.market.responseclass.DataGameList
import com.caldezo.market.responseclass.DataMain
import com.caldezo.market.responseclass.DataWin
import com.caldezo.market.shareprefclass.YourService
import common.ActivityCallback
import androidx.work.impl.StartStopToken
import database.SqlQuery
import decoder.HeaderDecodedListener
import engine.ResourceHandle
import flow.ChangeCollector
import fragment.GamesFragment
import androidx.core.graphics.PaintCompat
import com.bumptech.glide.util.MultiClassKey
import layout.BoundFlags
import layout.BoundsCallback
import listener.ActionListener
import load.FileEncoder
import com.bumptech.glide.load.Options
import network.ApiService
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import solver.Row
import solver.Variable
import state.StateMapper
import store.EventStore
import store.SchemaManager
import store.SchemaProvider
import store.StoreConfig
import support.TypedFactory

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Provider

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Call
import retrofit2.Callback
import http.OkHttpCall
import retrofit2.Response
import util.Utils

class WalletHistoryCallback : ActionListener, Flow<Any?>, FileEncoder, Callback<Any?>, Provider<Any>,
    okhttp3.Callback {

    /** Selects which role this instance plays. */
    @JvmField
    val kind: Int

    /**
     * Depending on the constructor, payload holds the lock for the token map, a database, a layout
     * projection, a flow, a callback, a provider or the activity used as Toast context, and target
     * holds the object that role works on.
     */
    @JvmField
    var payload: Any?

    @JvmField
    val target: Any?

    constructor(
        kind: Int,
        payload: Any?,
        target: Any?,
    ) {
        // Used by the network handlers and the listener: kind chooses the onResponse and onFailure
        // branch, and payload and target are stored exactly as passed.
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Fills the same three fields as the first constructor, taking target first.
     */
    constructor(
        target: Any?, payload: Any?, kind: Int, flag: Boolean,
    ) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Database role: getLongPreference and insertPreference use the database in payload, and
     * insertPreference writes through the insert adapter built over that same database in target.
     */
    constructor(workDatabase: WorkDatabase_Impl) {
        this.kind = 0
        this.payload = workDatabase
        this.target = EntityInsertAdapter(workDatabase, 1)
    }

    /**
     * Kind 7 creates an empty ArrayMap that putResourceClasses uses as both store and lock. Any
     * other kind puts a plain Any in payload as a lock and an insertion-ordered token map in
     * target. containsId, removeById, removeByWorkSpecId and tokenFor touch that map only while
     * holding the lock.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                this.payload = AtomicReference<Any?>()
                this.target = ArrayMap<Any, Any?>(0)
            }

            else -> {
                this.payload = Any()
                this.target = LinkedHashMap<WorkGenerationalId, StartStopToken>()
            }
        }
    }

    /**
     * Row role with kind 14. Payload starts as null, so toString prints only the empty brackets
     * until a Variable is assigned to payload.
     */
    constructor(row: Row) {
        this.kind = 14
        this.payload = null
        this.target = row
    }

    /**
     * Emoji role: hasEmojiGlyph reads the glyph-checking paint from target, and the repository is
     * kept in payload.
     */
    constructor(repository: MetadataRepo, factory: TypedFactory, checker: androidx.emoji2.text.GlyphCheckerPaint) {
        this.kind = 4
        this.payload = repository
        this.target = checker
    }

    /**
     * Bounds role: payload is the layout projection, and target is a single BoundFlags object that
     * starts with no flags set and is refilled before each matches() check.
     */
    constructor(frame: BoundsCallback) {
        this.kind = 13
        this.payload = frame
        this.target = BoundFlags().apply { flags = 0 }
    }

    companion object {

        /**
         * Decodes with a header listener that receives the requested width, height and options,
         * and accepts only an AnimatedImageDrawable. Any other drawable, such as a still image, is
         * turned into an IOException rather than returned.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: Options
        ): AnimatedDrawableHandle {
            val drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated webp, failing: $drawable")
            }
            return AnimatedDrawableHandle(drawable, 2)
        }

        /** Deletes a whole emoji span when the cursor touches it. */
        @JvmStatic
        fun handleDelete(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // If any modifier key is held, the method returns false so the key gets its normal
            // handling.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor qualifies. A range selection, or a missing selection
            // reported as -1, falls through to return false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // A span is deleted whole when the cursor is at its start for forward
                        // delete, at its end for backspace, or strictly inside it. Example: for a
                        // span covering 4..6 with the cursor at 6, backspace deletes 4..6, while
                        // forward delete at 6 matches nothing.
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                            || selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            // Only the first matching span is deleted, and returning true tells
                            // the caller the key event was consumed.
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * Works on the PlayingActivity in target. When a network is available, it shows the progress
     * bar and enqueues a request carrying the sign-in token saved in shared preferences (null if
     * none is stored) and the string in payload; a ResponseHandler of kind 9 receives the result.
     * Without a network it only shows the no-signal toast.
     */
    override fun onAction() {
        val it = this.target as PlayingActivity
        if (YourService.isNetworkAvailable(it)) {
            it.progressBar.visibility = View.VISIBLE
            ApiService.getApi().request(
                it.getSharedPreferences("appName", Context.MODE_PRIVATE)
                    .getString("SignInToken", null), this.payload as String
            ).enqueue(ResponseHandler(it, it, 9))
        } else {
            android.widget.Toast.makeText(it, it.getString(R.string.nosignal), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Reads the map under the payload lock, so it never sees an update that another token method
     * has only half finished.
     */
    fun containsId(id: WorkGenerationalId): Boolean {
        synchronized(payload!!) {
            return (target as LinkedHashMap<WorkGenerationalId, StartStopToken>).containsKey(id)
        }
    }

    /**
     * Gets the bitmap from the resource's BitmapDrawable, wraps it with the pool held in payload,
     * and leaves the file write, and the boolean result, to the encoder in target.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val bitmap = ((data as ResourceHandle).get() as BitmapDrawable).bitmap
        val pool = payload as BitmapPool
        val handle = BitmapHandle(pool, bitmap)
        return (target as BitmapFileEncoder).encode(handle, file, options)
    }

    /**
     * Returns the same strategy code whatever options are passed.
     */
    override fun encodeStrategy(options: Options): Int {
        return 2
    }

    /**
     * Walks child indices from fromIndex toward toIndex, stopping before toIndex, in whichever
     * direction the pair implies. A child matching preferredFlags is returned immediately;
     * otherwise the method returns the last child that matched acceptableFlags, or null. Example:
     * fromIndex 0 and toIndex 3 checks indices 0, 1 and 2, and if only 1 and 2 match the
     * acceptable flags, child 2 is returned. A flag argument of 0 skips that test.
     */
    fun findViewInRange(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val projection = payload as BoundsCallback
        val parentStart = projection.parentStart()
        val parentEnd = projection.parentEnd()
        // When the two indices are equal the loop never runs and the method returns null.
        val step = if (toIndex > fromIndex) 1 else -1
        var v: View? = null
        var position = fromIndex
        while (position != toIndex) {
            val child = when (projection.type) {
                0 -> projection.layoutManager.getChildAt(position)
                else -> projection.layoutManager.getChildAt(position)
            }
            val childInPresent = projection.childStart(child)
            val childInEnd: Int = projection.childEnd(child)
            // The one BoundFlags object is refilled for every child, so the edges it holds always
            // describe the child being tested.
            val info = target as BoundFlags
            info.parentStart = parentStart
            info.parentEnd = parentEnd
            info.childStart = childInPresent
            info.childEnd = childInEnd
            if (preferredFlags != 0) {
                info.flags = preferredFlags
                if (info.matches()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                info.flags = acceptableFlags
                if (info.matches()) {
                    v = child
                }
            }
            position += step
        }
        return v
    }

    /**
     * Builds a new EventStore on every call from two new factories, the default config, the schema
     * manager taken from the provider in payload, and the provider in target, which is passed on
     * as is.
     */
    override fun get(): Any {
        val firstFactory = TypedFactory(8)
        val secondFactory = TypedFactory(7)
        val config = StoreConfig.DEFAULT
        val schemaManager = (payload as SchemaProvider).get()
        return EventStore(
            firstFactory,
            secondFactory,
            config,
            schemaManager as SchemaManager,
            target as Provider<*>
        )
    }

    /**
     * Looks up the row whose key matches. It returns null when no row exists or when the stored
     * value is SQL NULL, and the finally block closes the cursor and releases the query even if
     * reading throws.
     */
    fun getLongPreference(key: String?): Long? {
        val query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        val database: WorkDatabase = payload as WorkDatabase_Impl
        // Must not run inside a suspending transaction; the assertion fails otherwise.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = database.query(query, null)
        return try {
            // An empty result makes moveToFirst return false, so the method returns null. If
            // several rows match, only the first is read.
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** Caches the glyph check result on the rasterizer: 1 means missing, 2 means present. */
    fun hasEmojiGlyph(charSequence: CharSequence, start: Int, end: Int, metadata: androidx.emoji2.text.CheckedEmojiMetadata): Boolean {
        // A cached value of 0 means not yet checked, so the glyph check runs at most once per
        // metadata object and later calls only read the cached result.
        if (metadata.hasGlyph == 0) {
            val checker = target as androidx.emoji2.text.GlyphCheckerPaint
            val item: MetadataTable = metadata.metadataItem
            val offset = item.fieldOffset(8)
            if (offset != 0) {
                (item.buffer as ByteBuffer).getShort(offset + item.position)
            }
            // Each thread gets its own reused StringBuilder, so checks running on different
            // threads never share a buffer. It is cleared before each use.
            val builderHolder = androidx.emoji2.text.GlyphCheckerPaint.stringBuilder as ThreadLocal<Any?>
            if (builderHolder.get() == null) {
                builderHolder.set(StringBuilder())
            }
            val builder = builderHolder.get() as StringBuilder
            builder.setLength(0)
            var index = start
            // Copies the characters from start up to, but not including, end. Example: start 2 and
            // end 4 tests the two characters at indices 2 and 3.
            while (index < end) {
                builder.append(charSequence[index])
                index++
            }
            // Whether the paint from target can draw that text decides the cached value, 2 or 1.
            metadata.hasGlyph = if (PaintCompat.hasGlyph(checker.textPaint, builder.toString())) 2 else 1
        }
        return metadata.hasGlyph == 2
    }

    /**
     * Collects the upstream flow in payload through a ChangeCollector. That collector gets the
     * given downstream collector, the StateMapper in target and a holder that starts empty and is
     * new for each collect call.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val holder = Ref.ObjectRef<Any?>()
        val changeCollector = ChangeCollector(holder, collector, target as StateMapper)
        (payload as Flow<Any?>).collect(changeCollector)
    }

    /**
     * The insert runs between beginTransaction() and endTransaction(). setTransactionSuccessful() runs
     * only when the insert succeeds, while endTransaction() runs even when it throws.
     */
    fun insertPreference(preference: Preference) {
        val database: WorkDatabase = payload as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (target as EntityInsertAdapter).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Sets up the bounds the same way findViewInRange does, but for a single view and with a fixed
     * flag set, and returns the result of the match.
     */
    fun isViewScrollable(view: View): Boolean {
        val projection = payload as BoundsCallback
        val parentStart = projection.parentStart()
        val parentEnd = projection.parentEnd()
        val childInPresent = projection.childStart(view)
        val childInEnd: Int = projection.childEnd(view)
        val info = target as BoundFlags
        info.parentStart = parentStart
        info.parentEnd = parentEnd
        info.childStart = childInPresent
        info.childEnd = childInEnd
        info.flags = 24579
        return info.matches()
    }

    /**
     * Stores the list, which may be null, under a key built from the three classes, locking on the
     * map so that writes from several threads do not overlap. A key equal to an existing one
     * replaces its list.
     */
    fun putResourceClasses(first: Class<*>, second: Class<*>, third: Class<*>, four: List<*>?) {
        synchronized(target as ArrayMap<Any, Any?>) {
            (target as ArrayMap<Any, Any?>).put(MultiClassKey(first, second, third), four)
        }
    }

    /**
     * Removes and returns the token for this exact id under the lock, or returns null if the map
     * holds none.
     */
    fun removeById(id: WorkGenerationalId): StartStopToken? {
        var token: StartStopToken?
        synchronized(payload!!) {
            token = (target as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(id)
        }
        return token
    }

    /**
     * Handles a failed request: kind 8 is the dashboard, 10 the coin transfer and any other kind
     * the win history. Each branch stops that screen's loading indicator, prints the throwable and
     * shows the generic error toast, using payload as the Toast context.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            8 -> {
                val activity = target as DashboardActivity
                activity.progressBar.visibility = View.GONE
                System.out.println("game list Error $t")
                android.widget.Toast.makeText(
                    payload as DashboardActivity,
                    activity.getString(R.string.error),
                    Toast.LENGTH_SHORT
                ).show()
            }

            10 -> {
                System.out.println("transferPoints Error $t")
                val activity = target as TCoinActivity
                android.widget.Toast.makeText(
                    payload as TCoinActivity,
                    activity.getString(R.string.error),
                    Toast.LENGTH_SHORT
                ).show()
                activity.progressBar.visibility = View.GONE
            }

            else -> {
                val activity = target as WonHistoryActivity
                activity.swipeRefreshLayout.isRefreshing = false
                System.out.println("bidHistory error $t")
                android.widget.Toast.makeText(
                    payload as WonHistoryActivity,
                    activity.getString(R.string.error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Uses the same kind split as onFailure. For a 2xx response the body is cast to that screen's
     * model. Code 505 clears the session, opens sign-in, finishes the activity and returns, which
     * skips the indicator reset because the activity is closing. A non-2xx response shows the
     * server-error toast.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            8 -> {
                val dashboardActivity = target as DashboardActivity
                val context = payload as DashboardActivity
                if (response.isSuccessful) {
                    val body = response.body() as DataGameList
                    // Code "505" sends the user to sign-in, finishes the activity and ends here.
                    if (body.code.equals("505", ignoreCase = true)) {
                        SharedPrefs.clearSession(context)
                        android.widget.Toast.makeText(
                            context,
                            body.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        dashboardActivity.startActivity(Intent(context, SignInActivity::class.java))
                        dashboardActivity.finish()
                        return
                    }
                    // Only a status of "success", in any case, replaces the static game list and
                    // rebuilds the adapter on the fragment's static recycler. Any other status
                    // leaves the old list on screen.
                    if (body.status.equals("success", ignoreCase = true)) {
                        GamesFragment.gameList = body.data
                        val gameList = GamesFragment.gameList
                        GamesFragment.gameAdapter = GameListAdapter(
                            context,
                            gameList as ArrayList<*>,
                            ActivityCallback(context)
                        )
                        val manager = LinearLayoutManager(context)
                        GamesFragment.gameRecycler.layoutManager = manager
                        GamesFragment.gameRecycler.adapter = GamesFragment.gameAdapter
                    }
                    dashboardActivity.tabLayout.selectedTabPosition
                } else {
                    android.widget.Toast.makeText(
                        context,
                        dashboardActivity.getString(R.string.server_error_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Runs for a success status, for any other status and for HTTP errors alike.
                dashboardActivity.progressBar.visibility = View.GONE
            }

            10 -> {
                val context = payload as TCoinActivity
                val coinActivity = target as TCoinActivity
                if (response.isSuccessful) {
                    val body = response.body() as DataMain
                    if (body.code.equals("505", ignoreCase = true)) {
                        SharedPrefs.clearSession(context)
                        android.widget.Toast.makeText(
                            context,
                            body.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        coinActivity.startActivity(Intent(context, SignInActivity::class.java))
                        coinActivity.finish()
                        return
                    }
                    // Compares the status with a string resource rather than a literal. On success
                    // it clears both inputs and lowers the stored and displayed points by the
                    // transfer amount. Example: 500 points and a transfer of 120 store and show
                    // 380.
                    if (body.status.equals(coinActivity.getString(R.string.success), ignoreCase = true)) {
                        coinActivity.recipientInput.setText("")
                        coinActivity.amountInput.setText("")
                        SharedPrefs.setPoints(
                            context,
                            (coinActivity.currentPoints - coinActivity.transferAmount).toString()
                        )
                        coinActivity.updatePoints(coinActivity.currentPoints - coinActivity.transferAmount)
                        coinActivity.successView.visibility = View.VISIBLE
                    }
                    // The server's message is shown whatever the status.
                    android.widget.Toast.makeText(
                        coinActivity,
                        body.message,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    android.widget.Toast.makeText(
                        context,
                        coinActivity.getString(R.string.server_error_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                coinActivity.progressBar.visibility = View.GONE
            }

            else -> {
                val context = payload as WonHistoryActivity
                val historyActivity = target as WonHistoryActivity
                if (response.isSuccessful) {
                    val body = response.body() as DataWin
                    if (body.code.equals("505", ignoreCase = true)) {
                        SharedPrefs.clearSession(context)
                        android.widget.Toast.makeText(context, body.message, Toast.LENGTH_SHORT)
                            .show()
                        historyActivity.startActivity(Intent(context, SignInActivity::class.java))
                        historyActivity.finish()
                        return
                    }
                    val out = System.out
                    out.println("winModel.getStatus() " + body.status)
                    // On success the list and adapter are replaced and the empty view is hidden.
                    // Any other status shows the empty view but keeps the previous adapter.
                    if (body.status.equals(historyActivity.getString(R.string.success), ignoreCase = true)) {
                        val layoutManager = LinearLayoutManager(context)
                        historyActivity.winList = body.data
                        historyActivity.recyclerView.layoutManager = layoutManager
                        val adapter = WinHistoryAdapter(context, historyActivity.winList)
                        historyActivity.recyclerView.adapter = adapter
                        out.println("winModelArrayList.size() " + historyActivity.winList.size)
                        historyActivity.noDataView.visibility = View.GONE
                    } else {
                        historyActivity.noDataView.visibility = View.VISIBLE
                    }
                    android.widget.Toast.makeText(context, body.message, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    android.widget.Toast.makeText(
                        context,
                        historyActivity.getString(R.string.server_error_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Stops the pull-to-refresh spinner on every path except the 505 return.
                historyActivity.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Passes an OkHttp failure to the callback in payload, reported against the call in target.
     * Anything the callback throws goes to Utils.throwIfFatal and is then printed.
     */
    override fun onFailure(call: okhttp3.Call, iOException: IOException) {
        try {
            (payload as Callback<Any?>).onFailure(target as OkHttpCall<Any?>, iOException)
        } catch (th: Throwable) {
            Utils.throwIfFatal(th)
            th.printStackTrace()
        }
    }

    /**
     * Parses the raw response with the call in target. A parse error goes to the callback's
     * onFailure, and the return keeps onResponse from also running. Anything the callback throws
     * goes to Utils.throwIfFatal and is printed, so it does not propagate back into OkHttp.
     */
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val callback = payload as Callback<Any?>
        val okHttpCall = target as OkHttpCall<Any?>
        val parsed: Response<Any?>
        try {
            parsed = okHttpCall.parseResponse(response)
        } catch (e: Throwable) {
            Utils.throwIfFatal(e)
            try {
                callback.onFailure(okHttpCall, e)
            } catch (th: Throwable) {
                Utils.throwIfFatal(th)
                th.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(okHttpCall, parsed)
        } catch (th: Throwable) {
            Utils.throwIfFatal(th)
            th.printStackTrace()
        }
    }

    /**
     * Gathers every entry whose id carries this work spec id, whatever its generation, into a
     * separate map first, so the token map is not changed while it is being iterated. It then
     * removes those entries. The returned list keeps insertion order and is empty when nothing
     * matches.
     */
    fun removeByWorkSpecId(workSpecId: String): List<StartStopToken> {
        var removed: List<StartStopToken>
        synchronized(payload!!) {
            val tokens = target as LinkedHashMap<WorkGenerationalId, StartStopToken>
            val matches = LinkedHashMap<WorkGenerationalId, StartStopToken>()
            for ((key, value) in tokens) {
                if (key.workSpecId == workSpecId) {
                    matches[key] = value
                }
            }
            for (key in matches.keys) {
                (target as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(key)
            }
            removed = matches.values.toList()
        }
        return removed
    }

    /**
     * Returns the stored token for the id, or creates, stores and returns a new one, all under the
     * lock, so two callers asking for the same id get the same token.
     */
    fun tokenFor(id: WorkGenerationalId): StartStopToken {
        var token: StartStopToken
        synchronized(payload!!) {
            val tokens = target as LinkedHashMap<WorkGenerationalId, StartStopToken>
            var existing = tokens[id]
            if (existing == null) {
                existing = StartStopToken(id)
                tokens[id] = existing
            }
            token = existing
        }
        return token
    }

    /**
     * For kind 14, prints the nine strengths of the Variable in payload, separated by spaces
     * inside brackets, followed by the variable itself; a null payload gives "[ ] null". Every
     * other kind uses the default Object form.
     */
    override fun toString(): String {
        return when (kind) {
            14 -> {
                val variable = payload as Variable?
                var string: String = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        string = string + (payload as Variable).strengths[i] + " "
                    }
                }
                string + "] " + (payload as Variable?)
            }

            else -> {
                super.toString()
            }
        }
    }

}
