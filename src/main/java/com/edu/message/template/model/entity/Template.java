/*
 * Message template row in mc_template. The tests store content with ${name} placeholders and page
 * through the rows via /template/list.
 */
package com.edu.message.template.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * (Template)实体类
 */
@Entity
@Table(name = "mc_template")
@TableName("mc_template")
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class Template extends BaseEntity {

    @Column
    private String name;

    /**
     * The content column is widened to 4000 characters, as message content is.
     */
    @Column(length = 4000)
    private String content;
}
