package com.brivaza.base.utils
