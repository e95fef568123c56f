// Stand-in for the hidden asset decryptor read by FileUtils.readFromAssetDecrypt: it decrypts nothing on purpose, bytes pass unchanged.
package com.brivaza.base.utils

import java.io.FilterInputStream
import java.io.InputStream

class DecryptInputStream(input: InputStream) : FilterInputStream(input)
