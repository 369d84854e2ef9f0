/*
 * Form data for sending a message. In the tests, a field such as toUsers[0][inbox]=bob,carol binds
 * one carrier and its comma-separated receivers.
 */
package com.edu.message.center.model.dto;

import com.edu.common.base.dto.BaseDto;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 发送消息
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class MessageDto extends BaseDto {

    private String fromUser;

    private Long appId;

    private String title;

    private String content;

    /**
     * 承载者 -> 接收用户
     */
    private List<Map<String, List<String>>> toUsers;
}
