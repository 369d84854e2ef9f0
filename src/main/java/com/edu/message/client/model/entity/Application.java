/*
 * Application row in mc_application, mapped for both JPA and MyBatis-Plus. In the tests, a new
 * row's status starts as PENDING, and approving it fills clientId and a clientSecret encrypted
 * with the configured RSA public key.
 */
package com.edu.message.client.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 应用
 */
@Entity
@Table(name = "mc_application")
@TableName("mc_application")
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class Application extends BaseEntity {

    /**
     * 应用名称
     */
    @Column
    private String name;

    /**
     * 审核状态
     */
    @Column
    private String status;

    /**
     * Filled only when the application is approved; it stays null when any other status is stored.
     */
    @Column
    private String clientId;

    /**
     * RSA 加密后的 clientId
     */
    @Column(length = 1024)
    private String clientSecret;

}
