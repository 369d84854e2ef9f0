package com.edu.message.sms.baidu.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 百度云短信模板配置
 **/
@Data
public class BaiDuTemplateDto implements Serializable {

    /**
     * 模板ID
     */
    private String templateId;

    /**
     * 模板名称
     */
    private String name;

    /**
     * 模板内容，变量写作 ${name}
     */
    private String content;

    /**
     * 短信类型
     */
    private String smsType;

    /**
     * 国内国际类型 cn-国内 int-国际
     */
    private String countryType;

    /**
     * 模板描述
     */
    private String description;
}
