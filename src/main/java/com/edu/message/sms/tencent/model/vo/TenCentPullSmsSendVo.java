/*
 * Holds one pulled SMS send-status record as strings plus a Long receive time, with accessors and
 * equality generated by Lombok's @Data.
 */
package com.edu.message.sms.tencent.model.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class TenCentPullSmsSendVo implements Serializable {
    private Long userReceiveTime;
    private String countryCode;
    private String subscriberNumber;
    private String phoneNumber;
    private String serialNo;
    private String reportStatus;
    private String description;
}
