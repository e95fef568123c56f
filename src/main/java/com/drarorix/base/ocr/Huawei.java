/*
 * Declares an empty public class with no fields or methods.
 */
package com.drarorix.base.ocr;

public class Huawei{
}
