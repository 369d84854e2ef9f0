/*
 * Spring bean that fills a batch result from the success count and the error messages, where each
 * error counts as one failure.
 */
package com.edu.common.util.message;

import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.vo.HandleResultVo;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 批量处理结果组装
 */
@Component
public class ResultUtils {

    public HandleResultVo getResult(ActionTypeEnum actionType, HandleResultVo handleResultVo, Integer successCount, List<String> errorList) {
        handleResultVo.setSuccessCount(successCount);
        // errorList must not be null; its size becomes the fail count.
        handleResultVo.setFailCount(errorList.size());
        handleResultVo.setErrors(errorList);
        // Example: UPDATE with 3 successes and 2 errors gives 修改成功3条，失败2条.
        handleResultVo.setMsg(actionType.getName() + "成功" + successCount + "条，失败" + errorList.size() + "条");
        return handleResultVo;
    }
}
