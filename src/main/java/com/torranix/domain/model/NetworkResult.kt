package com.torranix.domain.model

/**
 * The outcome of a server call as the use cases pass it on. Loading is sent before the call;
 * Incomplete carries data the server returned but refused (a login without an id or a token).
 */
sealed class NetworkResult<out T> {
    class Success<out T>(val data: T) : NetworkResult<T>()

    class Failure(
        val message: String? = null,
        val exception: Exception? = null,
    ) : NetworkResult<Nothing>()

    class Incomplete<out T>(val data: T) : NetworkResult<T>()

    object Loading : NetworkResult<Nothing>()
}
