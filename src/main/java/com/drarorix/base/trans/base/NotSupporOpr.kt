/*
 * Exception that carries only the given message and adds no state or behaviour of its own.
 */
package com.drarorix.base.trans.base

class NotSupporOpr(msg:String):Exception(msg)
