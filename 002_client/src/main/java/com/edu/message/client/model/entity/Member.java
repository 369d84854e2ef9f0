package com.edu.message.client.model.entity;

import com.edu.message.core.model.entity.User;

import lombok.Data;

/**
 * 表:(Account)
 *
 */
@Data
public class Member extends User {

}
