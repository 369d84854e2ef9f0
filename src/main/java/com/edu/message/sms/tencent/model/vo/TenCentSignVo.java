/*
 * Carries the details of one approved SMS signature as a serializable value object: its type,
 * supporting document type, region, purpose, base64 proof and commission images, review remark and
 * approval time in seconds.
 */
package com.edu.message.sms.tencent.model.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates getters, setters, toString, equals and hashCode, and callSuper = false makes
 * equality compare only the fields declared here, which fits a class that extends Object directly.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TenCentSignVo implements Serializable {
    private static final long serialVersionUID = 831327088218990508L;
    /**
     * 已通过审核的短信签名
     */
    private String signName;
    /**
     * 签名类型，0：公司；1：APP；2：小程序；3：微信公众号；4：商标；5：政府/机关事业单位/其他
     */
    private Long signType;
    /**
     * 签名文件类型，0：无，1：三证合一，2：企业营业执照，3：组织机构代码证书，4：社会信息代码证书
           signType 0<-->documentType 1/2/3/4
     */
    private Long documentType;
    /**
     * 签名是否国际/港澳台短信，0：表示国内短信，1：表示国际/港澳台短信
     */
    private Integer international;
    /**
     * 申请用途，0：自用，1：他用
     */
    private Integer signPurpose;
    /**
     * 证明文件图片base64编码
     */
    private String proofImage;
    /**
     * 委托书图片base64编码
     */
    private String commissionImage;
    /**
     * 审批备注
     */
    private String remark;
    /**
     * 签名审核通过的时间（Unix 时间戳，单位：秒）
     */
    private Long createTime;
}
