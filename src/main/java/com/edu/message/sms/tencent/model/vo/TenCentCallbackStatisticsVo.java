/*
 * Carries nine boxed Long counts of SMS callback outcomes as a serializable value object; Lombok's
 * @Data generates its accessors, equals, hashCode and toString.
 */
package com.edu.message.sms.tencent.model.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class TenCentCallbackStatisticsVo implements Serializable {
    private Long callbackCount;
    private Long requestSuccessCount;
    private Long callbackFailCount;
    private Long callbackSuccessCount;
    private Long internalErrorCount;
    private Long invalidNumberCount;
    private Long shutdownErrorCount;
    private Long blackListCount;
    private Long frequencyLimitCount;

}
