/*
 * Holds the values sendSms copies into a Baidu Cloud SMS send request: target mobile, template,
 * signature id and the template variable map.
 */
package com.edu.message.sms.baidu.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * 发送短信参数实体
 **/
@Data
public class BaiDuSendSmsDto implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after recompiling; changing it makes
     * earlier serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -1354810409382787988L;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 模板ID
     */
    private String template;
    /**
     * 签名
     */
    private String signatureId;

    /**
     * 请详细阅读下边的注释
     * contentVar：模板变量对象；如果您的模板为：${name}，这里应该传递"name":"张三"
     * 如果您的模板为：我的验证码是${code}，这里应该传递"code": "xxxxx”
     * 如果您的模板没有任何模板变量，这里只需要传递一个空Map对象即可。
     */
    private Map<String, String> contentVar;

    /**
     * 发送请求自定义字段（用户侧自定义，消息ID维度）
     */
    private String custom;
    /**
     * 用户拓展号，一般不需要设置，如需设置请联系平台技术支持
     */
    private String userExtId;

}
