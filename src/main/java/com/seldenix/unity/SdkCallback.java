/*
 * Turns results from the platform SDK into JSON strings and sends each one to Unity through
 * sendToUnity. Each public field is a listener implementation. Each handler builds a JSONObject
 * with a "msgtype" naming the operation and a "result" from ResultType, adds the callback's
 * arguments, and sends it as text. Two flags, inited and logined, hold shared state: the init,
 * login, switch-account and logout handlers write them, and isInited and isLogined read them. The
 * switch-account handlers reuse the login handlers, so Unity receives their outcomes as LOGIN
 * messages.
 */
package com.seldenix.unity;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.seldenix.base.UserInfo;
import com.seldenix.base.listener.AntiAddictionListener;
import com.seldenix.base.listener.ExitListener;
import com.seldenix.base.listener.InitListener;
import com.seldenix.base.listener.InviteListener;
import com.seldenix.base.listener.LoginListener;
import com.seldenix.base.listener.LogoutListener;
import com.seldenix.base.listener.PayListener;
import com.seldenix.base.listener.RequestServersListener;
import com.seldenix.base.listener.ShareListener;
import com.seldenix.base.listener.SwitchAccountListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flags live on the instance, so isInited and isLogined reflect only callbacks delivered to
 * this instance's listener fields.
 */
public class SdkCallback
{
    /**
     * True only after the init success message was built and sent; an init failure, or a
     * JSONException while building that message, leaves it false.
     */
    private boolean inited = false;
    /**
     * Init handler; success and failure both use msgtype INIT_SDK, and Unity tells them apart by
     * the "result" field.
     */
    public InitListener initListener = new InitListener()
    {
        @Override
        public void onSuccess()
        {
            Log.d("XSDK_UNITY", "init onSuccess");
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.INIT_SDK);
                json.put("result", ResultType.OK);

                sendToUnity(json.toString());

                // Set after the send, so a JSONException thrown while building the message skips
                // this line and the catch leaves inited false.
                inited = true;
            } catch (JSONException ex)
            {
                ex.printStackTrace();
                inited = false;
            }
        }

        @Override
        public void onFailed(String msg, String stackTrace)
        {
            // toSafeString turns a null message or trace into "", so neither the log line nor the
            // JSON carries the text null.
            Log.e("XSDK_UNITY", "init onFailed: message=" + toSafeString(msg) + ", trace=" + toSafeString(stackTrace));
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.INIT_SDK);
                json.put("result", ResultType.FAIL);
                // For example, msg "timeout" with a null trace sends message "timeout" and trace
                // "", so both keys always hold strings.
                json.put("message", toSafeString(msg));
                json.put("trace", toSafeString(stackTrace));

                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
            // Outside the try, so a failed init clears the flag even when its message could not be
            // built.
            inited = false;
        }
    };

    /**
     * Set true by a login or switch-account success; set false by a login cancel or failure, a
     * switch-account failure and a logout success; a cancelled switch restores its earlier value.
     */
    private boolean logined = false;

    /**
     * Reads the cached flag only; the SDK is not queried.
     */
    public boolean isInited()
    {
        return inited;
    }

    public boolean isLogined()
    {
        return logined;
    }

    public LoginListener loginListener = new LoginListener()
    {
        @Override
        public void onSuccess(UserInfo userInfo)
        {
            // userInfo is dereferenced here, so this handler needs a non-null UserInfo or it
            // throws before anything reaches Unity.
            Log.d("XSDK_UNITY", "login onSuccess: userInfo=" + userInfo.toJSONString());
            try
            {
                // The message starts from the user's own JSON fields; put replaces any existing
                // "msgtype" or "result" key, so those two keys carry the login values.
                JSONObject json = userInfo.toJSONObject();
                json.put("msgtype", MsgType.LOGIN);
                json.put("result", ResultType.OK);

                sendToUnity(json.toString());

                // Becomes true only after the message is sent; a JSONException sends the flow to
                // the catch, which sets it false.
                logined = true;
            } catch (JSONException ex)
            {
                ex.printStackTrace();
                logined = false;
            }
        }

        @Override
        public void onCancel()
        {
            Log.d("XSDK_UNITY", "login onCancel");
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.LOGIN);
                json.put("result", ResultType.CANCEL);

                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
            // Cleared whether or not the cancel message could be built, so a cancelled login
            // always leaves the user marked as not logged in.
            logined = false;
        }

        @Override
        public void onFailed(String msg, String stackTrace)
        {
            Log.e("XSDK_UNITY", "login onFailed: message=" + toSafeString(msg) + ", trace=" + toSafeString(stackTrace));
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.LOGIN);
                json.put("result", ResultType.FAIL);
                json.put("message", toSafeString(msg));
                json.put("trace", toSafeString(stackTrace));

                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
            // As with cancel, the flag is cleared outside the try, regardless of whether Unity got
            // the failure message.
            logined = false;
        }
    };

    /**
     * Every outcome is forwarded to loginListener, so Unity gets msgtype LOGIN for an account
     * switch and logined follows the login rules except on cancel.
     */
    public SwitchAccountListener switchAccountListener = new SwitchAccountListener()
    {
        @Override
        public void onSuccess(UserInfo userInfo)
        {
            Log.d("XSDK_UNITY", "switchAccount onSuccess: userInfo=" + userInfo.toJSONString());
            // Delegating also sets logined to true, exactly as a fresh login does.
            loginListener.onSuccess(userInfo);
        }

        @Override
        public void onCancel()
        {
            Log.d("XSDK_UNITY", "switchAccount onCancel");
            // A cancelled account switch tells Unity as login onCancel does, but the previous
            // account is still signed in, so logined keeps its value.
            boolean wasLogined = logined;
            loginListener.onCancel();
            logined = wasLogined;
        }

        @Override
        public void onFailed(String msg, String stackTrace)
        {
            Log.e("XSDK_UNITY", "switchAccount onFailed: message=" + toSafeString(msg) + ", trace=" + toSafeString(stackTrace));
            // loginListener.onFailed always sets logined to false, so a failed switch leaves the
            // flag false whatever it held before.
            loginListener.onFailed(msg, stackTrace);
        }
    };

    /**
     * Logout handler; only onSuccess writes logined, and a failure only reports message and trace.
     */
    public LogoutListener logoutListener = new LogoutListener()
    {
        @Override
        public void onSuccess()
        {
            Log.d("XSDK_UNITY", "logout onSuccess");
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.LOGOUT);
                json.put("result", ResultType.OK);
                sendToUnity(json.toString());
                // After the send, so logined is cleared only when the message was built and sent.
                logined = false;
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailed(String msg, String stackTrace)
        {
            Log.e("XSDK_UNITY", "logout onFailed: message=" + toSafeString(msg) + ", trace=" + toSafeString(stackTrace));
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.LOGOUT);
                json.put("result", ResultType.FAIL);
                json.put("message", toSafeString(msg));
                json.put("trace", toSafeString(stackTrace));

                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Payment handlers: onSelectType sends msgtype GETPAYTYPE and the other three send PAY with
     * OK, CANCEL or FAIL; each string argument passes through toSafeString, so every key listed is
     * present, with "" in place of null.
     */
    public PayListener payListener = new PayListener()
    {
        @Override
        public void onSelectType(String sdkOrderId, String cpOrderID, String extrasParams, String type, String rawData)
        {
            Log.d("XSDK_UNITY", "pay onSelectType sdkOrderId=" + toSafeString(sdkOrderId) + ",cpOrderID=" + toSafeString(cpOrderID) + ", extrasParams=" + toSafeString(extrasParams) + ", type=" + toSafeString(type) + ", rawData=" + toSafeString(rawData));
            try
            {
                JSONObject json = new JSONObject();
                // The extra "type" key set below is what this message adds over a PAY success
                // message; the order ids, extrasParams and rawData are sent in both.
                json.put("msgtype", MsgType.GETPAYTYPE);
                json.put("result", ResultType.OK);
                json.put("sdkOrderID", toSafeString(sdkOrderId));
                json.put("cpOrderID", toSafeString(cpOrderID));
                json.put("extrasParams", toSafeString(extrasParams));
                json.put("type", toSafeString(type));
                json.put("rawData", toSafeString(rawData));

                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void onSuccess(String sdkOrderId, String cpOrderID, String extrasParams, String rawData)
        {
            Log.d("XSDK_UNITY", "pay onSuccess sdkOrderId=" + toSafeString(sdkOrderId) + ",cpOrderID=" + toSafeString(cpOrderID) + ", extrasParams=" + toSafeString(extrasParams) + ", rawData=" + toSafeString(rawData));
            try
            {
                JSONObject json = new JSONObject();
                // Same keys as onSelectType except "type", so Unity can tell a completed payment
                // from a type choice by msgtype alone.
                json.put("msgtype", MsgType.PAY);
                json.put("result", ResultType.OK);
                json.put("sdkOrderID", toSafeString(sdkOrderId));
                json.put("cpOrderID", toSafeString(cpOrderID));
                json.put("extrasParams", toSafeString(extrasParams));
                json.put("rawData", toSafeString(rawData));

                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void onCancel(String sdkOrderId, String rawData)
        {
            Log.d("XSDK_UNITY", "pay onCancel sdkOrderId=" + toSafeString(sdkOrderId) + ", rawData=" + toSafeString(rawData));
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.PAY);
                json.put("result", ResultType.CANCEL);
                json.put("cpOrderID", toSafeString(sdkOrderId));
                json.put("rawData", toSafeString(rawData));

                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailed(String sdkOrderId, String msg, String stackTrace, String rawData)
        {
            Log.e("XSDK_UNITY", "pay onCancel sdkOrderId=" +
                    toSafeString(sdkOrderId) + ", message=" + toSafeString(msg) +
                    ", trace=" + toSafeString(stackTrace) + ", rawData=" + toSafeString(rawData));
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.PAY);
                json.put("result", ResultType.FAIL);
                json.put("cpOrderID", toSafeString(sdkOrderId));
                json.put("message", toSafeString(msg));
                json.put("trace", toSafeString(stackTrace));
                json.put("rawData", toSafeString(rawData));

                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Exit handlers, all under msgtype EXIT; onSuccess and onGameExit differ only in the result
     * value, OK or GAMEEXIT.
     */
    public ExitListener exitListener = new ExitListener()
    {

        @Override
        public void onSuccess()
        {
            Log.d("XSDK_UNITY", "exit onSuccess");
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.EXIT);
                json.put("result", ResultType.OK);
                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void onGameExit()
        {
            Log.d("XSDK_UNITY", "exit onGameExit");
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.EXIT);
                // GAMEEXIT is a separate result value, so Unity can handle this path differently
                // from an exit that reports OK.
                json.put("result", ResultType.GAMEEXIT);
                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailed(String msg, String stackTrace)
        {
            Log.e("XSDK_UNITY", "exit onFailed: message=" + toSafeString(msg) + ", trace=" + toSafeString(stackTrace));
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.EXIT);
                json.put("result", ResultType.FAIL);
                json.put("message", toSafeString(msg));
                json.put("trace", toSafeString(stackTrace));
                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Anti-addiction handler; success carries a status code and failure carries message and trace.
     */
    public AntiAddictionListener antiAddictionListener = new AntiAddictionListener()
    {

        @Override
        public void onSuccess(int userStatus)
        {
            Log.d("XSDK_UNITY", "antiAddiction onSuccess: userStatus=" + userStatus);
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.ANTIADDICTION);
                json.put("result", ResultType.OK);
                // userStatus is an int and goes into the JSON as a number, not a string; no range
                // check is made here.
                json.put("userStatus", userStatus);
                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailed(String msg, String stackTrace)
        {
            Log.e("XSDK_UNITY", "antiAddiction onFailed: message=" + toSafeString(msg) + ", trace=" + toSafeString(stackTrace));
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.ANTIADDICTION);
                json.put("result", ResultType.FAIL);
                json.put("message", toSafeString(msg));
                json.put("trace", toSafeString(stackTrace));
                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Share handler; success carries no payload beyond msgtype and result.
     */
    public ShareListener shareListener = new ShareListener()
    {

        @Override
        public void onSuccess()
        {
            Log.d("XSDK_UNITY", "share onSuccess");
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.SHARE);
                json.put("result", ResultType.OK);
                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailed(String msg, String stackTrace)
        {
            Log.e("XSDK_UNITY", "share onFailed: message=" + toSafeString(msg) + ", trace=" + toSafeString(stackTrace));
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.SHARE);
                json.put("result", ResultType.FAIL);
                json.put("message", toSafeString(msg));
                json.put("trace", toSafeString(stackTrace));
                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Server-list handler; success forwards the SDK's data and failure forwards message and trace.
     */
    public RequestServersListener requestServersListener = new RequestServersListener()
    {
        @Override
        public void onSuccess(String data)
        {
            Log.d("XSDK_UNITY", "request servers onSuccess: servers=" + toSafeString(data));
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.REQUESTSERVERS);
                json.put("result", ResultType.OK);
                // The server list is passed on as one string without parsing; data "[1,2]" appears
                // in the sent JSON as the quoted text "[1,2]", so it stays a string value inside
                // the message.
                json.put("data", toSafeString(data));
                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailed(String msg, String stackTrace)
        {
            Log.e("XSDK_UNITY", "request servers onFailed: message=" + toSafeString(msg) + ", trace=" + toSafeString(stackTrace));
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.REQUESTSERVERS);
                json.put("result", ResultType.FAIL);
                json.put("message", toSafeString(msg));
                json.put("trace", toSafeString(stackTrace));
                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Invite handler; success reports the request id and the invite count, and failure reports
     * message and trace.
     */
    public InviteListener inviteListener = new InviteListener()
    {
        @Override
        public void onSuccess(String requestId, int numberOfInvitedPpl)
        {
            Log.d("XSDK_UNITY", "invite onSuccess");
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.INVITE);
                json.put("result", ResultType.OK);
                json.put("requestId", requestId);
                // The count is an int and goes into the JSON as a number.
                json.put("numberOfInvitedPpl", numberOfInvitedPpl);
                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailed(String msg, String stackTrace)
        {
            Log.d("XSDK_UNITY", "invite onFailed");
            try
            {
                JSONObject json = new JSONObject();
                json.put("msgtype", MsgType.INVITE);
                json.put("result", ResultType.FAIL);
                json.put("message", toSafeString(msg));
                json.put("trace", toSafeString(stackTrace));
                sendToUnity(json.toString());
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Every handler ends here; UnitySendMessage delivers the string to the method "onSdkMessage"
     * on the GameObject named "Root", so each message depends on an object and method with those
     * exact names in the Unity scene.
     */
    private static void sendToUnity(String data)
    {
        UnityPlayer.UnitySendMessage("Root", "onSdkMessage", data);
    }

    /**
     * Maps null to "" and returns any other string unchanged, including an empty one.
     */
    private String toSafeString(String s)
    {
        return s == null ? "" : s;
    }
}
