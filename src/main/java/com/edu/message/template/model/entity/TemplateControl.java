package com.edu.message.template.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * (TemplateControl)实体类
 */
@Entity
@Table(name = "mc_template_control")
@TableName("mc_template_control")
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class TemplateControl extends BaseEntity {

}
