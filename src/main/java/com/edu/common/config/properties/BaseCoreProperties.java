/*
 * Spring binds settings under edu.core into this bean; by relaxed binding,
 * edu.core.encryption.rsa-public-key fills rsaPublicKey.
 */
package com.edu.common.config.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 核心配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "edu.core")
public class BaseCoreProperties {

    /**
     * Created up front so getEncryption() is not null even when no encryption settings are given.
     */
    private Encryption encryption = new Encryption();

    @Data
    public static class Encryption {

        /**
         * RSA 公钥（Base64）
         */
        private String rsaPublicKey;
    }
}
