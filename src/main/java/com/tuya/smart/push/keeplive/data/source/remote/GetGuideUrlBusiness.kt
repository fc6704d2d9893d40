/*
 * Wraps one synchronous cloud request: the brand is posted under API_GUIDE_URL and the result is
 * parsed as a String.
 */
package com.tuya.smart.push.keeplive.data.source.remote

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.android.base.ApiParams

/**
 * Asks the cloud for the page that explains how to keep push alive on a phone brand.
 * Blocking: the use cases call it off the main thread.
 */
class GetGuideUrlBusiness : Business() {

    fun getGuideUrl(brand: String): String {
        val params = ApiParams(API_GUIDE_URL, "1.0")
        params.putPostData("brand", brand)
        val result = syncRequest(params, String::class.java)
        val response: BusinessResponse = result.bizResponse
        // A failed response becomes a GuideUrlException carrying the server's code and message, so
        // callers must catch it.
        if (!response.isSuccess) {
            throw GuideUrlException(response.errorCode, response.errorMsg)
        }
        // A successful response with no result gives an empty string, never null.
        return result.bizResult ?: ""
    }

    class GuideUrlException(val code: String?, message: String?) : RuntimeException(message)

    companion object {
        const val API_GUIDE_URL = "tuya.m.push.keepalive.guide.url"
    }
}
