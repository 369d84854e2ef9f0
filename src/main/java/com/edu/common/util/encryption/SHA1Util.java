/*
 * Hashes text, as UTF-8 bytes, to a 40-character lowercase SHA-1 hex string.
 */
package com.edu.common.util.encryption;

import cn.hutool.crypto.digest.DigestUtil;

/**
 * SHA-1 摘要
 */
public class SHA1Util {

    /**
     * 小写十六进制 SHA-1
     */
    public static String hex_sha1(String s) {
        return DigestUtil.sha1Hex(s);
    }
}
