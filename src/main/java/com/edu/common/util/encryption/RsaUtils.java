/*
 * Encrypts text with an RSA public key given in Base64 and returns the ciphertext in Base64.
 */
package com.edu.common.util.encryption;

import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

/**
 * RSA 加密
 */
public class RsaUtils {

    /**
     * 用 Base64 公钥加密，结果为 Base64
     */
    public static String encryptedDataOnJava(String data, String publicKey) {
        // Only a public key is passed, so this RSA object can encrypt but not decrypt.
        return new RSA(null, publicKey).encryptBase64(data, KeyType.PublicKey);
    }
}
