/*
 * Exception built from an engine name and a TransType; TransType's toString puts its display text
 * into the message.
 */
package com.drarorix.base.trans.base

class NotSupportType(l:TransType,val engineName:String):
    Exception(engineName+""+l)
