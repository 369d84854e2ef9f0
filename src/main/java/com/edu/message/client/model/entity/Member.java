package com.edu.message.client.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.message.core.model.entity.User;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * 表:(Account)
 *
 */
@Entity
@Table(name = "mc_account")
@TableName("mc_account")
@Data
public class Member extends User {

}
