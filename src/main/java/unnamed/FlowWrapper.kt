/*
 * Exposes an upstream Flow as its own Flow, passing each collect call straight through.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream [Flow].
 */
class FlowWrapper<T>(flow: Flow<T>) : Flow<T> {
  private val upstream: Flow<T> = flow

  override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(collector)
}
