/*
 * Shared parameters for Tencent SMS statistics and pull queries. They hold the application id,
 * paging by limit and offset, an hour-resolution time range for statistics, and a
 * second-resolution range plus a phone number for pulls by number.
 */
package com.edu.message.sms.tencent.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class TenCentCommonQueryDto implements Serializable {

    private String smsSdkAppId;

    private Integer limit;

    private Integer offset;

    /**
     * 开始时间，yyyymmddhh，统计类查询使用
     */
    private String beginTime;

    /**
     * 结束时间，yyyymmddhh，统计类查询使用
     */
    private String endTime;

    /**
     * 开始时间（Unix 时间戳，单位：秒），按手机号拉取使用
     */
    private Long beginTimeStamp;

    /**
     * 结束时间（Unix 时间戳，单位：秒），按手机号拉取使用
     */
    private Long endTimeStamp;

    /**
     * 手机号，不含 +86
     */
    private String phoneNumber;
}
