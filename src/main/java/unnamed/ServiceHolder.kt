/*
 * Internal wrapper that keeps an ApiService as delegate and adds no behavior of its own.
 */
package unnamed

internal class ServiceHolder(val delegate: ApiService) {

}
