/*
 * Serializable Lombok bean carrying an SMS signature's fields: its id, name, type, document type,
 * international and purpose flags, proof and commission images, and a remark.
 */
package com.edu.message.sms.tencent.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class TenCentSignDto implements Serializable {
    /**
     * 5023863726630228282L
     */
    private static final long serialVersionUID = 5023863726630228282L;

    private Long signId;

    private String signName;

    private Long signType;

    private Long documentType;

    private Integer international;

    private Integer signPurpose;

    private String proofImage;

    private String commissionImage;

    private String remark;
}
