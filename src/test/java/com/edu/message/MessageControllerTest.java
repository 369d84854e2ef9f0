/*
 * Drives the message endpoints end to end. Sending writes a message row, one carrier row and one
 * receiver row per user; the tests then list, read, fetch and delete through the API and check all
 * three tables through their mappers. Each test draws fresh application ids from a shared counter,
 * so queries filtered by appId see only that test's messages in the shared in-memory database.
 * Delete takes a JSON array and answers with a tally and error texts, so its reply is read as a
 * raw string.
 */
package com.edu.message;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.message.center.mapper.MessageCarrierMapper;
import com.edu.message.center.mapper.MessageMapper;
import com.edu.message.center.mapper.MessageReceiverMapper;
import com.edu.message.center.model.entity.Message;
import com.edu.message.center.model.entity.MessageCarrier;
import com.edu.message.center.model.entity.MessageReceiver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class MessageControllerTest extends ApiTestBase {

    /** Each test sends in an application of its own. */
    private static final AtomicLong APP_IDS = new AtomicLong(100);

    @Autowired
    private MessageMapper messageMapper;

    @Autowired
    private MessageCarrierMapper carrierMapper;

    @Autowired
    private MessageReceiverMapper receiverMapper;

    /**
     * Posts a message for one carrier, with the receivers bound to toUsers[0][carrier] as a
     * comma-separated list. It then finds the message id by appId and title, which each test keeps
     * unique.
     */
    private Long send(Long appId, String title, String carrier, String toUsers) throws Exception {
        post("/mc/message/send", "fromUser", "alice", "appId", appId.toString(), "title", title, "content", "Hello",
                "toUsers[0][" + carrier + "]", toUsers).andExpect(jsonPath("$.data").value(true));
        return messageMapper.selectOne(new QueryWrapper<Message>().eq("app_id", appId).eq("title", title)).getId();
    }

    private String delete(Long... ids) throws Exception {
        // Sends the ids as a JSON array body, for example [5, 6] from Arrays.toString, and decodes
        // the reply as UTF-8 so the Chinese error texts compare correctly.
        return mvc.perform(MockMvcRequestBuilders.post("/mc/message/detele").contentType(MediaType.APPLICATION_JSON)
                .content(Arrays.toString(ids))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /**
     * Counts the carrier rows still linked to the message, to see whether a delete removed them.
     */
    private long carriers(Long messageId) {
        return carrierMapper.selectCount(new QueryWrapper<MessageCarrier>().eq("message_id", messageId));
    }

    /**
     * Counts the receiver rows still linked to the message, one per user the message was sent to.
     */
    private long receivers(Long messageId) {
        return receiverMapper.selectCount(new QueryWrapper<MessageReceiver>().eq("message_id", messageId));
    }

    @Test
    void sendStoresMessageCarrierAndOneReceiverPerUser() throws Exception {
        Long id = send(APP_IDS.incrementAndGet(), "Hi", "inbox", "bob,carol");

        Message message = messageMapper.selectById(id);
        assertThat(message.getFromUser()).isEqualTo("alice");
        // A new message starts unread and unreplied, with both flags stored as "0".
        assertThat(message.getReadFlag()).isEqualTo("0");
        assertThat(message.getReplyFlag()).isEqualTo("0");
        assertThat(carrierMapper.selectList(new QueryWrapper<MessageCarrier>().eq("message_id", id)))
                .extracting(MessageCarrier::getCarrier).containsExactly("inbox");
        // Two users give two receiver rows, each tagged with the carrier and marked unread; their
        // order is not fixed.
        assertThat(receiverMapper.selectList(new QueryWrapper<MessageReceiver>().eq("message_id", id)))
                .extracting(MessageReceiver::getToUser, MessageReceiver::getCarrier, MessageReceiver::getReadFlag)
                .containsExactlyInAnyOrder(tuple("bob", "inbox", "0"), tuple("carol", "inbox", "0"));
    }

    @Test
    void sendWithoutReceiversIsRefused() {
        // With no toUsers at all, the send is refused with TO_USER_NOT_NULL's text.
        assertFails("接收人不能为空", "/mc/message/send", "fromUser", "alice", "appId", "1", "title", "Hi");
    }

    @Test
    void inboxListsOnlyTheUsersMessagesInTheApplication() throws Exception {
        Long appId = APP_IDS.incrementAndGet();
        Long toBob = send(appId, "Hi", "inbox", "bob");
        send(appId, "Other", "inbox", "carol");
        // Bob's message in another application must not show up in this application's inbox.
        send(APP_IDS.incrementAndGet(), "Elsewhere", "inbox", "bob");

        // Only bob's message in this application is listed; carol's message and the other
        // application's message are excluded.
        post("/mc/message/list", "toUser", "bob", "appId", appId.toString())
                .andExpect(jsonPath("$.data[*].id", contains(toBob.intValue())));
    }

    @Test
    void inboxNeedsUserAndApplication() {
        // Each of the two required fields is checked on its own, each with its own message.
        assertFails("用户不能为空", "/mc/message/list", "appId", "1");
        assertFails("应用id不能为空", "/mc/message/list", "toUser", "bob");
    }

    @Test
    void sentListHoldsWhatTheUserSent() throws Exception {
        Long appId = APP_IDS.incrementAndGet();
        Long id = send(appId, "Hi", "inbox", "bob");

        post("/mc/message/listMySend", "fromUser", "alice", "appId", appId.toString())
                .andExpect(jsonPath("$.data[*].id", contains(id.intValue())));
        // The receiver asking for their sent messages finds none, because the list is keyed by
        // fromUser.
        post("/mc/message/listMySend", "fromUser", "bob", "appId", appId.toString())
                .andExpect(jsonPath("$.data.length()").value(0));
        assertFails("用户不能为空", "/mc/message/listMySend", "appId", appId.toString());
    }

    @Test
    void readMovesTheMessageFromUnreadToRead() throws Exception {
        String appId = APP_IDS.incrementAndGet() + "";
        Long id = send(Long.valueOf(appId), "Hi", "inbox", "bob");

        // The id in the path marks the message as read.
        post("/mc/message/read/" + id).andExpect(jsonPath("$.data").value(true));

        // With no readFlag the list returns only unread messages, so the read one drops out;
        // readFlag 1 brings it back.
        post("/mc/message/list", "toUser", "bob", "appId", appId).andExpect(jsonPath("$.data.length()").value(0));
        post("/mc/message/list", "toUser", "bob", "appId", appId, "readFlag", "1")
                .andExpect(jsonPath("$.data[*].id", contains(id.intValue())));
    }

    @Test
    void getReturnsTheMessage() throws Exception {
        Long id = send(APP_IDS.incrementAndGet(), "Detail", "inbox", "bob");

        post("/mc/message/get/" + id).andExpect(jsonPath("$.data.title").value("Detail"))
                .andExpect(jsonPath("$.data.content").value("Hello"));
    }

    @Test
    void readAndGetOfUnknownIdSayTheMessageDoesNotExist() {
        // Both read and get report MESSAGE_NOT_EXISTED's text for an id that has no row.
        assertFails("消息不存在", "/mc/message/read/987654");
        assertFails("消息不存在", "/mc/message/get/987654");
    }

    @Test
    void deleteRemovesUnreadMessagesWithTheirRowsAndRefusesReadOnes() throws Exception {
        Long appId = APP_IDS.incrementAndGet();
        Long read = send(appId, "Read", "inbox", "bob");
        Long unread = send(appId, "Unread", "inbox", "bob,carol");
        // Marking this message read makes its delete be refused below.
        post("/mc/message/read/" + read);

        // The tally counts the two messages found, one deleted unread message, and one error with
        // the read message's refusal text.
        assertThat(delete(read, unread)).contains("\"totalCount\":2", "\"successCount\":1", "\"errors\":[\"消息已读，不能删除\"]");

        // The deleted message loses its carrier row and both receiver rows, while the refused one
        // keeps all of its rows.
        assertThat(messageMapper.selectById(unread)).isNull();
        assertThat(carriers(unread)).isZero();
        assertThat(receivers(unread)).isZero();
        assertThat(messageMapper.selectById(read)).isNotNull();
        assertThat(carriers(read)).isEqualTo(1);
        assertThat(receivers(read)).isEqualTo(1);
    }

    @Test
    void deleteOfRepliedMessageIsRefusedAndTouchesNothing() throws Exception {
        Long id = send(APP_IDS.incrementAndGet(), "Replied", "inbox", "bob");
        // The reply flag is set straight on the row through the active-record updateById.
        Message message = messageMapper.selectById(id);
        message.setReplyFlag("1");
        message.updateById();

        // A replied message is refused with its own text, and its carrier and receiver rows
        // remain.
        assertThat(delete(id)).contains("\"successCount\":0", "\"errors\":[\"消息已回复，不能删除\"]");
        assertThat(carriers(id)).isEqualTo(1);
        assertThat(receivers(id)).isEqualTo(1);
    }

    @Test
    void deleteOfUnknownIdsSaysTheMessageDoesNotExist() throws Exception {
        // An id with no row counts toward neither total nor success and yields
        // MESSAGE_NOT_EXISTED's text. A message that is found but refused still counts in
        // totalCount.
        assertThat(delete(987654L)).contains("\"totalCount\":0", "\"errors\":[\"消息不存在\"]");
    }
}
