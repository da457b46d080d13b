package com.torsaro.weibao;

import java.io.File;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone does, against the stand-in backend, and carries out the scripted
 * actions of -Dapp.actions (separated by ";"): "type ID TEXT", "click ID" ("click ID N": the N-th
 * view with that id), "clicktext TEXT",
 * "typesms ID PHONE" (types the last SMS code the backend sent to PHONE), "select ID POSITION"
 * (picks a spinner item), "pickdate YYYY-MM-DD" (sets the date dialog that is showing and presses
 * its OK), "pull ID" (pulls a list down to refresh it), "back", "restart", "wait SECONDS" (lets real time pass); and what the device hands the app: "scan TEXT" (the
 * camera decodes TEXT on the scanner screen), "location LAT LNG" (the phone's GPS position,
 * WGS-84), "photo" (the camera app takes the photo the app asked for), "wechat CODE" (the WeChat
 * app answers the app's login request with the auth code CODE), "video" (the camera records
 * a clip while VideoCaptureActivity records), "weex MODULE METHOD [JSON arguments]" (a page
 * script's module call on the Weex page on top; its answer is printed); "stroke" (a finger stroke
 * across the signature pad).
 * After the start and each action it prints the screen and writes target/app-run/step-N.png.
 * -Dapp.data names the backend's data file (default stubs/server/example-data.json);
 * -Dapp.debugurl=false leaves the app's debug service URL unset, so the app takes its server from
 * the backend's server list.
 * Kept out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost(Paths.get(System.getProperty("app.data", "stubs/server/example-data.json")),
                !"false".equals(System.getProperty("app.debugurl")));
        try {
            host.launch();
            int step = 0;
            show(host, step++, "start");
            String actions = System.getProperty("app.actions", "");
            for (String action : actions.split(";")) {
                action = action.trim();
                if (action.isEmpty()) {
                    continue;
                }
                String[] p = action.split("\\s+", 3);
                switch (p[0]) {
                    case "type":
                        host.type(p[1], p.length > 2 ? p[2] : "");
                        break;
                    case "typesms":
                        host.type(p[1], host.server.lastSmsCode(p[2]));
                        break;
                    case "click":
                        if (p.length > 2) {
                            host.click(p[1], Integer.parseInt(p[2]));
                        } else {
                            host.click(p[1]);
                        }
                        break;
                    case "clicktext":
                        host.clickText(action.substring("clicktext".length()).trim());
                        break;
                    case "select":
                        host.select(p[1], Integer.parseInt(p[2]));
                        break;
                    case "pickdate":
                        host.pickDate(p[1]);
                        break;
                    case "pull":
                        host.pull(p[1]);
                        break;
                    case "back":
                        host.back();
                        break;
                    case "restart":
                        host.restart();
                        break;
                    case "wait":
                        host.waitSeconds(Integer.parseInt(p[1]));
                        break;
                    case "scan":
                        host.scan(action.substring("scan".length()).trim());
                        break;
                    case "location":
                        host.location(Double.parseDouble(p[1]), Double.parseDouble(p[2]));
                        break;
                    case "photo":
                        host.photo();
                        break;
                    case "weex":
                        String[] call = action.split("\\s+", 4);
                        Object answer = host.pageCall(call[1], call[2], call.length > 3 ? call[3] : "");
                        System.out.println("page call answer: " + (answer instanceof Object[] ? java.util.Arrays.toString((Object[]) answer) : answer));
                        break;
                    case "video":
                        host.recordVideo();
                        break;
                    case "stroke":
                        host.stroke();
                        break;
                    case "wechat":
                        host.wechat(p[1]);
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown action: " + action);
                }
                show(host, step++, action);
            }
        } finally {
            host.stop();
        }
    }

    private static void show(AppHost host, int step, String action) throws Exception {
        host.settle();
        System.out.println("\n### step " + step + ": " + action);
        if (host.current() == null) {
            System.out.println("(the app has no screen open)");
            return;
        }
        System.out.println(host.describe());
        File png = new File("target/app-run/step-" + step + ".png");
        host.screenshot(png);
        System.out.println("(screenshot " + png + ")");
    }
}
