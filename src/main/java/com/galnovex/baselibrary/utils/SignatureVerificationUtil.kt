/*
 * Signs an OkHttp request: getMsg turns its path and sorted query into plaintext, and getSignature
 * AES-encrypts that with a key derived from client_secret, then SHA-256-hashes the result with the
 * secret, a new timestamp and a new UUID. Those two values are kept in public fields, so callers
 * read them after each getSignature call.
 */
package com.galnovex.baselibrary.utils

import android.net.Uri
import android.util.Base64

import cn.hutool.crypto.digest.DigestUtil
import cn.hutool.crypto.symmetric.SymmetricAlgorithm
import cn.hutool.crypto.symmetric.SymmetricCrypto

import java.util.UUID

import okhttp3.Request

/*
该类为与服务端的签名验证实现
 */
object SignatureVerificationUtil{
    var clientId = "YOUR_CLIENT_ID"
    var client_secret = "YOUR_CLIENT_SECRET"


    /**
     * Overwritten on every enabled getSignature call, together with timestamp; holds the values
     * that call hashed.
     */
    var uuid = ""
    var timestamp = ""

    private var isSignatureEnable = false
    fun isSignatureEnable() = isSignatureEnable
    fun setSignatureEnable(isEnable: Boolean) {
        isSignatureEnable = isEnable
    }

    /**
     * 获取对Request的签名
     * @param request Request
     * @return String
     */
    fun getSignature(request: Request) :String{
        if (isSignatureEnable){
            val s: String = getMsg(request)

            val digeHex = cn.hutool.crypto.digest.DigestUtil.sha256Hex(client_secret)
            // The first 32 hex characters of the SHA-256 digest become 32 ASCII bytes, so the AES
            // key is 256 bits.
            val aesKey = digeHex.substring(0, 32)
            val aes = SymmetricCrypto(SymmetricAlgorithm.AES,aesKey.toByteArray())
            val aesEnt  : ByteArray = aes.encrypt(s)
            val data = Base64.encodeToString(aesEnt, Base64.NO_WRAP)

            uuid = UUID.randomUUID().toString()
            timestamp = System.currentTimeMillis().toString()

            val list = mutableListOf<String>(client_secret,timestamp,uuid,data)
            // Sorting puts the four parts in lexicographic order, so the hash does not depend on
            // the order they were added in.
            list.sort()
            val stringBuilder = StringBuilder()
            for (str in list){
                stringBuilder.append(str)
            }
            val sinData = stringBuilder.toString()

            return cn.hutool.crypto.digest.DigestUtil.sha256Hex(sinData)
        }
        return ""
    }

    // 获取需要对称加密的字符串：路径加上按名称排序的查询参数
    private  fun getMsg(request: Request) :String{
        var fullUrl = ""
        fullUrl += request.url.encodedPath
        val uri:Uri = Uri.parse(request.url.toString())
        val paramList = mutableListOf<String>()
        paramList.addAll(request.url.queryParameterNames)
        paramList.sort()

        val stringBuilder = StringBuilder()
        for (paramKey in paramList){
            // A name with no value maps to an empty string; a repeated name appears once in the
            // name set, and only its first value is used.
            val paramValue = uri.getQueryParameter(paramKey) ?: ""
            stringBuilder.append("$paramKey=$paramValue&")
        }
        if (stringBuilder.isNotEmpty()) {
            // Drops the trailing '&': path /a with query b=2&a=1 gives "/aa=1&b=2", with no '?'
            // between path and query.
            fullUrl   +=  stringBuilder.substring(0,stringBuilder.lastIndex)
        }
        return  fullUrl

    }

}
