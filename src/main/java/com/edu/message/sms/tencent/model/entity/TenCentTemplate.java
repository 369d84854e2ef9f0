package com.edu.message.sms.tencent.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@Entity
@Table(name = "mc_sms_tencent_template")
@TableName("mc_sms_tencent_template")
@EqualsAndHashCode(callSuper = false)
public class TenCentTemplate extends BaseEntity implements Serializable {

    @Column
    private String templateName;

    /**
     * Template text may run to 4000 characters, matching the message and template content columns.
     */
    @Column(length = 4000)
    private String templateContent;

    @Column
    private Integer smsType;

    @Column
    private Integer international;

    @Column
    private String remark;

}
