/*
 * Tencent template details read back by a list call: id, name, region flag and submission time.
 */
package com.edu.message.sms.tencent.model.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class TenCentTemplateVo implements Serializable {

    private Long templateId;

    private String templateName;

    private Integer international;

    /**
     * 提交审核的时间（Unix 时间戳，单位：秒）
     */
    private Long createTime;
}
