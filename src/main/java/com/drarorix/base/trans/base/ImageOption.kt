/*
 * Fixes the option type to IMAGE; adds no settings beyond TransOption.
 */
package com.drarorix.base.trans.base

open class ImageOption : TransOption(TransType.IMAGE){
}
