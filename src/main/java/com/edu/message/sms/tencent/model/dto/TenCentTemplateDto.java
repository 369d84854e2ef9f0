/*
 * Input for adding, updating, listing or deleting a Tencent SMS template. templateId is null when
 * adding and identifies the template in the other calls.
 */
package com.edu.message.sms.tencent.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class TenCentTemplateDto implements Serializable {

    private Long templateId;

    private String templateName;

    private String templateContent;

    /**
     * 短信类型，0：普通短信，1：营销短信
     */
    private Integer smsType;

    /**
     * 是否国际/港澳台短信，0：国内短信，1：国际/港澳台短信
     */
    private Integer international;

    private String remark;
}
