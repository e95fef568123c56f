/*
 * Callback receiving either a success result or a failure exception.
 */
package app.util

interface ResultCallback<T> {
    fun onSuccess(result: T);
    fun onFailure(exception: Exception);
}
