/*
 * Turns scanned QR text into a result object delivered asynchronously, and for lift-register mode
 * extracts an elevator registration code from it. transform wraps the input in an Observable whose
 * map step runs on the io scheduler and picks one extractor by substring checks. Extractors either
 * cut the code out of the text, call one of two backend parsers chosen by the cached app DTO code,
 * or fetch a third-party page or service. Each extractor fills the shared ResultBean passed down
 * the call chain, and the bean reaches the observer on the Android main thread.
 */
package com.torsaro.weibao.module_task.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.CsdnCodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.AppDTO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码转电梯注册代码
 *
 */
public class QRCodeUtil {

    private static final String TAG = "QRCodeUtil";

    /**
     * 识别模式, 未知
     */
    public static final int MODE_UNKNOWN = 100;
    /**
     * 识别模式, 电梯注册代码
     */
    public static final int MODE_LIFT_REGISTER_CODE = 200;
    /**
     * 识别模式, 运维签到点
     */
    public static final int MODE_MAINTENANCE_SIGN_POINT = 300;

    /**
     * 识别方法，未知
     */
    public static final int DECODE_METHOD_NONE = 10000;
    /**
     * 识别方法，截取字符串
     */
    public static final int DECODE_METHOD_SPLIT = 10100;
    /**
     * 识别方法，网络解析(WXB服务器)
     */
    public static final int DECODE_METHOD_NET_WXB = 10200;
    /**
     * 识别方法，网络解析(第三方)
     */
    public static final int DECODE_METHOD_NET_THIRD = 10300;

    /**
     * 二维码转电梯注册代码, 异步的
     * @param mode 识别模式
     * @param rawString 扫码原始内容
     * @return 异步消息
     */
    public static Observable<ResultBean> transform(int mode, String rawString) {
        // This log runs on the caller's thread as soon as transform is called, before anyone
        // subscribes.
        WXBLog.INSTANCE.d(TAG, String.format(Locale.CHINA, "transform: 二维码 (mode, rawString) = (%d, %s)", mode, rawString));
        // The pair is fixed now, but the map body runs once per subscription on an io thread. Any
        // exception thrown inside it ends the stream with onError instead of emitting a
        // ResultBean. Such exceptions include the empty-input check, an IOException from the page
        // fetch, and errors rethrown by the blocking service calls.
        return Observable.just(new Pair<>(mode, rawString))
                .map(pair -> {
                    // Both null and "" fail here, so the subscriber sees IllegalArgumentException
                    // through onError.
                    if (TextUtils.isEmpty(pair.second)) {
                        throw new IllegalArgumentException("raw string is empty");
                    }
                    ResultBean resultBean = new ResultBean();
                    resultBean.setMode(pair.first);
                    resultBean.setRawString(rawString);
                    // Only lift-register mode is decoded. For example, mode 300 with "ABC" gives
                    // result "ABC", method DECODE_METHOD_NONE and success true.
                    if (pair.first != MODE_LIFT_REGISTER_CODE) {
                        resultBean.setResult(pair.second);
                        resultBean.setDecodeMethod(DECODE_METHOD_NONE);
                        resultBean.setSuccess(true);
                    } else {
                        transformLiftRegisterCodeQRCode(rawString, resultBean);
                    }
                    return resultBean;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 电梯注册二维码转注册代码
     * @param rawString 扫码原始内容
     * @param resultBean 结果对象
     */
    private static void transformLiftRegisterCodeQRCode(String rawString, ResultBean resultBean) throws IOException {
        // The index of the last dash, or -1 if there is none, is only used by the non-URL dash
        // branch below.
        int line = rawString.lastIndexOf("-");
        // The checks run in order and the first match wins, so a URL containing both "zcdm=" and
        // one of the later host strings takes the zcdm branch. Text without "http" is only cut
        // locally if it has a dash and one of the two markers. Any other text goes to the server
        // lookup.
        if (!rawString.contains("http")) {
            if (line >= 0 && (rawString.contains("特") || rawString.contains("新再灵"))) {
                transformZailingLiftQRCode(rawString, resultBean, line);
            } else {
                transformUnknownLiftQRCode(rawString, resultBean);
            }
        } else if (rawString.contains("zcdm=")) {
            transformZCDMLiftQRCode(rawString, resultBean);
        } else if (rawString.contains("pop.yun-ti.com")) {
            transformYuntiPOPLiftQRCode(rawString, resultBean);
        } else if (rawString.contains("xcx.yun-ti.com")) {
            transformYuntiXCXLiftQRCode(rawString, resultBean);
        } else if (rawString.contains("www.zjtj.org") || rawString.contains("kf.tzsbxx.com")) {
            transformZJTJLiftQRCode(rawString, resultBean);
        } else if (rawString.contains("hsei.org")){
            transformHSEILiftQRCode(rawString, resultBean);
        } else {
            transformUnknownLiftQRCode(rawString, resultBean);
        }
    }

    /**
     * zcdm=?
     * @param rawString 扫码原始内容
     * @param resultBean 结果对象
     */
    private static void transformZCDMLiftQRCode(String rawString, ResultBean resultBean) {
        String key = "zcdm=";
        int index = rawString.lastIndexOf(key);
        if (index == -1) {
            resultBean.setMessage("无法识别的电梯二维码");
            resultBean.setSuccess(false);
        } else {
            resultBean.setResult(rawString.substring(index + key.length()).trim());
            resultBean.setDecodeMethod(DECODE_METHOD_SPLIT);
            resultBean.setSuccess(true);
        }
    }

    /**
     * pop.yun-ti.com registerCode=?
     * @param rawString 扫码原始内容
     * @param resultBean 结果对象
     */
    private static void transformYuntiPOPLiftQRCode(String rawString, ResultBean resultBean) {
        // If the key is absent, this falls back to the server lookup instead of failing.
        String key = "registerCode=";
        int index = rawString.lastIndexOf(key);
        if (index == -1) {
            transformUnknownLiftQRCode(rawString, resultBean);
        } else {
            resultBean.setResult(rawString.substring(index + key.length()).trim());
            resultBean.setDecodeMethod(DECODE_METHOD_SPLIT);
            resultBean.setSuccess(true);
        }
    }

    /**
     * hsei.org /e/?/
     * @param rawString 扫码原始内容
     * @param resultBean 结果对象
     */
    private static void transformHSEILiftQRCode(String rawString, ResultBean resultBean) {
        String start = "/e/";
        String end = "/";
        // The code is the text between the first "/e/" and the last "/". For example,
        // ".../e/3101/" gives "3101". A "/" must follow the code. Otherwise the unknown-code
        // lookup is used.
        int s = rawString.indexOf(start);
        int e = rawString.lastIndexOf(end);
        if (s == -1 || e < s + start.length()) {
            transformUnknownLiftQRCode(rawString, resultBean);
        } else {
            resultBean.setResult(rawString.substring(s + start.length(), e).trim());
            resultBean.setDecodeMethod(DECODE_METHOD_SPLIT);
            resultBean.setSuccess(true);
        }
    }

    /**
     * 特电 ? -?
     * @param rawString 扫码原始内容
     * @param resultBean 结果对象
     * @param line "-" 的索引
     */
    private static void transformZailingLiftQRCode(String rawString, ResultBean resultBean, int line) {
        // Because line is the last dash, "特A-B-3101 " gives "3101".
        resultBean.setResult(rawString.substring(line + 1).trim());
        resultBean.setDecodeMethod(DECODE_METHOD_SPLIT);
        resultBean.setSuccess(true);
    }


    /**
     * 未知
     * @param rawString 扫码原始内容
     * @param resultBean 结果对象
     */
    private static void transformUnknownLiftQRCode(String rawString, ResultBean resultBean)  {
        // Which backend parses unknown codes depends on the cached app DTO's code: "1" uses the
        // ant service and "2" uses the user service. The three failure messages tell apart a
        // missing DTO, a null code and an unrecognised code. On these paths result stays null.
        AppDTO dto = LocalCache.getAppDTO();
        if (dto != null) {
            String code = dto.getCode();
            if (code != null) {
                switch (code) {
                    case "1":
                        transformUnknownLiftQRCodeWb(rawString, resultBean);
                        break;
                    case "2":
                        transformUnknownLiftQRCodeSv(rawString, resultBean);
                        break;
                    default:
                        resultBean.setMessage("扫码异常，请手动输入(app dto code unknown)");
                        resultBean.setSuccess(false);
                }
            } else {
                resultBean.setMessage("扫码异常，请手动输入(app dto code error)");
                resultBean.setSuccess(false);
            }
        } else {
            resultBean.setMessage("扫码异常，请手动输入(app dto error)");
            resultBean.setSuccess(false);
        }
    }

    /**
     * 未知（app code 2）
     * @param rawString rawString
     * @param resultBean resultBean
     */
    private static void transformUnknownLiftQRCodeSv(String rawString, ResultBean resultBean) {
        // blockingFirst holds the current io thread until the first response arrives, and an error
        // from the call is rethrown into the map, which ends in onError. For this service, status
        // 100 means success and any other status copies the server's message into the bean.
        CsdnCodeMsg<String> codeMsg = ServerManagerV2.INS.getUserService().parseLiftCode(rawString).blockingFirst();
        if (codeMsg.getStatus() == 100) {
            String data = codeMsg.getData();
            if (TextUtils.isEmpty(data)) {
                resultBean.setMessage("扫码异常，请手动输入(data empty)");
                resultBean.setSuccess(false);
            } else {
                resultBean.setResult(data.trim());
                resultBean.setDecodeMethod(DECODE_METHOD_NET_WXB);
                resultBean.setSuccess(true);
            }
        } else {
            resultBean.setMessage(String.format("扫码异常，请手动输入(%s)", codeMsg.getMessage()));
            resultBean.setSuccess(false);
        }
    }

    /**
     * 未知（app code 1）
     * @param rawString rawString
     * @param resultBean resultBean
     */
    private static void transformUnknownLiftQRCodeWb(String rawString, ResultBean resultBean) {
        // This follows the same pattern as the app-code-2 branch, but a CodeMsg with code 200
        // counts as success. Both backends mark results as DECODE_METHOD_NET_WXB.
        CodeMsg<String> codeMsg = ServerManagerV2.INS.getAntService().parseLiftCode(rawString).blockingFirst();
        if (codeMsg.getCode() == 200) {
            String data = codeMsg.getData();
            if (TextUtils.isEmpty(data)) {
                resultBean.setMessage("扫码异常，请手动输入(data empty)");
                resultBean.setSuccess(false);
            } else {
                resultBean.setResult(data.trim());
                resultBean.setDecodeMethod(DECODE_METHOD_NET_WXB);
                resultBean.setSuccess(true);
            }
        } else {
            resultBean.setMessage(String.format("扫码异常，请手动输入(%s)", codeMsg.getMessage()));
            resultBean.setSuccess(false);
        }
    }

    /**
     * xcx.yun-ti.com equipmentNo=?
     * @param rawString rawString
     * @param resultBean resultBean
     */
    private static void transformYuntiXCXLiftQRCode(String rawString, ResultBean resultBean) {
        String key = "equipmentNo=";
        // Only the first "equipmentNo=" counts, and everything after it is sent untrimmed as the
        // equipment number.
        int index = rawString.indexOf(key);
        if (index == -1) {
            transformUnknownLiftQRCode(rawString, resultBean);
        } else {
            String s = rawString.substring(index + key.length());
            // 网络请求获取注册代码
            CodeMsg<String> data = ServerManagerV2.INS.getBullService().equipNoToCode(s).blockingFirst();
            if (data.getCode() == 200) {
                String code = data.getData();
                if (TextUtils.isEmpty(code)) {
                    resultBean.setMessage("无法识别的电梯二维码");
                    resultBean.setSuccess(false);
                } else {
                    resultBean.setResult(code.trim());
                    resultBean.setDecodeMethod(DECODE_METHOD_NET_THIRD);
                    resultBean.setSuccess(true);
                }
            } else {
                // A non-200 reply fails with the service message. An empty code in a 200 reply
                // fails with the generic unrecognised-code message instead.
                resultBean.setMessage(String.format("设备码识别失败(%s)", data.getMessage()));
                resultBean.setSuccess(false);
            }
        }
    }

    /**
     * www.zjtj.org / kf.tzsbxx.com rand_code=?
     * @param rawString rawString
     * @param resultBean resultBean
     */
    private static void transformZJTJLiftQRCode(String rawString, ResultBean resultBean) throws IOException {
        String key = "rand_code=";
        // Only the first "rand_code=" counts, and the suffix is put into the query string exactly
        // as scanned, with no URL encoding.
        int index = rawString.indexOf(key);
        if (index == -1) {
            transformUnknownLiftQRCode(rawString, resultBean);
        } else {
            String url = String.format("http://kf.tzsbxx.com/webtzsb/getInfo.action?rand_code=%s", rawString.substring(index + key.length()));
            // Opening the connection and reading the response code can throw IOException. That
            // exception leaves through the method's throws clause and ends transform's stream with
            // onError.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() == 200) {
                InputStream inputStream = c.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder builder = new StringBuilder();
                String s;
                // Lines are joined with no separator, which still leaves valid JSON because line
                // breaks between tokens are not needed.
                while ((s = br.readLine()) != null) {
                    builder.append(s);
                }
                br.close();
                String html = builder.toString();
                String code = null;
                try {
                    // The page must be a JSON object with an "obj" object inside it. The first key
                    // in iteration order that contains the registration-code label supplies the
                    // value. A JSONException is only printed, which leaves code null and leads to
                    // the failure branch below.
                    JSONObject jsonObject = new JSONObject(html);
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    Iterator<String> iterator = obj.keys();
                    while (iterator.hasNext()) {
                        String keyNext = iterator.next();
                        if (keyNext.contains("注册代码")) {
                            code = obj.getString(keyNext);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A missing key or an empty value both report the generic unrecognised-code
                // message.
                if (TextUtils.isEmpty(code)) {
                    resultBean.setMessage("无法识别的电梯二维码");
                    resultBean.setSuccess(false);
                } else {
                    resultBean.setResult(code.trim());
                    resultBean.setDecodeMethod(DECODE_METHOD_NET_THIRD);
                    resultBean.setSuccess(true);
                }
            } else {
                resultBean.setMessage("网址解析失败");
                resultBean.setSuccess(false);
            }
        }
    }

    /**
     * Mutable holder filled by one transform call. On every path mode and rawString are set. On
     * success, result holds the trimmed code. On failure, success is false, message holds the
     * reason and result is null. Except where a failure falls back to a network lookup after a
     * split attempt, decodeMethod keeps its default 0 on failure, which matches no DECODE_METHOD_
     * constant.
     */
    public static class ResultBean {
        private boolean success;
        private String message;
        private int mode;
        private int decodeMethod;
        private String result;
        private String rawString;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getDecodeMethod() {
            return decodeMethod;
        }

        public void setDecodeMethod(int decodeMethod) {
            this.decodeMethod = decodeMethod;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getRawString() {
            return rawString;
        }

        public void setRawString(String rawString) {
            this.rawString = rawString;
        }

        @Override
        public String toString() {
            // The text includes the raw scanned content, so logging this object logs the full QR
            // text as well.
            return "ResultBean{" +
                    "success=" + success +
                    ", message='" + message + '\'' +
                    ", mode=" + mode +
                    ", decodeMethod=" + decodeMethod +
                    ", result='" + result + '\'' +
                    ", rawString='" + rawString + '\'' +
                    '}';
        }
    }
}
