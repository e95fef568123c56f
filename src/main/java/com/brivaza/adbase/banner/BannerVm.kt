/*
 * Specializes the generic ad view model for banner requests and wrappers.
 */
package com.brivaza.adbase.banner

import com.brivaza.adbase.base.AdVm

class BannerVm: AdVm<BannerReq, BannerAdWrapper>()
