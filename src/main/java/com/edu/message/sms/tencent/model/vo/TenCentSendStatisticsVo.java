/*
 * Holds SMS sending statistics as a serializable Lombok data object: the request quota, the number
 * of requests made and the number that succeeded.
 */
package com.edu.message.sms.tencent.model.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class TenCentSendStatisticsVo implements Serializable {
    /**
     * A fixed serial UID keeps serialized instances readable across builds as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -405632572424994206L;
    /**
     * 请求次数限额,仅套餐用户返回该字段
     */
    private Long freeCount;
    /**
     * 已请求次数 
     */
    private Long requestCount;
    /**
     * 请求成功次数 
     */
    private Long requestSuccessCount;
}
