package com.tuya.smart.push.keeplive.domain

import unnamed.ThrowableFailure

/** A keep-alive call that failed, with what it threw. */
class KeepAliveFailure(throwable: Throwable?) : ThrowableFailure(throwable)
