package com.brivaza.translate_ko.richtext

import androidx.annotation.Keep

/**
 * 富文本数据模型
 * @param data  显示的数据内容
 * @param stag  文本标签名字
 * @param extdata 扩展数据
 * @param type 数据类型
 */
@Keep
class RichCell(var data: String, var stag: String?,var extdata:Map<String,String>?,var type:String?,var style: Map<String,String>?)
