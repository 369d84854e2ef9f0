/*
 * Persists SMS signatures to mc_sms_tencent_sign, using the same table name for JPA and
 * MyBatis-Plus; Lombok's equals and hashCode compare only the fields declared here and ignore
 * those inherited from BaseEntity.
 */
package com.edu.message.sms.tencent.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Lob;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@Entity
@Table(name = "mc_sms_tencent_sign")
@TableName("mc_sms_tencent_sign")
@EqualsAndHashCode(callSuper = false)
public class TenCentSign extends BaseEntity implements Serializable {
    /**
     * 6309348499934305567L
     */
    private static final long serialVersionUID = 6309348499934305567L;

    @Column
    private String signName;

    @Column
    private Long signType;

    private Long documentType;

    @Column
    private Integer international;

    @Column
    private Integer signPurpose;

    /**
     * This is a large-object column with a lazy-fetch hint, so JPA may defer loading this text
     * until it is first read.
     */
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column
    private String proofImage;

    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column
    private String commissionImage;

    @Column
    private String remark;

}
