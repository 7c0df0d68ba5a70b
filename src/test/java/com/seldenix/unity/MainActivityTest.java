package com.seldenix.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fy.tdj.AppHost;
import com.xduc.Payment;
import com.xduc.Platform;
import com.xduc.User;
import com.xduc.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * These role fields have no braces, so ORDER and REPORT can wrap them into whole JSON objects.
     */
    private static final String ROLE = "\"serverId\":\"s1\",\"serverName\":\"One\",\"roleName\":\"Hero\",\"roleId\":\"r1\","
            + "\"roleLevel\":\"10\",\"vip\":\"2\",\"roleCoin\":\"500\",\"partyName\":\"Guild\"";
    /**
     * ORDER is left open, so a test ends it either with a price and a closing brace or with the
     * brace alone; the second form lacks a price.
     */
    private static final String ORDER = "{" + ROLE + ",\"orderId\":\"o1\",\"coinName\":\"gem\",\"coin\":\"60\","
            + "\"productId\":\"p1\",\"extension\":\"ext\"";
    private static final String REPORT = ROLE + ",\"roleCTime\":\"1700000000\",\"partyId\":\"g1\",\"gender\":\"m\","
            + "\"power\":\"900\",\"partyRoleId\":\"1\",\"partyRoleName\":\"leader\",\"profession\":\"mage\","
            + "\"professionId\":\"3\",\"friends\":[\"r2\"]}";
    // md5 of "1_u100" and "1_u200": the stand-in channel's type is 1.
    private static final String USER_100 = "ec17d63f8f36c967b9d347be7f211d6f";
    private static final String USER_200 = "e2445e29ce0b814b86edddf9516461d2";

    private MainActivity game;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static JSONObject lastMessage() throws JSONException {
        List<JSONObject> messages = AppHost.gameMessages();
        return messages.get(messages.size() - 1);
    }

    private static void assertMessage(int msgtype, int result) throws JSONException {
        JSONObject message = lastMessage();
        assertEquals(msgtype, message.getInt("msgtype"));
        assertEquals(result, message.getInt("result"));
    }

    private static String lastChannelCall() {
        List<String> calls = AppHost.channelCalls();
        return calls.get(calls.size() - 1);
    }

    @Test
    public void startInitialisesTheSdkAndTellsTheGame() throws Exception {
        // Setup alone must produce the init reply: exactly msgtype 1 and result 0, with no other
        // keys.
        assertEquals("{\"msgtype\":1,\"result\":0}", lastMessage().toString());
        assertTrue(game.isInited());
    }

    @Test
    public void loginGivesTheSignedInAccount() throws Exception {
        User.getInstance().signIn("u100", "Ann", "t100");

        game.login();

        JSONObject message = lastMessage();
        assertMessage(3, 0);
        // The game gets the derived id from the constant above, and the raw uid travels separately
        // as userrawid.
        assertEquals(USER_100, message.getString("userid"));
        assertEquals("u100", message.getString("userrawid"));
        assertEquals("Ann", message.getString("username"));
        assertEquals("t100", message.getString("token"));
        assertTrue(game.isLogined());
    }

    @Test
    public void loginCancelAndFailureLeaveTheGameLoggedOut() throws Exception {
        game.doLogin();
        assertMessage(3, 1);
        assertFalse(game.isLogined());

        User.getInstance().signIn("u100", "Ann", "t100");
        game.doLogin();
        // The failure comes in through the notifier the SDK registered, and its message reaches
        // the game as trace.
        Platform.getInstance().getLoginNotifier().onFailed("101", "token expired");
        assertMessage(3, -1);
        assertEquals("token expired", lastMessage().getString("trace"));
        assertFalse(game.isLogined());
    }

    @Test
    public void aLoginBeforeLoginIsCalledIsKeptAndGivenOnce() throws Exception {
        // A success that arrives before the game asks is held back: only the init message exists
        // so far.
        Platform.getInstance().getLoginNotifier().onSuccess(new UserInfo("u100", "Ann", "t100"));
        assertEquals(1, AppHost.gameMessages().size());

        game.login();
        assertMessage(3, 0);
        assertEquals(USER_100, lastMessage().getString("userid"));
        // The held login is delivered without a new call to the channel's login.
        assertFalse(lastChannelCall().startsWith("login"));

        game.login();
        // It is given only once: the next login does go to the channel and, with no account signed
        // in, comes back as a cancel.
        assertTrue(lastChannelCall().startsWith("login"));
        assertMessage(3, 1);
    }

    @Test
    public void aSwitchOfAccountReachesTheGameAsALoginAndACancelledOneKeepsTheAccount() throws Exception {
        User.getInstance().signIn("u100", "Ann", "t100");
        game.login();

        // A switch made on the channel's own menu reaches the game unasked, as a login carrying
        // the new derived id.
        User.getInstance().switchAccount("u200", "Bob", "t200");

        assertMessage(3, 0);
        assertEquals(USER_200, lastMessage().getString("userid"));
        assertTrue(game.isLogined());

        // A cancelled switch reports (3, 1) but the game stays logged in.
        Platform.getInstance().getSwitchAccountNotifier().onCancel();
        assertMessage(3, 1);
        assertTrue(game.isLogined());
    }

    @Test
    public void aConfigWithoutTheBuglyKeyClosesTheGame() throws Exception {
        AppHost.newProcess();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The object returned by AppCfg.load is changed before create, so onCreate sees the config
        // without the AppCfg.buglyId key and finishes the activity; destroy then does what the
        // system does with an activity that finishes in onCreate.
        AppCfg.load(controller.get()).remove(AppCfg.buglyId);

        assertTrue(controller.create().get().isFinishing());
        controller.destroy();
    }

    @Test
    public void logoutTellsTheGame() throws Exception {
        User.getInstance().signIn("u100", "Ann", "t100");
        game.login();

        game.doLogout();

        assertMessage(4, 0);
        assertFalse(game.isLogined());
        // After logout, isLogined turns false while hasLogout turns true.
        assertTrue(game.hasLogout());
    }

    @Test
    public void payHandsTheOrderToTheChannelAndAnswersUnpaid() throws Exception {
        game.pay(ORDER + ",\"price\":\"6\"}");

        // The channel receives the order under its own key names: orderId as cpOrderID, coinName
        // as goodsName, coin as count, price as amount and productId as goodsID.
        assertTrue(lastChannelCall().startsWith("pay {cpOrderID=o1, goodsName=gem, count=60, amount=6, goodsID=p1"));
        assertMessage(5, -1);
        assertEquals("o1", lastMessage().getString("cpOrderID"));
    }

    @Test
    public void payAnswersPaidCancelledAndNothingForAnIncompleteOrder() throws Exception {
        Payment.getInstance().setPaid(true);
        game.doPay(ORDER + ",\"price\":\"6\"}");
        assertMessage(5, 0);
        assertEquals("o1", lastMessage().getString("cpOrderID"));
        assertEquals("ext", lastMessage().getString("extrasParams"));

        Platform.getInstance().getPayNotifier().onCancel("o2");
        assertMessage(5, 1);
        assertEquals("o2", lastMessage().getString("cpOrderID"));

        int messages = AppHost.gameMessages().size();
        int calls = AppHost.channelCalls().size();
        // Without a price the order is dropped: no channel call and no game message follow.
        game.doPay(ORDER + "}");
        assertEquals(messages, AppHost.gameMessages().size());
        assertEquals(calls, AppHost.channelCalls().size());
    }

    @Test
    public void reportDataHandsTheRoleToTheChannel() {
        game.reportData("{\"dataType\":1," + REPORT);

        // dataType 1 goes out with isCreateRole false, and the friends array is forwarded as
        // friendlist.
        assertTrue(lastChannelCall().startsWith("setGameRoleInfo isCreateRole=false {serverID=s1"));
        assertTrue(lastChannelCall().endsWith("friendlist=[\"r2\"]}"));
    }

    @Test
    public void onlyRoleCreationSetsTheCreateFlagAndOtherTypesReachNothing() {
        // Only dataType 2 sets isCreateRole true; dataType 5 is not handed to the channel at all.
        game.dataReport("{\"dataType\":2," + REPORT);
        assertTrue(lastChannelCall().startsWith("setGameRoleInfo isCreateRole=true"));

        int calls = AppHost.channelCalls().size();
        game.dataReport("{\"dataType\":5," + REPORT);
        assertEquals(calls, AppHost.channelCalls().size());
    }

    @Test
    public void exitTellsTheGame() throws Exception {
        game.exit();

        assertMessage(8, 0);
        // exit answers (8, 0) and leaves no exit dialog flagged as shown.
        assertFalse(game.isShowExitDialog());
    }

    @Test
    public void channelAndVersionInfo() {
        // The channel id and name both read "1", the same type that goes into the md5 of the user
        // ids above.
        assertEquals("1", game.getChannelId());
        assertEquals("1", game.getChannelName());
        assertEquals("9.9.9.9.9", game.getVersion());
        assertEquals("2.3.6", game.getSdkVersion());
    }
}
