/*
 * Serializable Lombok bean holding one SMS send request: app id, template, sign name, optional
 * extend code and sender id, and the list of target phones.
 */
package com.edu.message.sms.tencent.model.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TenCentSendSmsDto implements Serializable {
    /**
     * 1302046621690180014L
     */
    private static final long serialVersionUID = 1302046621690180014L;

    private String smsSdkAppId;

    private String templateId;

    private String signName;

    private String extendCode;

    private String senderId;

    private List<String> sendPhone;
}
