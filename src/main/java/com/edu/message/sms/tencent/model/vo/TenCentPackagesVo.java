/*
 * Serializable value object of six Long fields describing an SMS package, with Lombok's @Data
 * supplying accessors, equals, hashCode and toString.
 */
package com.edu.message.sms.tencent.model.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class TenCentPackagesVo implements Serializable {

    /**
     * A fixed stream version keeps serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = 8579744362471126313L;

    private Long packageCreateTime;
    private Long packageExpiredTime;
    private Long packageEffectiveTime;
    private Long packageType;
    private Long packageId;
    private Long currentUsage;
}
