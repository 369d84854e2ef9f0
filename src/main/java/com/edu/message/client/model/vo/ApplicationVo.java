/*
 * Application as returned to callers, including its audit status, its client id and its encrypted
 * secret.
 */
package com.edu.message.client.model.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 应答:应用表
 *
 */
@Data
public class ApplicationVo implements Serializable {

    private Long id;

    private String name;

    private String status;

    private String clientId;

    private String clientSecret;
}
