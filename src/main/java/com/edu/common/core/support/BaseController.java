/*
 * Base for controllers that wraps a Boolean or a batch result in a success envelope; the code is
 * 200 and the message "success" even when the Boolean is false.
 */
package com.edu.common.core.support;

import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;

/**
 * 控制器基类
 */
public class BaseController {

    protected ResultVo<Boolean> handleResult(Boolean result) {
        return ResultMapper.ok(result);
    }

    protected ResultVo<HandleResultVo> handleResult(HandleResultVo result) {
        return ResultMapper.ok(result);
    }
}
