/*
 * Contract for an asynchronous fetch that reports through a ResultCallback and can be cancelled.
 */
package app.util

interface Fetcher<T> {
    fun fetch(callback: ResultCallback<T>);
    fun cancel();
}
