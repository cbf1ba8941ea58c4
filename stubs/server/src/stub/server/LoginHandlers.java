/*
 * Backend stand-in (not the real backend): sign-in, the user's profile and roles, the dictionary
 * codes and the shell's counters (api/sysManage/login/..., api/basedata/code/queryTcCode).
 */
package stub.server;

final class LoginHandlers {

    private LoginHandlers() {
    }

    static void register(StubServer s) {
    }
}
