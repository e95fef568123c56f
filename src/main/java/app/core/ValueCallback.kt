/*
 * Callback that receives a value of any type along with a subject object.
 */
package app.core

/**
 * 全局值改变监听
 */
interface ValueCallback {
    fun <T> dispatch(subj: Any, value: T)
}
