/*
 * View model that fixes AdVm to reward requests and wrappers.
 */
package com.brivaza.adbase.reward

import com.brivaza.adbase.base.AdVm

class RewardVm : AdVm<RewardReq, RewardAdWrapper>()
