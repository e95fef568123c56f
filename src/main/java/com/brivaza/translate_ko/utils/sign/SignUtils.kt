/*
 * Builds and checks upper-case hex MD5 signatures over either a string-keyed Map or an object
 * whose class carries SignBean, which names the field that holds the signature. For objects,
 * fields are found by reflection, cached per class, sorted by name and joined as name=value pairs
 * with key=<key> appended before hashing. The inflate methods write the result back into the map
 * entry or the sign field. The check methods recompute it with the signature left out and compare
 * the two in constant time. The two caches are plain HashMaps shared by every call.
 */
package com.brivaza.translate_ko.utils.sign

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignUtils {

    /**
     * key = 类
     * value = 排序过的字段列表
     */
    private val fieldHashMap = HashMap<Class<*>, List<Field>>()
    /**
     * key = 类
     * value = sign 字段
     */
    private val signFieldCache = HashMap<Class<*>, Field>()
    /**
     * Sorting by name makes the signed string independent of the order that declaredFields
     * returns.
     */
    private val comparator = Comparator<Field> { o1, o2 -> o1.name.compareTo(o2.name) }

    /**
     * Returns this class's instance fields, minus SignIgnore ones and its sign field, plus the
     * superclass's fields when superSign is set and the parent also carries SignBean. The merged
     * list is re-sorted, so parent and child fields interleave by name.
     */
    private fun scanFields(clazz: Class<*>): List<Field> {
        val list = mutableListOf<Field>()

        // Callers pass only classes already checked for SignBean; any other class makes this throw
        // NullPointerException.
        val signBean = clazz.getAnnotation(SignBean::class.java)!!
        for (field in clazz.declaredFields) {
            if (Modifier.isStatic(field.modifiers)) {
                continue
            }
            if (field.getAnnotation(SignIgnore::class.java) != null) {
                continue
            }
            if (field.name == signBean.value) {
                continue
            }
            list.add(field)
            // Without this, field.get would throw IllegalAccessException on private fields.
            field.isAccessible = true
        }
        // 处理父类字段
        val superClass = clazz.superclass
        if (signBean.superSign) {
            if (superClass.getAnnotation(SignBean::class.java) != null) {
                list.addAll(scanFields(superClass))
            }
        }
        // 字段按名称升序排序
        list.sortWith(comparator)
        return list
    }

    private fun signField(bean: Any): Field? {
        val clazz = bean.javaClass
        val annotation = clazz.getAnnotation(SignBean::class.java) ?: return null
        // The return inside the lambda leaves signField without caching anything, so a missing
        // field is looked up again on every call; getDeclaredField searches only the class itself,
        // not its parents.
        return signFieldCache.getOrPut(clazz) {
            try {
                clazz.getDeclaredField(annotation.value).apply {
                    isAccessible = true
                }
            }catch (e: NoSuchFieldException) {
                return null
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun checkMapSign(bean: Any, key: String): Boolean {
        // Gives false when the class lacks SignBean, the sign field is missing, or its value is
        // not a String.
        val field = signField(bean) ?: return false
        return try {
            signEquals(field.get(bean), genMapSign(bean, key))
        }catch (e: IllegalAccessException) {
            e.printStackTrace()
            false
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun genMapSign(bean: Any, key: String): String? {
        if (bean is Map<*, *>) {
            // With no signKey, every entry of the map is hashed, including any existing sign
            // entry.
            return genMapSign(bean as Map<String, Any?>, key)
        }
        val clazz = bean.javaClass
        val annotation = clazz.getAnnotation(SignBean::class.java) ?: return null
        val fieldList = fieldHashMap.getOrPut(clazz) {
            scanFields(clazz)
        }
        val builder = StringBuilder()
        for (field in fieldList) {
            if (field.name == annotation.value) {
                continue
            }
            try {
                // Null values print as "null". With fields b=2 and a=1 and key K, the hashed text
                // is a=1&b=2&key=K.
                builder.append(field.name).append("=").append(field.get(bean)).append("&")
            } catch (e: IllegalAccessException) {
                return null
            }
        }
        // 日志中不输出密钥
        val content = builder.toString()
        builder.append("key=").append(key)
        println(content)
        // 将所得字符串进行md5签名 结果转为大写
        val md5 = MessageDigest.getInstance("md5")
        md5.update(builder.toString().toByteArray())

        val bytes = md5.digest()
        val result = StringBuilder()
        for (b in bytes) {
            // Masking turns a negative byte into 0..255, so -1 becomes ff and 10 becomes a, which
            // is then padded to 0a.
            val s = Integer.toHexString(b.toInt() and 0xff)
            // 签名结果中为0~15的值需转为两位
            if (s.length < 2) {
                result.append("0")
            }
            result.append(s)
        }
        println("$content get md5= $result")
        return result.toString().uppercase()
    }

    @Throws(NoSuchAlgorithmException::class)
    fun inflateMapSign(map: MutableMap<String, Any?>, key: String, signKey: String): Boolean {
        // The signKey entry is excluded from hashing, so signing an already signed map again gives
        // the same value; the result is always true.
        map[signKey] = genMapSign(map, key, signKey)
        return true
    }

    @Throws(NoSuchAlgorithmException::class)
    fun inflateSign(bean: Any, key: String): Boolean {
        val sign = genMapSign(bean, key) ?: return false
        val field = signField(bean) ?: return false
        return try {
            field.set(bean, sign)
            true
        }catch (e: Exception) {
            false
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun checkMapSign(map: Map<String, Any?>, key: String, signKey: String): Boolean {
        val newMap = map.toMutableMap()
        val signValue = newMap.remove(signKey)
        return signEquals(signValue, genMapSign(newMap, key))
    }

    private fun signEquals(actual: Any?, expected: String?): Boolean {
        if (actual !is String || expected == null) {
            return false
        }
        // The comparison is case-sensitive, and generated signatures are always upper case.
        return MessageDigest.isEqual(actual.toByteArray(), expected.toByteArray())
    }

    @Throws(NoSuchAlgorithmException::class)
    fun genMapSign(map: Map<String, Any?>, key: String, signKey: String? = null): String {
        val newMap = map.toMutableMap()
        if (signKey != null) {
            newMap.remove(signKey)
        }
        val sortedEntries = newMap.toSortedMap().entries
        val entryString = sortedEntries.joinToString(separator = "&") {
            "${it.key}=${it.value}"
        }
        // This matches the object form, since both give a=1&b=2&key=K; an empty map, however,
        // hashes &key=K while a field-less object hashes key=K.
        val md5Key = "$entryString&key=$key"
        // 将所得字符串进行md5签名 结果转为大写
        val md5 = MessageDigest.getInstance("md5")
        md5.update(md5Key.toByteArray())

        val bytes = md5.digest()
        val result = StringBuilder()
        for (b in bytes) {
            val s = Integer.toHexString(b.toInt() and 0xff)
            // 签名结果中为0~15的值需转为两位
            if (s.length < 2) {
                result.append("0")
            }
            result.append(s)
        }
        // 日志中不输出密钥
        println("$entryString get md5= $result")
        return result.toString().uppercase()
    }
}
