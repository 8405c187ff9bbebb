/*
 * Implements CacheStore with a clear() that does nothing and holds no state.
 */
package com.torranix.driverapp.injection

import unnamed.CacheStore

class NoOpClearable : CacheStore {
    override fun clear() = Unit
}
