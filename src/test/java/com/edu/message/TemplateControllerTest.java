/*
 * Inserts three template rows directly through active record and checks that /template/list pages
 * through them.
 */
package com.edu.message;

import com.edu.message.template.model.entity.Template;

import org.junit.jupiter.api.Test;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class TemplateControllerTest extends ApiTestBase {

    @Test
    void listPagesTemplateRows() throws Exception {
        for (String name : new String[] {"welcome", "reminder", "notice"}) {
            Template template = new Template();
            template.setName(name);
            template.setContent("Hello ${name}");
            template.insert();
        }

        // Page 2 of size 2 over three rows holds only the third row, notice. The total of 3 holds
        // only while no other test inserts templates into the shared database.
        post("/template/list", "pageNum", "2", "pageSize", "2").andExpect(status().isOk())
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.list.length()").value(1))
                .andExpect(jsonPath("$.data.list[0].name").value("notice"));
    }
}
