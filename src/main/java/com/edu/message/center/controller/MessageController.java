/*
 * Exposes the message center's HTTP endpoints under mc/message, all as POST returning JSON. Each
 * handler passes its input straight to MessageService. Read operations wrap the service result
 * with ResultMapper.ok, while send, delete and mark-read pass theirs through handleResult from
 * BaseController. Query objects are bound from request parameters rather than a JSON body.
 */
package com.edu.message.center.controller;

import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.message.center.model.dto.MessageDto;
import com.edu.message.center.model.query.MessageQueryDto;
import com.edu.message.center.model.vo.MessageVo;
import com.edu.message.center.service.MessageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 消息表 前端控制器
 */
@Api(value="消息中心",tags="消息中心")
@RequestMapping(value = "mc/message",produces="application/json")
@RestController
public class MessageController extends BaseController {

	private final static Logger log = LoggerFactory.getLogger(MessageController.class);

	@Autowired
	private MessageService messageService;

    @ApiOperation("我的站内信消息")
    @PostMapping("/list")
    public ResultVo<List<MessageVo>> list(MessageQueryDto queryDto) {
	    return ResultMapper.ok(messageService.list(queryDto));
    }

    @ApiOperation("我发送的消息")
    @PostMapping("/listMySend")
    public ResultVo<List<MessageVo>> listMySend(MessageQueryDto queryDto) {
        return ResultMapper.ok(messageService.listMySend(queryDto));
    }

    /**
     * Mapped to /send, but the Java method is named save and calls the service's save.
     */
    @ApiOperation("发送消息")
    @PostMapping("/send")
    public ResultVo<Boolean> save(MessageDto messageDto) {

	    return handleResult(messageService.save(messageDto));
    }

    /**
     * Unlike the other handlers, the ids arrive as a JSON array body, for example [3,7]. The path
     * literal is the one clients must call.
     */
    @ApiOperation(value = "删除")
    @PostMapping("/detele")
    public ResultVo<HandleResultVo> delete(@RequestBody Long[] ids) {
        return handleResult(messageService.delete(ids));
    }

    /**
     * The id comes from the URL path, so a request to /read/12 marks message 12 as read.
     */
    @ApiOperation("标识已读")
    @PostMapping("/read/{id}")
    public ResultVo<Boolean> read(@PathVariable("id")Long id) {

	    return handleResult(messageService.read(id));
    }

    @ApiOperation("根据id获取详情")
    @PostMapping(value="/get/{id}")
    public ResultVo<MessageVo> get(@PathVariable("id")Long id) {

        return ResultMapper.ok(messageService.get(id));
    }
}
