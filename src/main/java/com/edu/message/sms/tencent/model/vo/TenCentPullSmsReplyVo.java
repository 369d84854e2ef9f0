/*
 * Holds one pulled SMS reply as strings plus a Long reply time; @Data generates accessors, equals,
 * hashCode and toString for this serializable object.
 */
package com.edu.message.sms.tencent.model.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class TenCentPullSmsReplyVo implements Serializable {
    private static final long serialVersionUID = -7755218688872868858L;
    private String extendCode;
    private String countryCode;
    private String subscriberNumber;
    private String phoneNumber;
    private String signName;
    private String replyContent;
    private Long replyTime;

}
