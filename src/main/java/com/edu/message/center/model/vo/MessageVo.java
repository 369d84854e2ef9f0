/*
 * Message returned to callers: the row id, sender, application, title, content, and the read and
 * reply flags.
 */
package com.edu.message.center.model.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 消息应答
 */
@Data
public class MessageVo implements Serializable {

    private Long id;

    private String fromUser;

    private Long appId;

    private String title;

    private String content;

    private String readFlag;

    private String replyFlag;
}
