package com.fy.tdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fy.utils.FyUtil;
import com.fy.utils.apkdownloader.DownLoader;
import com.fy.utils.common.AssetLoader;
import com.fy.utils.pushmsg.FyPush;
import com.fy.utils.system.Clipboard;
import com.fy.utils.system.SystemInfo;
import com.seldenix.XSdk;
import com.seldenix.unity.AppCfg;
import com.seldenix.unity.MainActivity;
import com.unity3d.player.UnityPlayer;
import com.xduc.Extend;
import com.xduc.Payment;
import com.xduc.Platform;
import com.xduc.Sdk;
import com.xduc.User;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part for tests and the start command: a fresh process, and what reached the game and
 * the channel.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Robolectric keeps the app's static state between tests in one sandbox; a real launch starts
     * a new process, so the singletons and caches start empty again here.
     */
    public static void newProcess() throws IllegalAccessException {
        Class<?>[] classes = {XSdk.class, FyUtil.class, DownLoader.class, AssetLoader.class, SystemInfo.class,
                Clipboard.class, FyPush.class, AppCfg.class, MainActivity.class, Platform.class, Sdk.class, User.class,
                Payment.class, Extend.class};
        for (Class<?> type : classes) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /**
     * The intent with which the activity started the game, or null when it started none.
     */
    public static Intent startedGame(Activity activity) {
        Intent game = null;
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                game = started;
            }
        }
        return game;
    }

    /**
     * Runs what background threads post to the main thread until the condition holds, for at most
     * the given time; says whether it came to hold.
     */
    public static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * The messages that reached the game, oldest first.
     */
    public static List<JSONObject> gameMessages() throws JSONException {
        List<JSONObject> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            messages.add(new JSONObject(item.msg.substring(item.msg.indexOf(' ') + 1)));
        }
        return messages;
    }

    /**
     * What the channel stand-in was handed, oldest first.
     */
    public static List<String> channelCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(User.TAG)) {
            calls.add(item.msg);
        }
        return calls;
    }
}
