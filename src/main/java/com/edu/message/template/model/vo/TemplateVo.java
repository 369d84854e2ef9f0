/*
 * Template returned to callers: its id, name and content.
 */
package com.edu.message.template.model.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * (Template)应答
 */
@Data
public class TemplateVo implements Serializable {

    private Long id;

    private String name;

    private String content;
}
