/*
 * User fields shared by subclasses through a mapped superclass: username, a password digest and
 * its salt; equals and hashCode leave out BaseEntity's fields.
 */
package com.edu.message.core.model.entity;

import com.edu.common.base.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户
 */
@MappedSuperclass
@Data
@EqualsAndHashCode(callSuper = false)
public class User extends BaseEntity {

    @Column
    private String username;

    /**
     * 加盐后的 SHA-1
     */
    @Column
    private String password;

    @Column
    private String salt;
}
