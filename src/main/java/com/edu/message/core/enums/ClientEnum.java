/*
 * Groups client enums. AuditStatus gives the PENDING and APPROVED values stored as an
 * application's status.
 */
package com.edu.message.core.enums;

/**
 * 客户端枚举
 */
public class ClientEnum {

    /**
     * 应用审核状态
     */
    public enum AuditStatus {
        PENDING, APPROVED
    }
}
