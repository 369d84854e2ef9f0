/*
 * SMS provider error codes; each constant's Chinese name is also its message, so
 * BusinessException(百度云短信发送失败) carries exactly that text.
 */
package com.edu.message.sms.common.enums;

import com.edu.common.base.exception.ErrorCode;

/**
 * 短信错误码，消息即常量名
 */
public enum SmsCodeEnum implements ErrorCode {
    百度短信添加签名失败,
    百度云短信添加模板失败,
    百度云短信发送失败,
    腾讯短信添加模板失败,
    腾讯短信修改模板失败,
    腾讯短信删除模板失败,
    腾讯短信查询模板失败,
    腾讯短信添加签名失败,
    腾讯短信修改签名失败,
    腾讯短信删除签名失败,
    腾讯短信查询签名失败,
    腾讯短信发送失败,
    腾讯短信查询套餐包失败,
    腾讯短信查询统计数据失败,
    腾讯短信查询回执数据失败,
    腾讯短信查询下发状态失败,
    腾讯短信查询回复数据失败;

    /**
     * Renaming a constant changes the message that callers see.
     */
    @Override
    public String getMsg() {
        return name();
    }
}
