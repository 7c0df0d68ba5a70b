package com.fy.tdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.fy.utils.R;
import com.fy.utils.apkdownloader.DownLoader;
import com.seldenix.unity.LaunchActivity;
import com.seldenix.unity.MainActivity;
import com.xduc.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (see README), not a test: the normal test run leaves it out by its name. It
 * runs the app under Robolectric as a phone would: launches LaunchActivity, answers its permission
 * request (denied with -Ddeny=true), follows it to MainActivity, then makes the calls that the
 * file named by -Dcalls lists, one a line, and prints what each returned, what reached the game
 * and what the channel stand-in was handed.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    private int logsShown = 0;
    private String toastShown = null;
    private String dialogShown = "";

    @Test
    public void run() throws Exception {
        AppHost.newProcess();
        System.out.println("[phone] launching LaunchActivity");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(launch).getLastRequestedPermission();
        if (request != null) {
            boolean deny = Boolean.getBoolean("deny");
            System.out.println("[phone] permissions " + Arrays.toString(request.requestedPermissions) + (deny ? " denied" : " granted"));
            int answer = deny ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            int[] answers = new int[request.requestedPermissions.length];
            Arrays.fill(answers, answer);
            launch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        }
        Intent game = AppHost.startedGame(launch);
        show();
        if (game == null) {
            System.out.println("[phone] no game started");
            return;
        }
        System.out.println("[phone] MainActivity started");
        // As the system does, an activity that finishes in onCreate is destroyed at once.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, game).create();
        if (controller.get().isFinishing()) {
            controller.destroy();
            show();
            System.out.println("[phone] MainActivity closed");
            return;
        }
        MainActivity main = controller.start().postCreate(null).resume().visible().topActivityResumed(true).get();
        show();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (!line.isBlank()) {
                System.out.println("[call] " + line);
                call(main, line.trim());
                AppHost.await(() -> false, 400);
                show();
            }
        }
    }

    private void call(MainActivity main, String line) throws Exception {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] args = rest.split(" ");
        switch (words[0]) {
            case "signIn": // the person signs an account in on the channel's login screen: uid userName token
                User.getInstance().signIn(args[0], args[1], args[2]);
                return;
            case "switchAccount": // the person switches accounts on the channel's own menu: uid userName token
                User.getInstance().switchAccount(args[0], args[1], args[2]);
                return;
            case "download": // url id
                System.out.println("[return] " + DownLoader.getInstance().download(args[0], args[1]));
                return;
            case "downloadProgress": // the system moves the latest download on: bytesSoFar totalSize
                ShadowDownloadManager.ShadowRequest moving = latest(main);
                moving.setTotalSize(Long.parseLong(args[1]));
                moving.setBytesSoFar(Long.parseLong(args[0]));
                moving.setStatus(DownloadManager.STATUS_RUNNING);
                return;
            case "downloadFinish":
                ShadowDownloadManager.ShadowRequest done = latest(main);
                done.setBytesSoFar(done.getTotalSize());
                done.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                return;
            case "downloadFail":
                latest(main).setStatus(DownloadManager.STATUS_FAILED);
                return;
            default:
                for (Method method : MainActivity.class.getDeclaredMethods()) {
                    if (method.getName().equals(words[0]) && Modifier.isPublic(method.getModifiers())) {
                        System.out.println("[return] " + method.invoke(main, arguments(method.getParameterTypes(), rest)));
                        return;
                    }
                }
                System.out.println("[phone] no bridge method " + words[0]);
        }
    }

    /** The download enqueued last: the manager numbers them from 0. */
    private static ShadowDownloadManager.ShadowRequest latest(MainActivity main) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
    }

    /** One argument takes the rest of the line; with three, the first and last words frame the middle. */
    private static Object[] arguments(Class<?>[] types, String rest) {
        if (types.length < 2) {
            return types.length == 0 ? new Object[0] : new Object[] {rest};
        }
        int first = rest.indexOf(' ');
        int last = rest.lastIndexOf(' ');
        return new Object[] {rest.substring(0, first), rest.substring(first + 1, last), Boolean.parseBoolean(rest.substring(last + 1))};
    }

    /** Prints what reached the game and the channel, the toast and the download dialog since last time. */
    private void show() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            if (item.tag.equals(com.unity3d.player.UnityPlayer.TAG)) {
                System.out.println("[game] " + item.msg);
            } else if (item.tag.equals(User.TAG)) {
                System.out.println("[channel] " + item.msg);
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(toastShown)) {
            toastShown = toast;
            System.out.println("[toast] " + toast);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            String state = (dialog.isShowing() ? "showing " : "dismissed ")
                    + ((TextView) dialog.findViewById(R.id.mTextView)).getText();
            if (!state.equals(dialogShown)) {
                dialogShown = state;
                System.out.println("[dialog] download " + state);
            }
        }
    }
}
