package com.torranix.domain.usecases

import unnamed.CacheStore
import unnamed.ImageStore

class DeviceUseCase(
    private val imageCache: CacheStore,
) : ImageStore {
    override fun imageCache(): CacheStore = imageCache
}
