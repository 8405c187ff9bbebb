package com.torranix.data.extensions

import android.content.SharedPreferences
import com.torranix.domain.model.NetworkResult
import retrofit2.Response
import unnamed.messageOrString
import com.torranix.domain.model.remote.WLUnauthorizedException
import java.io.File
import kotlinx.coroutines.CancellationException

/**
 * Returns data only on success. Any exception becomes null except WLUnauthorizedException and a
 * cancellation of the calling coroutine, which are rethrown.
 */
suspend fun <T> getResponse(block: suspend () -> Response<T>): T? {
    return try {
        block().run { if (isSuccessful) body() else null }
    } catch (e: Exception) {
        e.printStackTrace()
        e.messageOrString()
        if (e is WLUnauthorizedException || e is CancellationException) {
            throw e
        } else {
            null
        }
    }
}

/**
 * A success with a null body also counts as a failure. For example, code 401 and message
 * "Denied" give "401\nDenied". Every exception, WLUnauthorizedException included, becomes a
 * Failure.
 */
suspend fun <R, T> getResult(block: suspend () -> Response<R>, transformer: suspend (R) -> T): NetworkResult<T> {
    return try {
        block().run {
            if (isSuccessful && body() != null) {
                NetworkResult.Success(transformer(body()!!))
            } else {
                NetworkResult.Failure("${code()}\n${message()}")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        e.messageOrString()
        NetworkResult.Failure(exception = e)
    }
}

fun SharedPreferences.Editor.putPreference(pair: Pair<String, Any>) {
    with(pair) {
        // The type is checked at runtime, so a Double or a Set throws IllegalStateException.
        when (this.second) {
            is String -> putString(this.first, this.second as String)
            is Int -> putInt(this.first, this.second as Int)
            is Boolean -> putBoolean(this.first, this.second as Boolean)
            is Long -> putLong(this.first, this.second as Long)
            is Float -> putFloat(this.first, this.second as Float)
            else -> error("Only primitive types can be stored in SharedPreferences")
        }
    }
}

/**
 * Returns false both for a missing file and for a zero-byte one.
 */
fun File.isNonEmptyFile(): Boolean {
    return this.exists() && this.length() > 0
}
