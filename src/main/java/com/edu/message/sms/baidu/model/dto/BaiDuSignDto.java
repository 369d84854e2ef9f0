package com.edu.message.sms.baidu.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 百度云短信签名配置
 *
 **/
@Data
public class BaiDuSignDto implements Serializable {

    /**
     * Kept constant so stored or transmitted copies still deserialize; changing it, or deleting it
     * so Java computes one from the class structure, breaks reading copies written earlier.
     */
    private static final long serialVersionUID = 5641120368524477600L;
    /**
     * 签名ID
     */
    private String signatureId;

    /**
     * 签名内容
     */
    private String content;

    /**
     * 1-文档 2-图片 3-档案证明
     * 默认为0,表示无需上传文件。
     */
    private String contentType;

    /**
     * 签名用途：
     * 指明签名用于的具体业务办理。
     * 默 认为0，用于公司或网站名称的签名
     */
    private String description;

    /**
     * 国内国际类型
     * cn-国内 int-国际
     * 默认为cn（创建签名时只支持国 内）
     */
    private String countryType;

    /**
     * 签名背书文件，用于说明签名使用用途。若不上传签名背书文件，请不要设置 SignatureContentType 和 SignatureContentBase64
     */
    private String signatureFileBase64;

    /**
     * 签名背书文件格式：
     * SignatureFileBase64 必须有值，此项必有值 jpg/gif/png/jpeg等。
     * 默认为空。
     */
    private String signatureFileFormat;


}
