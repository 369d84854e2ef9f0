/*
 * Holds the filter criteria for message lists. Each @QueryField tells the shared query support how
 * to compare its field: equality for sender, receiver, app and read flag, and IN for the id list.
 */
package com.edu.message.center.model.query;

import com.edu.common.base.dto.BaseQueryDto;
import com.edu.common.base.query.annotation.QueryField;
import com.edu.common.base.query.dto.QueryType;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 消息列表查询类
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MessageQueryDto extends BaseQueryDto{

    /**
     * 来自
     */
    @ApiModelProperty("发送人")
    @QueryField(type = QueryType.EQ)
    private String fromUser;


    /**
     * Compared with EQ, so only exact matches on the receiver are returned.
     */
    @ApiModelProperty("接收人")
    @QueryField(type = QueryType.EQ)
    private String toUser;


    @ApiModelProperty("应用Id")
    @QueryField(type = QueryType.EQ)
    private Long appId;


    /**
     * 是否已读
     */
    @ApiModelProperty("阅读标识")
    @QueryField(type = QueryType.EQ)
    private String readFlag;

    /**
     * 消息Ids
     */
    @QueryField(type = QueryType.IN,name = "messageId")
    @ApiModelProperty("消息Id")
    private List<Long> messageIds;

    /**
     * Builds a query that filters by ids only. The IN condition uses the column name messageId,
     * not the field name messageIds.
     */
    public MessageQueryDto(List<Long> messageIds) {
        this.messageIds = messageIds;
    }

    /**
     * Declaring the list constructor removes Java's implicit no-argument constructor, so this one
     * keeps the class instantiable for parameter binding.
     */
    public MessageQueryDto() {
    }
}
