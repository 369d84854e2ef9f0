/*
 * Exercises the application-audit and member endpoints against the real Spring context, checking
 * each result in the JSON reply and directly in the tables through the mappers. The helpers save
 * an application through the API and read it back by name, or look up a member by username. All
 * tests share one in-memory database, so every test uses its own names and compares only against
 * counts read at run time.
 */
package com.edu.message;

import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;
import cn.hutool.crypto.digest.DigestUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.message.client.mapper.AccountMapper;
import com.edu.message.client.mapper.ApplicationMapper;
import com.edu.message.client.model.entity.Application;
import com.edu.message.client.model.entity.Member;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class ClientControllerTest extends ApiTestBase {

    @Autowired
    private ApplicationMapper applicationMapper;

    @Autowired
    private AccountMapper accountMapper;

    /**
     * Saves the application through the API, then finds the new id by name. Names must be unique
     * across the tests, because selectOne fails when more than one row matches.
     */
    private Long save(String name) throws Exception {
        post("/mc/application/save", "name", name).andExpect(jsonPath("$.data").value(true));
        return applicationMapper.selectOne(new QueryWrapper<Application>().eq("name", name)).getId();
    }

    private Member member(String username) {
        return accountMapper.selectOne(new QueryWrapper<Member>().eq("username", username));
    }

    @Test
    void saveStartsPending() throws Exception {
        Long id = save("pending-app");

        assertThat(applicationMapper.selectById(id).getStatus()).isEqualTo("PENDING");
    }

    @Test
    void listPagesApplications() throws Exception {
        save("paged-a");
        save("paged-b");
        // The total is read from the table rather than fixed at 2, because other tests in the same
        // database also save applications.
        long total = applicationMapper.selectCount(null);

        // pageSize 1 caps the returned list at one row, while total still counts every row in the
        // table.
        post("/mc/application/list", "pageNum", "1", "pageSize", "1")
                .andExpect(jsonPath("$.data.total").value(total))
                .andExpect(jsonPath("$.data.list.length()").value(1));
    }

    @Test
    void updateRenamesTheApplication() throws Exception {
        Long id = save("old-name");

        post("/mc/application/update", "id", id.toString(), "name", "new-name").andExpect(jsonPath("$.data").value(true));

        assertThat(applicationMapper.selectById(id).getName()).isEqualTo("new-name");
        // 987654 is an id no test creates, so the update is refused with APPLICATION_NOT_EXISTED's
        // text.
        assertFails("应用不存在", "/mc/application/update", "id", "987654", "name", "x");
    }

    @Test
    void deleteRemovesTheApplications() throws Exception {
        Long gone = save("to-delete");
        Long kept = save("to-keep");

        // Only one id is sent, and the neighbouring row must survive, so the delete touches just
        // the listed ids.
        post("/mc/application/delete", "ids", gone.toString()).andExpect(jsonPath("$.data").value(true));

        assertThat(applicationMapper.selectById(gone)).isNull();
        assertThat(applicationMapper.selectById(kept)).isNotNull();
    }

    @Test
    void approvalIssuesAClientSecretThatDecryptsToTheClientId() throws Exception {
        Long id = save("audited");

        // Approving answers with the new status, and the check below confirms that credentials
        // were issued.
        post("/applicationAudit/audit", "appId", id.toString(), "status", "APPROVED")
                .andExpect(jsonPath("$.data.status").value("APPROVED"));

        Application application = applicationMapper.selectById(id);
        // Decrypting with the tests' private key shows that the secret was encrypted with the
        // public key ApiTestBase injects, and that the plaintext is exactly the client id.
        RSA rsa = new RSA(KEY_PAIR.getPrivate(), null);
        assertThat(application.getClientId()).isNotBlank();
        assertThat(rsa.decryptStr(application.getClientSecret(), KeyType.PrivateKey, StandardCharsets.UTF_8))
                .isEqualTo(application.getClientId());
    }

    @Test
    void otherStatusIsOnlyStored() throws Exception {
        Long id = save("rejected");

        // A status other than APPROVED is saved exactly as given and issues no client id.
        post("/applicationAudit/audit", "appId", id.toString(), "status", "REJECTED");

        Application application = applicationMapper.selectById(id);
        assertThat(application.getStatus()).isEqualTo("REJECTED");
        assertThat(application.getClientId()).isNull();
    }

    @Test
    void auditNeedsAnExistingApplication() {
        // A missing appId and an unknown appId fail with different messages.
        assertFails("应用id不能为空", "/applicationAudit/audit", "status", "APPROVED");
        assertFails("应用不存在", "/applicationAudit/audit", "appId", "987654", "status", "APPROVED");
    }

    @Test
    void registerStoresTheSaltedSha1OfTheWholePassword() throws Exception {
        post("/member/register", "username", "alice", "password", "secret123").andExpect(jsonPath("$.data").value(true));

        Member alice = member("alice");
        // The stored hash is the SHA-1 hex of the whole password followed by the member's salt.
        // For example, secret123 with salt s gives sha1Hex("secret123s").
        assertThat(alice.getPassword()).isEqualTo(DigestUtil.sha1Hex("secret123" + alice.getSalt()));
    }

    @Test
    void registerWithoutPasswordIsRefused() {
        assertFails("密码不能为空", "/member/register", "username", "dan");

        // The refusal leaves no row behind for the username.
        assertThat(member("dan")).isNull();
    }

    @Test
    void usernameExistsOnlyForRegisteredNames() throws Exception {
        // The registration result is not asserted here; the test is about the lookups that follow.
        post("/member/register", "username", "erin", "password", "pw");

        post("/member/usernameExists", "username", "erin").andExpect(jsonPath("$.data").value(true));
        post("/member/usernameExists", "username", "nobody").andExpect(jsonPath("$.data").value(false));
    }
}
